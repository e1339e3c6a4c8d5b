/*
 * Creates a new RxPermissions bound to the supplied activity on each call, so the activity
 * argument is required and never null.
 */
package au.com.calrevex.foalapp.util

import android.app.Activity
import au.com.calrevex.foalapp.rxHelpers.rxpermissions2.RxPermissions
import com.github.salomonbrys.kodein.Kodein

internal object RxPermissionsFactory : (Kodein, Activity) -> RxPermissions {
    override fun invoke(provider: Kodein, activity: Activity): RxPermissions {
        return RxPermissions(activity)
    }
}
