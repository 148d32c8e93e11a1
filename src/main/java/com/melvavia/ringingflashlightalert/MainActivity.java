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
	private CheckBox Chckcall;
	private TextView txtprg;
	private TextView txtONOFF;
	private CheckBox Chcksms;
	private View view;
	private Tracker mTracker;
	private String name="MainActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		GoogleAnalyticsApplication application = (GoogleAnalyticsApplication) getApplication();
	    mTracker = application.getDefaultTracker();    
		view = getWindow().getDecorView().getRootView();		
		Admob.createLoadBanner(getApplicationContext(),view);
		settings = new DataSmall(getApplicationContext());
		final SeekBar sk = (SeekBar) findViewById(R.id.seekBar1);
		final SeekBar skONOFF = (SeekBar) findViewById(R.id.SeekBar01);
		txtprg = (TextView) findViewById(R.id.textView3);
		txtONOFF=(TextView) findViewById(R.id.TextView02);
		Chckcall=(CheckBox)findViewById(R.id.checkBox1);
		Chcksms=(CheckBox)findViewById(R.id.CheckBox01);
		// The stored value is written back unchanged, so the default (true) gets persisted on
		// first launch.
		if(settings.getCALLLIGHTCONTROL())
		{	
			Chckcall.setChecked(true);
			settings.setCALLLIGHTCONTROL(true);
		}
		else
		{
			Chckcall.setChecked(false);
			settings.setCALLLIGHTCONTROL(false);
		}
		
		if(settings.getSMSLIGHTCONTROL())
		{	
			Chcksms.setChecked(true);
			settings.setSMSLIGHTCONTROL(true);
		}
		else
		{
			Chcksms.setChecked(false);
			settings.setSMSLIGHTCONTROL(false);
		}
		
		
		
		
		// The count bar runs 0–100 and the duration bar runs 0–1000 ms. A stored value of 0 gives
		// no call flashes at all, or flashes with no visible on-time.
		skONOFF.setMax(100);
		sk.setMax(1000);
		sk.setProgress(settings.getLIGHTDURATION());//set the value and display it
		skONOFF.setProgress(settings.getONOFFCounter());
		txtprg.setText(settings.getLIGHTDURATION()+"/1000");
		txtONOFF.setText(settings.getONOFFCounter()+"/100");
		//Light Duration Changing
		sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Holds the last reported position; nothing is saved until the drag ends, which avoids
			// a disk commit on every small move.
			int myprogress=sk.getProgress();
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				myprogress = progress;
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
				txtprg.setText(myprogress + "/" + 1000);
				settings.setLIGHTDURATION(myprogress);
			}
		});
		//On-Off Counter Changing
		skONOFF.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Same pattern as the duration bar: the value is saved only when the touch is
			// released.
			int myprogress=skONOFF.getProgress();
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				myprogress = progress;
						}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onStopTrackingTouch(SeekBar seekBar) {
						txtONOFF.setText(myprogress +"/" + 100);
						settings.setONOFFCounter(myprogress);
					}
				});
		Chckcall.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Reads isChecked() from the box itself, which gives the same result as the
				// isChecked argument.
				if(Chckcall.isChecked())
					settings.setCALLLIGHTCONTROL(true);
				else
					settings.setCALLLIGHTCONTROL(false);
			}
		});
		Chcksms.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(Chcksms.isChecked())
					settings.setSMSLIGHTCONTROL(true);
				else
					settings.setSMSLIGHTCONTROL(false);
			}
		});
		
	}
	@Override
	public void onResume() {
	      super.onResume();
	      // mTracker comes from the application object in onCreate; the null check skips the
	      // screen hit if none was provided.
	      if (mTracker != null) {
	          mTracker.setScreenName(name);
	          mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	   }
	}

}
