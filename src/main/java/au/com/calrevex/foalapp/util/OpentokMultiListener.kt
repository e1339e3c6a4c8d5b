/*
 * Combines six OpenTok Session listener interfaces and the publisher listener into one type, with
 * an added video-request callback.
 */
package au.com.calrevex.foalapp.util

import com.opentok.android.PublisherKit
import com.opentok.android.Session

interface OpentokMultiListener : Session.ConnectionListener, Session.SessionListener, Session.ArchiveListener, Session.ReconnectionListener,
        Session.SignalListener, Session.StreamPropertiesListener, PublisherKit.PublisherListener {
    fun onVideoRequest()
}

/**
 * Passes the same object, even null, to each of the six Session listener setters, so one call
 * registers or replaces them all.
 */
fun Session.setMultiListener(listener: OpentokMultiListener?) {
    this.setConnectionListener(listener)
    this.setSessionListener(listener)

    this.setArchiveListener(listener)
    this.setReconnectionListener(listener)
    this.setSignalListener(listener)
    this.setStreamPropertiesListener(listener)
}
