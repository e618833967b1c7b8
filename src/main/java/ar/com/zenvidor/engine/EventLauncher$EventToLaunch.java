package ar.com.zenvidor.engine;

public interface EventLauncher$EventToLaunch 
{			
	public abstract void onEvent();	
}
