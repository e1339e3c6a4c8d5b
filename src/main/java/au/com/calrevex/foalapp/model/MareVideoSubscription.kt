package au.com.calrevex.foalapp.model

/**
 * The video session of a monitored mare, as the monitoring API answers it.
 */
data class MareVideoSubscription(val session: VideoSession)
