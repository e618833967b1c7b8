/*
 * Counts whole seconds against a total using System.nanoTime. Update must be polled: once the
 * elapsed seconds reach totalTime, it notifies observers and stops. Start must come first, or
 * Update returns 0.
 */
package ar.com.zenvidor.engine;

import java.util.Observable;
import java.util.concurrent.TimeUnit;

public class Timer  extends Observable
{
	
	
		private long startTime;
		private long secondsElapsed;
			
		private long	totalTime;
		private boolean started;
		
		public Timer(){            
		        
		}
		
		public Timer(long pTotalTime){   
			setTotalTime(pTotalTime);
		}//Constructor
		 

		public String GetMinutesAndSecondsRemin(){
			// For example, a total of 185 with 60 seconds elapsed leaves 125, which formats as
			// "2:05". Minutes wrap at 60.
			int segRemin =(int) ((int)totalTime - secondsElapsed);
			
			int minutos = (segRemin/60 )%60;
			int segundos = segRemin % 60;
			
			return String.format("%d:%02d",minutos,segundos);			
		}
		/**
		 * Checa el timer
		 * @return segundos transcurridos	 
		 */
		public long Update()
		{
			
			long elapsed = 0; 
			if (started)
		        {
				/// get the current time
	            long now = System.nanoTime(); 
            
	            // Conversion truncates, so 1.9 s counts as 1.
	            secondsElapsed = TimeUnit.SECONDS.convert(now - startTime,  TimeUnit.NANOSECONDS);
				
	            if (secondsElapsed >=  totalTime)
		            {	
	            	 
									
							// Observable only notifies after setChanged, so both calls are needed.
							// Stop follows, so observers fire once per Start.
							setChanged();
							notifyObservers();
														
							Stop();
		            }
	            // After Stop, the next Update returns 0 while secondsElapsed keeps its last value.
	            elapsed = secondsElapsed;
		        }
			return elapsed;
		}

		/// Start up the timer
		public void Start()
		{
		        started = true;
	          /// get the current time
		        startTime = System.nanoTime();
		}

		/// Stop the timer
		public void Stop()
		{
		        	started = false;
		}
 
		public long getSecondsElapsed() {
			return secondsElapsed;
		}

		public long getTotalTime() {
			return totalTime;
		}

		public void setTotalTime(long totalTime) {
			this.totalTime = totalTime;
		}

	  public boolean isStarted() {
		return started;
	}
	
}
