/*
 * Robolectric tests for the settings screen. It should open with both checkboxes ticked and the
 * bars at 50 and 15, keep user changes across a reopen, and keep the stored values when a bar is
 * touched and released without moving. Helpers build a started activity, read a view's text and
 * replay a drag through the bar's listener.
 */
package com.melvavia.ringingflashlightalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSeekBar;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity open() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Drags a bar as a finger does: touch, move, release. */
	private static void drag(SeekBar bar, Integer to) {
		// SeekBar has no getter for its listener, so the shadow returns the one the activity set.
		SeekBar.OnSeekBarChangeListener listener = ((ShadowSeekBar) shadowOf(bar)).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(bar);
		// A null target replays a touch and a release with no move between them.
		if (to != null) bar.setProgress(to);
		listener.onStopTrackingTouch(bar);
	}

	@Test
	public void opensWithDefaults() {
		MainActivity activity = open();
		assertTrue(activity.getApplication() instanceof GoogleAnalyticsApplication);
		assertTrue(((CheckBox) activity.findViewById(R.id.checkBox1)).isChecked());
		assertTrue(((CheckBox) activity.findViewById(R.id.CheckBox01)).isChecked());
		// Each label shows the value over the bar's range, here 50 of 1000 and 15 of 100.
		assertEquals("50/1000", text(activity, R.id.textView3));
		assertEquals("15/100", text(activity, R.id.TextView02));
	}

	@Test
	public void savesWhatTheUserSetsAcrossReopening() {
		MainActivity activity = open();
		((CheckBox) activity.findViewById(R.id.checkBox1)).performClick();
		drag((SeekBar) activity.findViewById(R.id.seekBar1), 300);
		drag((SeekBar) activity.findViewById(R.id.SeekBar01), 7);
		assertEquals("300/1000", text(activity, R.id.textView3));
		assertEquals("7/100", text(activity, R.id.TextView02));

		// A second activity in the same test reads back what the first one stored, as a reopen
		// would.
		MainActivity again = open();
		assertFalse(((CheckBox) again.findViewById(R.id.checkBox1)).isChecked());
		assertTrue(((CheckBox) again.findViewById(R.id.CheckBox01)).isChecked());
		assertEquals(300, ((SeekBar) again.findViewById(R.id.seekBar1)).getProgress());
		assertEquals("7/100", text(again, R.id.TextView02));
		// Reading DataSmall directly shows that the SeekBar01 drag stored 7 as the on-off count,
		// not just on screen.
		assertEquals(7, new DataSmall(again).getONOFFCounter());
	}

	@Test
	public void releaseWithoutMoveKeepsTheValue() {
		MainActivity activity = open();
		drag((SeekBar) activity.findViewById(R.id.seekBar1), null);
		drag((SeekBar) activity.findViewById(R.id.SeekBar01), null);
		assertEquals("50/1000", text(activity, R.id.textView3));
		assertEquals("15/100", text(activity, R.id.TextView02));
		DataSmall settings = new DataSmall(activity);
		// The untouched defaults 50 and 15 match the labels, tying seekBar1 to the light duration
		// and SeekBar01 to the on-off count.
		assertEquals(50, settings.getLIGHTDURATION());
		assertEquals(15, settings.getONOFFCounter());
	}
}
