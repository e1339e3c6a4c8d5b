// Stand-in for the OpenTok Android SDK's Session (com.opentok.android), which no registry serves. A plain video
// service stand-in: sessions built with the same session id meet in this process (any id and token are accepted),
// and the listener callbacks of connections, streams and publishers are posted to the main looper.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Sessions built with the same id meet in the static rooms map. Connect, disconnect, publish and
 * unpublish change the lists under that map's lock, then post the listener callbacks to the main
 * looper outside it. On connect, onConnected is posted first, then this side hears of the others'
 * connections, the others hear of this one, and this side hears of streams already published.
 */
public class Session {

  public static class Builder {
    private final String sessionId;

    /**
     * The context and API key are dropped here, whereas the real SDK uses the API key with the
     * token to reach the OpenTok servers.
     */
    public Builder(Context context, String apiKey, String sessionId) {
      this.sessionId = sessionId;
    }

    public Session build() {
      return new Session(sessionId);
    }
  }

  public interface ConnectionListener {
    void onConnectionCreated(Session session, Connection connection);

    void onConnectionDestroyed(Session session, Connection connection);
  }

  public interface SessionListener {
    void onConnected(Session session);

    void onDisconnected(Session session);

    void onStreamReceived(Session session, Stream stream);

    void onStreamDropped(Session session, Stream stream);

    void onError(Session session, OpentokError error);
  }

  public interface ArchiveListener {
    void onArchiveStarted(Session session, String id, String name);

    void onArchiveStopped(Session session, String id);
  }

  public interface ReconnectionListener {
    void onReconnecting(Session session);

    void onReconnected(Session session);
  }

  public interface SignalListener {
    void onSignalReceived(Session session, String type, String data, Connection connection);
  }

  public interface StreamPropertiesListener {
    void onStreamHasAudioChanged(Session session, Stream stream, boolean hasAudio);

    void onStreamHasVideoChanged(Session session, Stream stream, boolean hasVideo);

    void onStreamVideoDimensionsChanged(Session session, Stream stream, int width, int height);

    void onStreamVideoTypeChanged(Session session, Stream stream, Stream.StreamVideoType videoType);
  }

  /** The connected sessions of each session id; also guards the connection and streams of every session. */
  private static final Map<String, List<Session>> rooms = new HashMap<>();

  /** Runs the callback on the main looper. */
  static void post(Runnable callback) {
    new Handler(Looper.getMainLooper()).post(callback);
  }

  private final String sessionId;
  private Connection connection;
  private final List<Stream> streams = new ArrayList<>();
  private final List<SubscriberKit> subscribers = new ArrayList<>();

  // Archives, reconnection, signals and stream property changes never happen here; these two are kept for the setters.
  private volatile ConnectionListener connectionListener;
  private volatile SessionListener sessionListener;

  private Session(String sessionId) {
    this.sessionId = sessionId;
  }

  public String getSessionId() {
    return sessionId;
  }

  public void setConnectionListener(ConnectionListener listener) {
    connectionListener = listener;
  }

  public void setSessionListener(SessionListener listener) {
    sessionListener = listener;
  }

  /**
   * This stub ignores the listener, so it is never called. The real SDK keeps it and calls it when
   * an archive starts or stops.
   */
  public void setArchiveListener(ArchiveListener listener) {
  }

  public void setReconnectionListener(ReconnectionListener listener) {
  }

  public void setSignalListener(SignalListener listener) {
  }

  public void setStreamPropertiesListener(StreamPropertiesListener listener) {
  }

  /**
   * Joins the session: this side hears onConnected, then of every connection and stream already there; the others
   * hear of this connection.
   */
  public void connect(String token) {
    Connection mine;
    List<Session> others;
    List<Connection> theirConnections = new ArrayList<>();
    List<Stream> theirStreams = new ArrayList<>();
    synchronized (rooms) {
      if (connection != null) {
        return;
      }
      // The token is never read, so any token connects. The real SDK has the server check it and
      // reports a refused connection through onError.
      mine = connection = new Connection(UUID.randomUUID().toString(), System.currentTimeMillis(), "");
      List<Session> room = rooms.get(sessionId);
      if (room == null) {
        rooms.put(sessionId, room = new ArrayList<>());
      }
      others = new ArrayList<>(room);
      room.add(this);
      for (Session other : others) {
        theirConnections.add(other.connection);
        theirStreams.addAll(other.streams);
      }
    }
    post(() -> {
      SessionListener listener = sessionListener;
      if (listener != null) {
        listener.onConnected(this);
      }
    });
    for (Connection theirs : theirConnections) {
      connectionChanged(theirs, true);
    }
    for (Session other : others) {
      other.connectionChanged(mine, true);
    }
    for (Stream stream : theirStreams) {
      streamChanged(stream, true);
    }
  }

