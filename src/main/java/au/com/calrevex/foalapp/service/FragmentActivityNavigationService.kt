/*
 * Routes navigation requests to the activity that is currently resumed and implements
 * DisplayCallback. It tracks that activity through activity lifecycle callbacks, so
 * onApplicationCreated must register them before any tracking happens. Each navigation method
 * subscribes to currentActivity() and does its work in the subscriber. A request made while no
 * such activity is resumed is queued in awaitingActivity and runs when onActivityResumed stores
 * the next one. The last view model reported by an activity is kept in currentViewModel for
 * isCurrent.
 */
package au.com.calrevex.foalapp.service

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.NavUtils
import androidx.lifecycle.LifecycleObserver
import au.com.calrevex.foalapp.FragmentActivity
import au.com.calrevex.foalapp.util.hideKeyboard
import au.com.calrevex.foalapp.view.VideoPlaybackActivity
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.lang.ref.WeakReference
import timber.log.Timber

class FragmentActivityNavigationService :
    NavigationService,
    NavigationService.OnViewModelChangedListener,
    LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    /**
     * Set only inside turnOffFlashlight and reset to null in its finally block, so it is non-null
     * only while that method runs.
     */
    private var camera: android.hardware.Camera? = null

    override fun navigateForward(viewModel: Class<*>, arguments: Bundle?) = display(viewModel, arguments, true)

    override fun replaceContent(viewModel: Class<*>, arguments: Bundle?, force: Boolean) =
        display(viewModel, arguments, false, force)

    /**
     * Compares view model classes, so replaceContent(X, args, false) while an X is shown does
     * nothing, and force = true redisplays it. navigateForward passes allowBack = true and
     * replaceContent passes false.
     */
    private fun display(viewModel: Class<*>, arguments: Bundle?, allowBack: Boolean, force: Boolean = false) {
        currentActivity().subscribe { activity ->
            if (activity is DisplayCallback) {
                if (activity.currentViewModel?.javaClass != viewModel || force) {
                    activity.display(viewModel, arguments, allowBack)
                }
            } else if (Timber.treeCount() > 0) {
                Timber.w("$activity is does not implement ${DisplayCallback::class.java.simpleName}")
            }
        }
    }

    override fun startTask(viewModel: Class<*>, endCurrent: Boolean, arguments: Bundle?) {
        // Uses the status and navigation bar backgrounds as shared elements, dropping any that
        // this window lacks so that no null view reaches makeSceneTransitionAnimation.
        currentActivity().subscribe { activity ->
            // Shared system bar views, skipping those the activity doesn't have
            val transitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                *listOf(
                    activity.findViewById<View>(android.R.id.statusBarBackground) to "android:status:background",
                    activity.findViewById<View>(android.R.id.navigationBarBackground) to "android:navigation:background"
                ).filter { it.first != null }
                    .map { androidx.core.util.Pair.create(it.first, it.second) }
                    .toTypedArray()
            ).toBundle()
            activity.startActivity(FragmentActivity.createIntent(activity, viewModel, arguments),
                transitionAnimation)
            // The new activity is started first so that the transition has a source, and
            // finishAfterTransition lets the exit animation play before the current activity ends.
            if (endCurrent) ActivityCompat.finishAfterTransition(activity)
        }
    }

    /**
     * An AppCompatActivity pops its support back stack and any other activity pops its framework
     * back stack. The activity finishes only when the stack it uses is empty.
     */
    override fun back() {
        currentActivity().subscribe { activity ->
            activity.hideKeyboard()
            val fragmentManager = (activity as? AppCompatActivity)?.supportFragmentManager
            if (fragmentManager == null && activity.fragmentManager.backStackEntryCount > 0 ) {
                activity.fragmentManager.popBackStack()
            } else if (fragmentManager != null && fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
            } else {
                ActivityCompat.finishAfterTransition(activity)
            }
        }
    }

    override fun home() {
        currentActivity().subscribe { activity ->
            val intent = Intent(activity, FragmentActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // A task root has nothing to navigate up to, so all activities of the affinity are
            // finished and a fresh FragmentActivity is started. Otherwise NavUtils.navigateUpTo
            // goes up to a FragmentActivity in the back stack.
            if (activity.isTaskRoot) {
                ActivityCompat.finishAffinity(activity)
                activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            } else {
                NavUtils.navigateUpTo(activity, intent)
            }
        }
    }

    override fun endTask() {
        currentActivity().subscribe { activity ->
            activity.finish()
        }
    }

    override fun openUrl(url: String) {
        currentActivity().subscribe { activity ->
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun mailTo(email: String) {
        currentActivity().subscribe { activity ->
            activity.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)).apply {
                    // The address is given both in the mailto URI and as EXTRA_EMAIL.
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
        }
    }

    override fun shareText(text: String) {
        currentActivity().subscribe { activity ->
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(shareIntent)
        }
    }

    /**
     * Emitters of subscriptions made while no DisplayCallback activity was current. Access is
     * guarded by synchronized(this), and the list is drained and cleared on the next qualifying
     * resume.
     */
    private val awaitingActivity = mutableListOf<SingleEmitter<in Activity>>()
    /**
     * Weak, so the service does not keep a paused activity alive. A cleared reference is treated
     * the same as having no activity.
     */
    private var currentActivity: WeakReference<Activity>? = null

    /**
     * Survives pauses, so isCurrent still answers between one activity pausing and the next
     * resuming.
     */
    private var currentViewModel: Any? = null

    // Without a current DisplayCallback activity, waits for the next one to be resumed
    override fun currentActivity(): Single<Activity> {
        synchronized(this) {
            val activity = currentActivity?.get()
            return if (activity is DisplayCallback) {
                Single.just(activity)
            } else {
                Single.create { emitter ->
                    // An activity resumed before this subscription takes it at once
                    synchronized(this) {
                        val resumed = currentActivity?.get()
                        if (resumed is DisplayCallback) emitter.onSuccess(resumed) else awaitingActivity += emitter
                    }
                }
            }
        }
    }

    override fun onApplicationCreated(appContext: Application) {
        appContext.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {
        synchronized(this) {
            // Only the stored activity clears state, so a late pause from an older activity cannot
            // wipe a newer one that has already resumed. Removing the listener stops a paused
            // activity from changing currentViewModel.
            if (activity == currentActivity?.get()) {
                (activity as? DisplayCallback)?.setOnViewModelChangedListener(null)
                currentActivity = null
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Runs on every activity destruction, not only for tracked activities.
        turnOffFlashlight()
    }

    // Briefly opens the camera to make sure the flash is switched off
    private fun turnOffFlashlight() {
        // Opening the camera can throw, for example when it is busy. The exception is printed and
        // the finally block still releases the camera and resets the field.
        if (camera == null) {
            try {
                camera = android.hardware.Camera.open()
                val params = camera?.parameters
                params?.flashMode = android.hardware.Camera.Parameters.FLASH_MODE_OFF
                camera?.parameters = params
                camera?.stopPreview()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                camera?.release()
                camera = null
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        synchronized(this) {
            if (activity is DisplayCallback) {
                // A resumed activity that reports null keeps the previous view model.
                currentViewModel = activity.currentViewModel ?: currentViewModel
                activity.setOnViewModelChangedListener(this)
                currentActivity = WeakReference(activity)
                // Each waiting subscription gets this activity once, and clearing the list keeps
                // the emitters from firing again on a later resume.
                awaitingActivity.forEach { it.onSuccess(activity) }
                awaitingActivity.clear()
            }
        }
    }

    /**
     * finishAffinity ends this activity and those below it with the same affinity. The restart is
     * launched from the finishing activity, and onComplete runs synchronously afterwards in the
     * same subscriber.
     */
    override fun exit(restart: Boolean, onComplete: (() -> Unit)?) {
        currentActivity().subscribe { activity ->
            if (LOGOUT_HACK && activity is DisplayCallback) {
                activity.display(null, null, false)
            }
            ActivityCompat.finishAffinity(activity)
            if (restart) {
                activity.startActivity(Intent(activity, FragmentActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
            onComplete?.invoke()
        }
    }

    /**
     * Uses equality with the stored instance, unlike display, which compares classes.
     */
    override fun isCurrent(viewModel: Any): Boolean = (currentViewModel == viewModel)

    override fun playVideo() {
        currentActivity().subscribe { activity ->
            activity.startActivity(Intent(activity, VideoPlaybackActivity::class.java))
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    /**
     * Called by the resumed activity through the listener attached in onActivityResumed.
     */
    override fun onViewModelChanged(viewModel: Any) {
        currentViewModel = viewModel
    }

    /**
     * Activities that do not implement this are ignored by onActivityResumed and never emitted by
     * currentActivity. exit may call display with a null view model.
     */
    interface DisplayCallback {
        val currentViewModel: Any?
        fun display(viewModel: Class<*>?, arguments: Bundle?, allowBack: Boolean)
        fun setOnViewModelChangedListener(listener: NavigationService.OnViewModelChangedListener?)
    }
}
