/*
 * Creates an AndroidMessageService from the provider's kodein, the application captured at
 * construction and an activity supplied per call.
 */
package au.com.calrevex.foalapp.util

import android.app.Activity
import android.app.Application
import au.com.calrevex.foalapp.service.AndroidMessageService
import com.github.salomonbrys.kodein.Kodein

internal class AndroidMessageServiceFactory(private val application: Application) : (Kodein, Activity?) -> AndroidMessageService {
    /**
     * The activity may be null; it is passed through unchanged, so the service must cope without
     * one.
     */
    override fun invoke(provider: Kodein, activity: Activity?) = AndroidMessageService(
            provider.kodein,
            application,
            activity
    )
}
