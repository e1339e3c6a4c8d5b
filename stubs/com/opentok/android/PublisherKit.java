// Stand-in for the OpenTok Android SDK's PublisherKit (com.opentok.android), which no registry serves: a publisher
// whose stream a Session offers to the other sides; its listener callbacks are posted to the main looper.
package com.opentok.android;

public class PublisherKit {

  public interface PublisherListener {
    void onStreamCreated(PublisherKit publisher, Stream stream);

    void onStreamDestroyed(PublisherKit publisher, Stream stream);

    void onError(PublisherKit publisher, OpentokError error);
  }

  private final BaseVideoCapturer capturer;
  private volatile boolean publishVideo = true;
  private volatile PublisherListener publisherListener;
  /** The stream while published; set by the Session. */
  volatile Stream stream;

  PublisherKit(BaseVideoCapturer capturer) {
    this.capturer = capturer;
  }

  public BaseVideoCapturer getCapturer() {
    return capturer;
  }

  public boolean getPublishVideo() {
    return publishVideo;
  }

  /**
   * With false the stream carries no video (the subscribers receive no video packets).
   */
  public void setPublishVideo(boolean publishVideo) {
    this.publishVideo = publishVideo;
  }

  /**
   * The stand-in's connection never degrades, so there is nothing to fall back from.
   */
  public void setAudioFallbackEnabled(boolean enabled) {
  }

  public void setPublisherListener(PublisherListener listener) {
    publisherListener = listener;
  }

  void streamChanged(Stream stream, boolean created) {
    Session.post(() -> {
      PublisherListener listener = publisherListener;
      if (listener != null && created) {
        listener.onStreamCreated(this, stream);
      } else if (listener != null) {
        listener.onStreamDestroyed(this, stream);
      }
    });
  }

  void error(OpentokError.ErrorCode code, String message) {
    OpentokError error = new OpentokError(OpentokError.Domain.PublisherErrorDomain, code, message);
    Session.post(() -> {
      PublisherListener listener = publisherListener;
      if (listener != null) {
        listener.onError(this, error);
      }
    });
  }
}
