/*
 * Kodein provider that creates a new ServiceMarePositionDetector on each call. It passes both the
 * Application captured at construction and the container's kodein.
 */
package au.com.calrevex.foalapp.util

import android.app.Application
import au.com.calrevex.foalapp.service.ServiceMarePositionDetector
import com.github.salomonbrys.kodein.Kodein

class ServiceMarePositionDetectorProvider(private val application: Application) : (Kodein) -> ServiceMarePositionDetector {
    override fun invoke(provider: Kodein): ServiceMarePositionDetector
            = ServiceMarePositionDetector(application, provider.kodein)
}
