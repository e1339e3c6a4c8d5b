// Stand-in for the OpenTok Android SDK's BaseVideoCapturer (com.opentok.android), which no registry serves: the
// type of a publisher's video source.
package com.opentok.android;

public abstract class BaseVideoCapturer {

  /** Called by the Session when the publisher's stream starts; may throw a RuntimeException. */
  void startCapture() {
  }

  /** Called by the Session when the publisher's stream ends. */
  void stopCapture() {
  }

  /** Whether frames are being captured now. */
  boolean isCapturing() {
    return false;
  }

  /** Captures from the camera with this index from now on. */
  void swapCamera(int cameraId) {
  }
}
