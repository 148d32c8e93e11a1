package com.melvavia.ringingflashlightalert;

import android.hardware.Camera;

/**
 * Drives the camera's torch: open() takes the camera, on() and off() switch the torch, and
 * close() hands the camera back.
 */
public class Flash {
	private Camera camera;

	/**
	 * on(), off() and close() need open() first, since the field is null until then.
	 */
	public void open() { camera = Camera.open(); }

	public void on() {
		setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		camera.startPreview();
	}

	public void off() {
		setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		camera.stopPreview();
	}

	public void close() {
		camera.release();
		// Clearing the field lets a later open() start over.
		camera = null;
	}

	private void setFlashMode(String mode) {
		Camera.Parameters parameters = camera.getParameters();
		parameters.setFlashMode(mode);
		camera.setParameters(parameters);
	}
}
