/*
 * Handles OpenTok session, publisher and video-request callbacks by passing each event's name and
 * its arguments to one private log function. Session events that carry more than the session also
 * pass its sessionId, while connect, disconnect and reconnect events pass only the session. No
 * callback keeps state or calls back into OpenTok, so each event is handled on its own and call
 * order does not matter.
 */
package au.com.calrevex.foalapp.util

import com.opentok.android.Connection
import com.opentok.android.OpentokError
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream

class LoggingOpentokListener : OpentokMultiListener {
    override fun onStreamHasVideoChanged(session: Session, stream: Stream, hasVideo: Boolean) {
        log("onStreamHasVideoChanged", session, session.sessionId, stream, hasVideo)
    }

    override fun onStreamVideoTypeChanged(session: Session, stream: Stream, videoType: Stream.StreamVideoType) {
        log("onStreamVideoTypeChanged", session, session.sessionId, stream, videoType)
    }

    override fun onStreamVideoDimensionsChanged(session: Session, stream: Stream, width: Int, height: Int) {
        // Passes width and height but not the stream, unlike the other stream events.
        log("onStreamVideoDimensionsChanged", session, session.sessionId, width, height)
    }

    override fun onStreamHasAudioChanged(session: Session, stream: Stream, hasAudio: Boolean) {
        // Passes hasAudio without the stream, unlike onStreamHasVideoChanged.
        log("onStreamHasAudioChanged", session, session.sessionId, hasAudio)
    }

    override fun onSignalReceived(session: Session, type: String, data: String, connection: Connection) {
        log("onSignalReceived", session, session.sessionId, type, data, connection)
    }

    override fun onReconnected(session: Session) {
        log("onReconnected", session)
    }

    override fun onReconnecting(session: Session) {
        log("onReconnecting", session)
    }

    override fun onArchiveStarted(session: Session, id: String, name: String) {
        log("onArchiveStarted", session, session.sessionId, id, name)
    }

    override fun onArchiveStopped(session: Session, id: String) {
        log("onArchiveStopped", session, session.sessionId, id)
    }

    override fun onStreamDropped(session: Session, stream: Stream) {
        log("onStreamDropped", session, session.sessionId, stream)
    }

    override fun onStreamReceived(session: Session, stream: Stream) {
        log("onStreamReceived", session, session.sessionId, stream)
    }

    override fun onConnected(session: Session) {
        log("onConnected", session)
    }

    override fun onDisconnected(session: Session) {
        log("onDisconnected", session)
    }

    override fun onError(session: Session, error: OpentokError) {
        // Session errors pass the domain and code objects as they are.
        log("onError", session, session.sessionId, error.errorDomain, error.errorCode, error.message)
    }

    override fun onConnectionDestroyed(session: Session, connection: Connection) {
        log("onConnectionDestroyed", session, session.sessionId, connection)
    }

    override fun onConnectionCreated(session: Session, connection: Connection) {
        log("onConnectionCreated", session, session.sessionId, connection)
    }

    /**
     * Publisher errors pass the domain's name and the numeric code held in errorCode instead of
     * the objects, and no sessionId, since only the publisher is supplied.
     */
    override fun onError(publisher: PublisherKit, error: OpentokError) {
        log(
            "onError",
            publisher,
            error.errorDomain.name,
            error.errorCode.errorCode,
            error.message
        )
    }

    override fun onStreamCreated(publisher: PublisherKit, stream: Stream) {
        log("onStreamCreated", publisher, stream)
    }

    override fun onStreamDestroyed(publisher: PublisherKit, stream: Stream) {
        log("onStreamDestroyed", publisher, stream)
    }

    /**
     * The callback takes no arguments, so only the event name reaches log.
     */
    override fun onVideoRequest() {
        log("onVideoRequest")
    }

    // Events are collected here but not written anywhere.
    private fun log(function: String, vararg params: Any) {}
}
