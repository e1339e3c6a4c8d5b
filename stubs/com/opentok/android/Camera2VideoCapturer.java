// Stand-in for the OpenTok Android SDK's package-private Camera2VideoCapturer (com.opentok.android), which no
// registry serves: the capturer type whose own setTorchMode the project's CameraUtils.kt calls. It opens no camera.
package com.opentok.android;

import android.content.Context;

class Camera2VideoCapturer extends BaseVideoCapturer {

  /** The torch state last asked for. */
  boolean torchMode;

  Camera2VideoCapturer(Context context) {
  }

  void setTorchMode(boolean enabled) {
    torchMode = enabled;
  }
}
