// Stand-in for the OpenTok Android SDK's Stream (com.opentok.android), which no registry serves: a publisher's
// stream as a Session offers it to the other sides.
package com.opentok.android;

public class Stream {

  /** Used only as a type by the project; the stand-in never changes a stream's video type. */
  public enum StreamVideoType {
  }

  final PublisherKit publisher;
  /** False once the stream is unpublished or its session disconnected. */
  volatile boolean live = true;

  Stream(PublisherKit publisher) {
    this.publisher = publisher;
  }

  /** Video packets flow while the stream is live, carries video and its capturer is capturing. */
  boolean carriesVideo() {
    return live && publisher.getPublishVideo() && publisher.getCapturer().isCapturing();
  }
}
