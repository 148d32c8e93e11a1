/*
 * Turns phone-state and SMS broadcasts into flashes. A ringing call marks the call as not ended
 * and starts a repeating flash task. Off-hook or idle marks the call as ended, and the running
 * task stops at its next check. SMS flashing runs only while that flag says no call is ringing.
 * Both background tasks read the duration and count from the shared settings on every pass.
 */
package com.melvavia.ringingflashlightalert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;

public class IncommingCallReceiver extends BroadcastReceiver {

	public static DataSmall settings;
	private Flash flash=new Flash();
	public String callState;
	public Boolean CallEND;
	public Context context;
	@Override
	public void onReceive(Context context, Intent intent) {
		// This is assigned on each broadcast, and both background tasks read this static field
		// while they run.
		settings=new DataSmall(context);
		callState=intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		Bundle bundle = intent.getExtras();
		// An SMS broadcast carries a pdus array in its extras; an intent whose extras have no pdus
		// does nothing here.
		if (settings.getSMSLIGHTCONTROL() && bundle != null) {
			Object[] pdus = (Object[]) bundle.get("pdus");
			if (pdus != null) {
				// Flash for an SMS only when no call is in progress
				if(settings.getCALLEND())
				{
					new LightSMS().execute("");			
				}
			}
		}	
		
		// Phone state broadcasts carry EXTRA_STATE; an SMS leaves callState null and skips this
		// block.
		if(settings.getCALLLIGHTCONTROL() && callState != null)
		{
			if (callState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {			
				settings.setCALLEND(true);
			}
			
			if (callState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
				settings.setCALLEND(true);
				Admob.createLoadInterstitial(context, null);			
			}
			
			if (callState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
				settings.setCALLEND(false);
				new Light().execute("");
			}
		}
	}
	
	public class Light extends AsyncTask<String, String, String>{

		@Override
		protected String doInBackground(String... params) {
			
			// The count and the duration are re-read on each pass. With the defaults, 15 passes of
			// 50 ms on and 50 ms off last at most about 1.5 s. A count of 0 gives no flash at all.
			for(int i=0;i<settings.getONOFFCounter();i++)
			{			
				try {
					
					flash.open();
					flash.on();
					Thread.sleep(settings.getLIGHTDURATION());
					flash.off();
					flash.close();
					// The loop exits once off-hook or idle has set the flag. The check comes only
					// after off() and close() have run for this pass.
					if(settings.getCALLEND())
					{break;}
					Thread.sleep(settings.getLIGHTDURATION());
					
				} catch (InterruptedException e) {
					
					// An interrupted sleep is only logged, and the loop goes on to the next pass.
					e.printStackTrace();
				}

			}	
			
		    return null;
		}
		
	}
	public class LightSMS extends AsyncTask<String, String, String>{

		@Override
		protected String doInBackground(String... params) {
			// There are always two passes, so with the 50 ms default an SMS flash lasts about 200
			// ms.
			for(int i=0;i<2;i++)
			{		
				try {				
					flash.open();
					flash.on();
					Thread.sleep(settings.getLIGHTDURATION());
					flash.off();
					flash.close();
					Thread.sleep(settings.getLIGHTDURATION());
					
				} catch (InterruptedException e) {
					
					e.printStackTrace();
				}

			}	
			
		    return null;
		}
		
	}
}
