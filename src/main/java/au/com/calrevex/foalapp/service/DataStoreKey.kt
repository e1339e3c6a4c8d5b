/*
 * Named keys for stored device settings; each stored entry uses the constructor string, which may
 * differ from the constant name.
 */
package au.com.calrevex.foalapp.service

class DataStoreKey(val key: String) {
    companion object {
        val DEVICE_ID = DataStoreKey("device_id")
        val STARTUP_MODE = DataStoreKey("startup")
        val PUSH_SUBSCRIBED = DataStoreKey("push_subscribed")
        val FIRST_LAUNCH = DataStoreKey("first_launch")
        val PUSH_MARE_VIDEO_SUBSCRIBED = DataStoreKey("push_mare_subscribed")
        val HEARTBEAT_PUSH_SUBSCRIBED = DataStoreKey("push_mare_heartbeat_subscribed")
    }
}
