// Stand-in for the OpenTok Android SDK's SubscriberKit (com.opentok.android), which no registry serves: a subscriber
// to another side's stream, with a plain View. While subscribed it reports every second, on the main looper, the
// video packets received so far (one a second while the stream carries video) and an audio level of 0 (the
// stand-in carries no sound).
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class SubscriberKit {

  public interface AudioLevelListener {
    void onAudioLevelUpdated(SubscriberKit subscriber, float audioLevel);
  }

  public interface VideoStatsListener {
    void onVideoStats(SubscriberKit subscriber, SubscriberVideoStats stats);
  }

  public static class SubscriberVideoStats {
    public long videoPacketsReceived;

    SubscriberVideoStats(long videoPacketsReceived) {
      this.videoPacketsReceived = videoPacketsReceived;
    }
  }

  private final Handler main = new Handler(Looper.getMainLooper());
  private final Stream stream;
  private final View view;
  private volatile AudioLevelListener audioLevelListener;
  private volatile VideoStatsListener videoStatsListener;
  // Touched on the main looper only.
  private boolean subscribed;
  private long videoPacketsReceived;

  private final Runnable report = new Runnable() {
    @Override
    public void run() {
      if (stream.carriesVideo()) {
        videoPacketsReceived++;
      }
      AudioLevelListener audio = audioLevelListener;
      if (audio != null) {
        audio.onAudioLevelUpdated(SubscriberKit.this, 0f);
      }
      VideoStatsListener video = videoStatsListener;
      if (video != null) {
        video.onVideoStats(SubscriberKit.this, new SubscriberVideoStats(videoPacketsReceived));
      }
      main.postDelayed(this, 1000);
    }
  };

  SubscriberKit(Context context, Stream stream) {
    this.stream = stream;
    this.view = new View(context);
  }

  public View getView() {
    return view;
  }

  public void setAudioLevelListener(AudioLevelListener listener) {
    audioLevelListener = listener;
  }

  public void setVideoStatsListener(VideoStatsListener listener) {
    videoStatsListener = listener;
  }

  void start() {
    main.post(() -> {
      if (!subscribed) {
        subscribed = true;
        main.postDelayed(report, 1000);
      }
    });
  }

  void stop() {
    main.post(() -> {
      subscribed = false;
      main.removeCallbacks(report);
    });
  }
}
