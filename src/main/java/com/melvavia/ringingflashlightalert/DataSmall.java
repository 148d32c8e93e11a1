/*
 * Stores the flashlight-alert settings in one private SharedPreferences file: the call and SMS
 * on/off switches, a flag saying whether a call has ended, the flash duration and the call flash
 * count. Each setter calls commit(), so the value is written before the setter returns and the
 * next reader sees it. Each getter returns a default when its key is absent.
 */
package com.melvavia.ringingflashlightalert;

import android.content.Context;
import android.content.SharedPreferences;

public class DataSmall {
	private static final String data_name="SmallData"; 
	private SharedPreferences appSharedPrefs;
	private SharedPreferences.Editor prefsEditor;
	private String smslightControl="smslightControl";
	private String calllightControl="calllightControl";
	private String CallEND="callend";
	private String lightDuration="lightDuration";
	private String onnoffCounter="onnoffCounter";
	/**
	 * Every instance opens the same named file, so the separate instances made by the activity and
	 * by the receiver share one set of values.
	 */
	public DataSmall(Context context)
	{
		appSharedPrefs = context.getSharedPreferences(data_name, Context.MODE_PRIVATE);
		prefsEditor = appSharedPrefs.edit();
	}
	public Boolean getSMSLIGHTCONTROL(){ return appSharedPrefs.getBoolean(smslightControl, true); }
	public void setSMSLIGHTCONTROL(Boolean smscontrol){prefsEditor.putBoolean(smslightControl,smscontrol).commit();}
	public Boolean getCALLEND(){ return appSharedPrefs.getBoolean(CallEND, true); }
	public void setCALLEND(Boolean callEnd){prefsEditor.putBoolean(CallEND,callEnd).commit();}
	public Boolean getCALLLIGHTCONTROL(){ return appSharedPrefs.getBoolean(calllightControl, true); }
	public void setCALLLIGHTCONTROL(Boolean callcontrol){prefsEditor.putBoolean(calllightControl,callcontrol).commit();}
	/**
	 * The defaults are 50 for the duration, which the receiver uses as milliseconds per sleep, and
	 * 15 for the number of flash passes.
	 */
	public int getLIGHTDURATION(){ return appSharedPrefs.getInt(lightDuration, 50); }
	public void setLIGHTDURATION(int lightDur){prefsEditor.putInt(lightDuration,lightDur).commit();}
	public int getONOFFCounter(){ return appSharedPrefs.getInt(onnoffCounter, 15); }
	public void setONOFFCounter(int onoff){prefsEditor.putInt(onnoffCounter,onoff).commit();}

}
