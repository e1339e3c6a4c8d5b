package au.com.calrevex.foalapp.rxHelpers.rxpermissions2

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks Android for runtime permissions through the activity. Permissions already held are answered
 * at once; the rest are requested together, and answered when the activity gets the result.
 */
class RxPermissions(private val activity: Activity) {

    companion object {
        private val requests = AtomicInteger()
    }

    /**
     * Emits true when every permission is granted.
     */
    fun request(vararg permissions: String): Observable<Boolean> =
            requestEach(*permissions).all { it.granted }.toObservable()

    /**
     * Emits one answer per permission, in the order asked.
     */
    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.defer {
        val held = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        val asked = permissions.filterNot { it in held }

        val answers = if (asked.isEmpty()) {
            Single.just(emptyMap())
        } else {
            Single.create<Map<String, Boolean>> { emitter ->
                val launcher = (activity as ComponentActivity).activityResultRegistry.register(
                        "rx_permissions_${requests.incrementAndGet()}",
                        ActivityResultContracts.RequestMultiplePermissions()) { emitter.onSuccess(it) }
                emitter.setCancellable { launcher.unregister() }
                launcher.launch(asked.toTypedArray())
            }
        }

        answers.flatMapObservable { results ->
            Observable.fromIterable(permissions.map { Permission(it, it in held || results[it] == true) })
        }
    }
}
