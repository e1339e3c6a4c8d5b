// Stand-in for the OpenTok Android SDK's Publisher (com.opentok.android), which no registry serves: a PublisherKit
// built with a capturer, whose camera can be chosen.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

  public enum CameraCaptureResolution {
    LOW
  }

  public enum CameraCaptureFrameRate {
    FPS_7
  }

  public static class Builder {
    private final Context context;
    private BaseVideoCapturer capturer;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder capturer(BaseVideoCapturer capturer) {
      this.capturer = capturer;
      return this;
    }

    public Publisher build() {
      return new Publisher(capturer != null ? capturer
          : new DefaultVideoCapturer(context, CameraCaptureResolution.LOW, CameraCaptureFrameRate.FPS_7));
    }
  }

  private Publisher(BaseVideoCapturer capturer) {
    super(capturer);
  }

  /**
   * Captures from this camera from now on; throws a RuntimeException when the camera cannot be opened.
   */
  public void setCameraId(int cameraId) {
    getCapturer().swapCamera(cameraId);
  }
}
