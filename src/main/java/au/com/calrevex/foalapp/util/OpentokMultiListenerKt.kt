@file:JvmName("OpentokMultiListenerKt")

package au.com.calrevex.foalapp.util

import com.opentok.android.Session

/**
 * Registers only the Session listeners; the PublisherKit callbacks are not set here.
 */
fun Session.setMultiListener(listener: OpentokMultiListener?) {
    this.setConnectionListener(listener)
    this.setSessionListener(listener)

    this.setArchiveListener(listener)
    this.setReconnectionListener(listener)
    this.setSignalListener(listener)
    this.setStreamPropertiesListener(listener)
}
