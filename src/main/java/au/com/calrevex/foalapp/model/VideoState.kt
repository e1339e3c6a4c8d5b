package au.com.calrevex.foalapp.model

data class VideoState(val torchIsSupported: Boolean, val lightState: Boolean = false,
                      val requestedLightState: String = COMPLETE) {

    /**
     * These are the values for requestedLightState; a new state defaults to COMPLETE with the
     * light off.
     */
    companion object {
        const val REQUEST_ON = "on"
        const val REQUEST_OFF = "off"
        const val COMPLETE = "completed"
    }

    /** Private no-arg constructor, not meant to be called from code. */
    @Suppress("unused")
    private constructor() : this(torchIsSupported = false)
}
