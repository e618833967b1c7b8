/*
 * Converts between kilometres, kilometres per hour and pixels using Config.OneKilometerInPixels as
 * the scale.
 */
package ar.com.zenvidor.engine;

import ar.com.zenvidor.game.settings.Config;

public class UnitConverter {

	public static float ConvertToPixelsFromTime(float pKilometerHour,float pSeconds)
	{
		// The product is a speed in pixels per hour, despite the variable's name. Dividing by 3600
		// below gives pixels per second times seconds, so 36 km/h over 10 s gives 0.1 kilometres'
		// worth of pixels.
		float velocidadMetrosSegundos = (pKilometerHour)*Config.OneKilometerInPixels;
		
		///// Formula = KilometrosPorHora*PixelesPorKilometro*Segundos/SegundosPorHora
		float cantPixeles = (velocidadMetrosSegundos*pSeconds)/3600;
		
		return cantPixeles;
	}
	 

	public static float ConvertPixelsToKilometers(float pPixels)
    {
		return pPixels/Config.OneKilometerInPixels;
	} 
public static float ConvertKilometersToPixels(float pKilometers){
		
		return Config.OneKilometerInPixels*pKilometers;
	}
}
