package au.com.calrevex.foalapp.util

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import com.github.salomonbrys.kodein.Kodein

internal class ResourcesFactory(private val application: Application) : (Kodein, Activity?) -> Resources {
    /**
     * The nullable activity lets callers outside any screen use this binding, with the Application
     * supplying resources.
     */
    override fun invoke(provider: Kodein, activity: Activity?): Resources =
            // Prefer the activity context, fall back to the application when there is none
            (activity ?: application).resources
}
