/*
 * Splash activity that shows the main layout and loads an ad opt-in. The PuzzleLandscape activity
 * starts only from the opt-in callback.
 */
package com.dallevel.coliseumZombie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pad.android.listener.AdNotificationListener;
import com.pad.android.listener.AdOptinListener;
import com.pad.android.xappad.AdController;

public class Splash extends Activity {
    
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		 setContentView(R.layout.main);
					
		 
		 // The notification listener's pause and resume callbacks do nothing; it is passed only
		 // because the controller constructor takes one.
		 AdController optinController = new AdController(getApplicationContext(),"LEADBOLT_OPTIN_SECTION_ID",
							new AdNotificationListener() 
							{
								@Override
								public void onAdNotificationPaused() {
								}
								@Override
								public void onAdNotificationResumed() {									
								}
		 });
		 // If onAdOptin never fires, launchMain is not reached and the splash stays on screen.
		 optinController.loadOptin(Splash.this, "LEADBOLT_OPTIN_SECTION_ID",new AdOptinListener() {
			
			@Override                
			public void onAdOptin() 
			{                         
				launchMain();   
			}         
			});
	}
	
	public void launchMain(){	
	       // Calling finish() first still lets startActivity run, and it drops the splash from the
	       // back stack so Back does not return to it.
	       finish();
		   
		   Intent intent =  new Intent(this, PuzzleLandscape.class);

	       this.startActivity(intent);
	}

}
