package ar.com.zenvidor.engine;

public class EventLauncher {	
	
	public float countToLaunchEvent;	
	public float secondsToLaunchEvent;
	
	public EventLauncher$EventToLaunch onEvent;
	
	public EventLauncher(float pSegundosALanzar,EventLauncher$EventToLaunch pEventoALanzar){		
		secondsToLaunchEvent = pSegundosALanzar;
		
		onEvent = pEventoALanzar;
	} 
	
	public void act(float delta)
	{
		countToLaunchEvent += delta;
		
		if(countToLaunchEvent >= secondsToLaunchEvent)
		{
			onEvent.onEvent();			
			countToLaunchEvent = 0f;
		}
	}
	
}
