/*
 * Draws a progress bar: a foreground image stretched over a background in proportion to a value
 * between minValue and maxValue, with an optional "value / max" label.
 */
package ar.com.zenvidor.engine;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dallevel.framework.sekeletalAnimator.Image;

//Barra de progreso con etiqueta opcional
public class Bar extends Group
{	
	public int maxValue;
	public float actualValue;
	public int minValue;
	
	Image imgFore;
	Label lbl;
	
	public Bar(Sprite pForecolor,int pMaximoValor,float pValorActual,boolean pShowLabel)
	{
		Image imgBarBackground = new Image("",MainClass.instance.assets.hashImgs.get(Assets.enumImgs.barBackGround.toString())); 
		this.addActor(imgBarBackground);

		imgFore = new Image("",pForecolor); 
			// The 6, 4 offset insets the fill; act subtracts 12 from the width to keep a 6-pixel
			// margin on each side.
			imgFore.setX(6);
			imgFore.setY(4);
			this.addActor(imgFore);
			
			this.setWidth(imgBarBackground.getWidth());
			this.setHeight(imgBarBackground.getHeight());
			
			// The label is always created even when not shown, so setMaxAndActual can update its
			// text in either case.
			lbl = new Label("",MainClass.instance.assets.lblStyleFuente16White);
			lbl.setX(20);
			lbl.setY(16);
		if(pShowLabel) this.addActor(lbl);
			
			minValue = 0;
			setMaxAndActual(pMaximoValor, pValorActual);
	}
	
	public void setMaxAndActual(int pMaximoValor,float pValorActual){
		this.maxValue = pMaximoValor;
		this.actualValue = pValorActual;
		
		// The text drops the fraction and ignores minValue, for example 37.8 of 100 shows "37 /
		// 100".
		lbl.setText(String.valueOf((int)pValorActual)+" / "+ String.valueOf(pMaximoValor));
	}	
	
	public void setMinMaxAndActual(int pMinimoValor,int pMaximoValor,float pValorActual){
		setMaxAndActual(pMaximoValor,pValorActual);
		
		// minValue is set after the label update, which does not use it.
		minValue = pMinimoValor;
	}	
	@Override
	public void act(float delta) 
	{		
		// Fill width = (actual - min) * (width - 12) / (max - min). For example, width 212, min 0,
		// max 100 and actual 50 give 50 * 200 / 100 = 100 pixels.
		imgFore.setWidth((this.actualValue-minValue)*(this.getWidth()-12)/(maxValue-minValue));			
	}
}
