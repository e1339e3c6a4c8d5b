package au.com.calrevex.foalapp

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part (named in robolectric.properties): a phone that runs this app has Google Play services, which
 * Robolectric's device lacks. A test of a phone without them sets [answer] for itself.
 */
@Implements(GoogleApiAvailability::class)
class ShadowGoogleApiAvailability {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = answer

    companion object {
        @JvmStatic var answer = ConnectionResult.SUCCESS
    }
}
