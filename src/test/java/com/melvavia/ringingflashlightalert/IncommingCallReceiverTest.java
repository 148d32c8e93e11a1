/*
 * Robolectric tests that send phone-state and SMS broadcasts and count how often the torch comes
 * on. A shadow camera counts torch-mode preview starts. AsyncTask work runs on one executor, and
 * flashes() waits for that executor to finish before reading the count.
 */
package com.melvavia.ringingflashlightalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.telephony.TelephonyManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncommingCallReceiverTest.TorchCounter.class)
public class IncommingCallReceiverTest {

	/** Counts each time the camera's preview starts with the torch mode set. */
	@Implements(Camera.class)
	public static class TorchCounter extends ShadowCamera {
		/**
		 * Static so the shadow and the test share it, and reset in setUp because it outlives each
		 * test; atomic because flashThread writes it while the test thread reads it.
		 */
		static final AtomicInteger torchOns = new AtomicInteger();

		@Implementation
		@Override
		protected void startPreview() {
			super.startPreview();
			// Flash.on sets torch mode and then starts the preview, so only on() is counted; off()
			// never starts one.
			if (Camera.Parameters.FLASH_MODE_TORCH.equals(getParameters().getFlashMode())) torchOns.incrementAndGet();
		}
	}

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new test instance, and so a new executor, for each test, which matters because
	 * flashes() shuts it down.
	 */
	private final ExecutorService flashThread = Executors.newSingleThreadExecutor();
	private DataSmall settings;

	@Before
	public void setUp() {
		TorchCounter.torchOns.set(0);
		// Any AsyncTask the app starts runs on flashThread, so flashes() can wait for it.
		ShadowPausedAsyncTask.overrideExecutor(flashThread);
		settings = new DataSmall(context);
		settings.setLIGHTDURATION(1);
		settings.setONOFFCounter(3);
	}

	private void call(String state) {
		context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, state));
		// Runs the main looper's queued work so the receiver has handled the broadcast before the
		// test goes on.
		ShadowLooper.idleMainLooper();
	}

	private void sms() {
		context.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new byte[][] {{0}}));
		ShadowLooper.idleMainLooper();
	}

	private int flashes() throws InterruptedException {
		// Queued tasks finish but no new ones are taken; the assert fails after 10 seconds. Call
		// this at most once per test.
		flashThread.shutdown();
		assertTrue(flashThread.awaitTermination(10, TimeUnit.SECONDS));
		return TorchCounter.torchOns.get();
	}

	@Test
	public void ringingFlashesTheSetCount() throws Exception {
		call(TelephonyManager.EXTRA_STATE_RINGING);
		assertEquals(3, flashes());
	}

	@Test
	public void answeringStopsTheFlashing() throws Exception {
		settings.setONOFFCounter(100);
		settings.setLIGHTDURATION(20);
		call(TelephonyManager.EXTRA_STATE_RINGING);
		// Waits up to about 5000 one-millisecond sleeps for the first torch-on, so the answer
		// arrives mid-sequence; under 10 of 100 flashes shows it stopped early.
		for (int i = 0; i < 5000 && TorchCounter.torchOns.get() == 0; i++) Thread.sleep(1);
		call(TelephonyManager.EXTRA_STATE_OFFHOOK);
		assertTrue(flashes() < 10);
	}

	@Test
	public void smsFlashesTwiceOnAFreshInstall() throws Exception {
		sms();
		assertEquals(2, flashes());
	}

	@Test
	public void noFlashWhenTheAlertIsOffOrACallRings() throws Exception {
		settings.setCALLLIGHTCONTROL(false);
		call(TelephonyManager.EXTRA_STATE_RINGING);
		settings.setSMSLIGHTCONTROL(false);
		sms();
		settings.setSMSLIGHTCONTROL(true);
		settings.setCALLEND(false);
		sms();
		// A phone-state broadcast with no state extra is also expected not to flash.
		context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		ShadowLooper.idleMainLooper();
		assertEquals(0, flashes());
	}
}
