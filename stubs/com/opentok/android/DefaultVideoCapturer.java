// Stand-in for the OpenTok Android SDK's package-private DefaultVideoCapturer (com.opentok.android), which no
// registry serves: a capturer that holds an android.hardware.Camera, open while its publisher's stream is published.
// The project's com/opentok/android/CameraUtils.kt reaches its private "camera" field by reflection to switch the
// torch, so the field keeps that name and type, and the class has no member named camera or setTorchMode.
package com.opentok.android;

import android.content.Context;
import android.hardware.Camera;

class DefaultVideoCapturer extends BaseVideoCapturer {

  /** Null unless a camera is open. */
  private Camera camera;
  private int cameraIndex;

  /** The stand-in captures no real frames, so the resolution and frame rate are not used. */
  DefaultVideoCapturer(Context context, Publisher.CameraCaptureResolution resolution,
      Publisher.CameraCaptureFrameRate fps) {
  }

  @Override
  synchronized void startCapture() {
    if (camera == null) {
      camera = Camera.open(cameraIndex);
    }
  }

  @Override
  synchronized void stopCapture() {
    if (camera != null) {
      camera.release();
      camera = null;
    }
  }

  @Override
  synchronized boolean isCapturing() {
    return camera != null;
  }

  @Override
  synchronized void swapCamera(int cameraId) {
    cameraIndex = cameraId;
    if (camera != null) {
      stopCapture();
      startCapture();
    }
  }
}