  /**
   * Leaves the session: this side's streams are dropped and its subscribers stop, the others hear the connection
   * go, and this side hears onDisconnected.
   */
  public void disconnect() {
    Connection mine;
    List<Session> others;
    List<Stream> dropped;
    List<SubscriberKit> stopped;
    synchronized (rooms) {
      if (connection == null) {
        return;
      }
      mine = connection;
      connection = null;
      List<Session> room = rooms.get(sessionId);
      room.remove(this);
      if (room.isEmpty()) {
        rooms.remove(sessionId);
      }
      others = new ArrayList<>(room);
      dropped = new ArrayList<>(streams);
      streams.clear();
      stopped = new ArrayList<>(subscribers);
      subscribers.clear();
    }
    for (Stream stream : dropped) {
      endStream(stream, others);
    }
    for (SubscriberKit subscriber : stopped) {
      subscriber.stop();
    }
    for (Session other : others) {
      other.connectionChanged(mine, false);
    }
    post(() -> {
      SessionListener listener = sessionListener;
      if (listener != null) {
        listener.onDisconnected(this);
      }
    });
  }

  /**
   * Starts the publisher's capturer and offers its stream to every other side of the session.
   */
  public void publish(PublisherKit publisher) {
    Stream stream;
    List<Session> others;
    synchronized (rooms) {
      if (connection == null) {
        publisher.error(OpentokError.ErrorCode.SessionDisconnected, "The session is not connected");
        return;
      }
      if (publisher.stream != null) {
        return;
      }
      stream = publisher.stream = new Stream(publisher);
      streams.add(stream);
      others = othersLocked();
    }
    try {
      publisher.getCapturer().startCapture();
    } catch (RuntimeException e) {
      publisher.error(OpentokError.ErrorCode.CameraFailed, String.valueOf(e.getMessage()));
    }
    publisher.streamChanged(stream, true);
    for (Session other : others) {
      other.streamChanged(stream, true);
    }
  }

  public void unpublish(PublisherKit publisher) {
    Stream stream = publisher.stream;
    List<Session> others;
    synchronized (rooms) {
      if (stream == null || !streams.remove(stream)) {
        return;
      }
      others = othersLocked();
    }
    endStream(stream, others);
  }

  public void subscribe(SubscriberKit subscriber) {
    synchronized (rooms) {
      subscribers.add(subscriber);
    }
    subscriber.start();
  }

  public void unsubscribe(SubscriberKit subscriber) {
    synchronized (rooms) {
      subscribers.remove(subscriber);
    }
    subscriber.stop();
  }

  private List<Session> othersLocked() {
    List<Session> others = new ArrayList<>(rooms.get(sessionId));
    others.remove(this);
    return others;
  }

  private static void endStream(Stream stream, List<Session> others) {
    stream.live = false;
    stream.publisher.stream = null;
    stream.publisher.getCapturer().stopCapture();
    stream.publisher.streamChanged(stream, false);
    for (Session other : others) {
      other.streamChanged(stream, false);
    }
  }

  private void connectionChanged(Connection connection, boolean created) {
    post(() -> {
      ConnectionListener listener = connectionListener;
      if (listener != null && created) {
        listener.onConnectionCreated(this, connection);
      } else if (listener != null) {
        listener.onConnectionDestroyed(this, connection);
      }
    });
  }

  private void streamChanged(Stream stream, boolean received) {
    post(() -> {
      SessionListener listener = sessionListener;
      if (listener != null && received) {
        listener.onStreamReceived(this, stream);
      } else if (listener != null) {
        listener.onStreamDropped(this, stream);
      }
    });
  }
}
