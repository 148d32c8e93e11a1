/*
 * Settings screen that loads the stored values into two check boxes and two seek bars and shows
 * the current numbers as text. It writes each change back to DataSmall, which the call receiver
 * reads. The check boxes save on every toggle, while the seek bars save only when the touch is
 * released. On create it passes the root view to Admob.createLoadBanner, and on each resume it
 * reports a screen view to analytics.
 */
package com.melvavia.ringingflashlightalert;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MainActivity extends ActionBarActivity {
	public static DataSmall settings;
	private CheckBox callCheckBox;
	private TextView durationText;
	private TextView counterText;
	private CheckBox smsCheckBox;
	private View view;
	private Tracker mTracker;
	private String name="MainActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	    // The cast requires the app's Application object to be a GoogleAnalyticsApplication; any
	    // other class fails here with ClassCastException.
	    mTracker = ((GoogleAnalyticsApplication) getApplication()).getDefaultTracker();    
		view = getWindow().getDecorView().getRootView();		
		Admob.createLoadBanner(getApplicationContext(),view);
		settings = new DataSmall(getApplicationContext());
		final SeekBar durationBar = (SeekBar) findViewById(R.id.seekBar1);
		final SeekBar counterBar = (SeekBar) findViewById(R.id.SeekBar01);
		durationText = (TextView) findViewById(R.id.textView3);
		counterText=(TextView) findViewById(R.id.TextView02);
		callCheckBox=(CheckBox)findViewById(R.id.checkBox1);
		smsCheckBox=(CheckBox)findViewById(R.id.CheckBox01);
		// This writes the stored value back unchanged. On first launch the key is absent, so the
		// default true is read and is then saved explicitly.
		if(settings.getCALLLIGHTCONTROL())
		{	
			callCheckBox.setChecked(true);
			settings.setCALLLIGHTCONTROL(true);
		}
		else
		{
			callCheckBox.setChecked(false);
			settings.setCALLLIGHTCONTROL(false);
		}
		
		if(settings.getSMSLIGHTCONTROL())
		{	
			smsCheckBox.setChecked(true);
			settings.setSMSLIGHTCONTROL(true);
		}
		else
		{
			smsCheckBox.setChecked(false);
			settings.setSMSLIGHTCONTROL(false);
		}
		
		
		
		
		// The duration bar runs from 0 to 1000, which matches its "/1000" label. The count bar
		// runs from 0 to 100.
		counterBar.setMax(100);
		durationBar.setMax(1000);
		// Progress is set before the listeners are attached, so these calls do not reach the
		// listeners below.
		durationBar.setProgress(settings.getLIGHTDURATION());//set the value and display it
		counterBar.setProgress(settings.getONOFFCounter());
		durationText.setText(settings.getLIGHTDURATION()+"/1000");
		counterText.setText(settings.getONOFFCounter()+"/100");
		//Light Duration Changing
		durationBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// This starts at the loaded value, so releasing the bar without moving it saves the
			// same number again.
			int myprogress=durationBar.getProgress();
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				myprogress = progress;
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			// The label and the saved value change together on release. A saved 0 makes the
			// receiver sleep 0 ms between flash steps.
			public void onStopTrackingTouch(SeekBar seekBar) {
				durationText.setText(myprogress + "/" + 1000);
				settings.setLIGHTDURATION(myprogress);
			}
		});
		//On-Off Counter Changing
		counterBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Same pattern as the duration bar: the value is saved only when the touch is
			// released.
			int myprogress=counterBar.getProgress();
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				myprogress = progress;
						}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onStopTrackingTouch(SeekBar seekBar) {
						counterText.setText(myprogress +"/" + 100);
						// A saved count of 0 means the receiver's ringing loop runs no passes.
						settings.setONOFFCounter(myprogress);
					}
				});
		callCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The stored flag follows the box's new state at once, so the next call broadcast
				// already sees it.
				if(callCheckBox.isChecked())
					settings.setCALLLIGHTCONTROL(true);
				else
					settings.setCALLLIGHTCONTROL(false);
			}
		});
		smsCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(smsCheckBox.isChecked())
					settings.setSMSLIGHTCONTROL(true);
				else
					settings.setSMSLIGHTCONTROL(false);
			}
		});
		
	}
	@Override
	public void onResume() {
	      super.onResume();
	      // A screen view is sent only when onCreate obtained a tracker, and it is labelled with
	      // the fixed name "MainActivity".
	      if (mTracker != null) {
	          mTracker.setScreenName(name);
	          mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	   }
	}

}
