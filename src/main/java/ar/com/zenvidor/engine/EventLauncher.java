/*
 * Fires a callback repeatedly after a set number of seconds, driven by deltas passed to act.
 */
package ar.com.zenvidor.engine;

public class EventLauncher {	
	
	public float countToLaunchEvent;	
	public float secondsToLaunchEvent;
	
	public EventToLaunch onEvent;
	
	public EventLauncher(float pSegundosALanzar,EventToLaunch pEventoALanzar){		
		secondsToLaunchEvent = pSegundosALanzar;
		
		onEvent = pEventoALanzar;
	} 
	
	public void act(float delta)
	{
		countToLaunchEvent += delta;
		
		// The counter resets to zero rather than keeping the overshoot. With a 1 s period and
		// deltas of 0.6, it fires at 1.2 and starts again from 0.
		if(countToLaunchEvent >= secondsToLaunchEvent)
		{
			onEvent.onEvent();			
			countToLaunchEvent = 0f;
		}
	}
	

	public interface EventToLaunch 
	{			
		public abstract void onEvent();	
	}
}
