/*
 * Hosts one BindingFragment in R.id.container, whose view model class is named in the launch
 * intent or, if absent, taken from an injected default class. The layout is chosen from that
 * class: a NavigationRoot annotation gives a drawer with a menu, HasTitle or HasMenu gives a plain
 * toolbar, and anything else a bare container. createIntent writes the class name, arguments, mode
 * and menu as extras that onCreate reads back. display swaps fragments for the navigation service,
 * and back presses go to an open drawer, then a HandleBack view model, then the default. Resume
 * checks Play Services, may refresh purchases and registers connectivity, which pause unregisters.
 */
package au.com.calrevex.foalapp

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED
import androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentManager
import au.com.calrevex.foalapp.databinding.ActivityActionBarBinding
import au.com.calrevex.foalapp.databinding.ActivityNavigationBinding
import au.com.calrevex.foalapp.databinding.ViewNavHeaderBinding
import au.com.calrevex.foalapp.service.FragmentActivityNavigationService
import au.com.calrevex.foalapp.service.FoalingNetworkConnectivityService
import au.com.calrevex.foalapp.service.NavigationService
import au.com.calrevex.foalapp.service.PurchaseService
import au.com.calrevex.foalapp.service.UserMessageService
import au.com.calrevex.foalapp.util.hideKeyboard
import au.com.calrevex.foalapp.util.reactive
import au.com.calrevex.foalapp.view.BindingFragment
import au.com.calrevex.foalapp.view.HasMenu
import au.com.calrevex.foalapp.view.HasTitle
import au.com.calrevex.foalapp.viewmodel.MareDetailViewModel
import au.com.calrevex.foalapp.viewmodel.NavigationViewModel
import com.github.salomonbrys.kodein.LazyKodein
import com.github.salomonbrys.kodein.LazyKodeinAware
import com.github.salomonbrys.kodein.android.appKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Any lock mode other than unlocked counts as locked, including locked open, on the start edge.
 */
private var DrawerLayout.drawerLocked: Boolean
    get() = getDrawerLockMode(GravityCompat.START) != LOCK_MODE_UNLOCKED
    set(value) {
        // Lock the drawer closed or unlock it
        setDrawerLockMode(if (value) LOCK_MODE_LOCKED_CLOSED else LOCK_MODE_UNLOCKED, GravityCompat.START)
    }

/**
 * Host activity for fragments that also provides primitive navigation.
 */

class FragmentActivity : AppCompatActivity(), LazyKodeinAware, FragmentActivityNavigationService.DisplayCallback {
    /**
     * The application's container is resolved lazily, so the injected fields below are looked up
     * on first access.
     */
    override val kodein = LazyKodein(appKodein)
    /**
     * Injected under the DEFAULT_VIEW_MODEL tag and used only when the intent carries no view
     * model name.
     */
    private val defaultViewModel: Class<*> by instance(DEFAULT_VIEW_MODEL)
    private val navigator: NavigationService by instance()
    private val messager: UserMessageService by instance()
    private val networkConnectivityService: FoalingNetworkConnectivityService by instance()
    /**
     * A provider, so the purchase service is resolved on each call rather than when the activity
     * is built; onResume calls it only after the Play Services check passes.
     */
    private val purchases: () -> PurchaseService by provider()
    /**
     * Initialised only in Navigation mode; onDestroy, onSaveInstanceState and onBackPressed check
     * isInitialized before touching it.
     */
    private lateinit var navigationBinding: ActivityNavigationBinding
    /**
     * Keeps the listener currently registered so setOnViewModelChangedListener can remove it
     * before adding a replacement.
     */
    private lateinit var viewModelChanged: FragmentManager.OnBackStackChangedListener

    /**
     * Non-null only in Navigation mode; setting it to false hides the drawer indicator and locks
     * the drawer closed.
     */
    var navigationEnabled: ObservableBoolean? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The permission request is asynchronous, and setup below continues without waiting for
        // the user's answer.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.BLUETOOTH_CONNECT), BLUETOOTH_REQUEST)
        }

        val arguments = intent?.extras
        var viewModel = arguments?.getString(VIEW_MODEL)
        val actionBar: ActionBarMode
        val menu: Int

        // Without a view model extra, mode and menu come from the default class; with one, they
        // come from extras written by createIntent. For example, a default class annotated
        // NavigationRoot with menuRes M yields Navigation mode and menu M.
        if (viewModel == null) {
            viewModel = defaultViewModel.name
            actionBar = getActionBarMode(defaultViewModel)
            menu = if (actionBar == ActionBarMode.Navigation) {
                defaultViewModel.getAnnotation(NavigationRoot::class.java)?.menuRes ?: 0
            } else {
                0
            }
        } else {
            // Missing extras fall back to menu 0 and mode None.
            menu = arguments?.getInt(NAVIGATION_MENU) ?: 0
            actionBar = arguments?.getString(ACTION_BAR_MODE)?.let { ActionBarMode.valueOf(it) }
                    ?: ActionBarMode.None
        }


        when (actionBar) {
            ActionBarMode.Navigation -> {
                navigationBinding = ActivityNavigationBinding.inflate(layoutInflater)
                setContentView(navigationBinding.root)

                val model = NavigationViewModel(menu)
                model.inject(appKodein())
                // Restores the drawer state written by onSaveInstanceState after recreation.
                if (savedInstanceState != null) {
                    val open = savedInstanceState.getBoolean(DRAWER_OPEN)
                    model.drawerOpen.set(open)
                }
                navigationBinding.model = model

                val header = ViewNavHeaderBinding.inflate(layoutInflater, navigationBinding.navigation, false)
                header.parentModel = model
                navigationBinding.navigation.addHeaderView(header.root)

                setSupportActionBar(navigationBinding.toolbar)

                val toggle = ActionBarDrawerToggle(this, navigationBinding.drawer, navigationBinding.toolbar,
                        R.string.navigation_drawer_open, R.string.navigation_drawer_close)
                navigationBinding.drawer.addDrawerListener(toggle)
                toggle.syncState()
                // This drawable is the up indicator shown while the drawer indicator is disabled.
                toggle.setHomeAsUpIndicator(R.drawable.ic_lock_sidebar)
                // Starts enabled; each later change updates the indicator and the drawer lock on
                // the main thread.
                this.navigationEnabled = ObservableBoolean(true).also {
                    it.reactive
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { enabled ->
                            toggle.isDrawerIndicatorEnabled = enabled
                            navigationBinding.drawer.drawerLocked = !enabled
                        }
                }
            }

            ActionBarMode.Default -> {
                val binding = ActivityActionBarBinding.inflate(layoutInflater)
                setContentView(binding.root)
                setSupportActionBar(binding.toolbar)
                // The toolbar's navigation icon goes to a HandleBack view model if there is one,
                // otherwise to the navigator.
                binding.toolbar.setNavigationOnClickListener {
                    when (val viewModel = currentViewModel) {
                        is HandleBack -> viewModel.onBackPressed()
                        else -> navigator.back()
                    }
                }
            }

            // The bare container gets R.id.container so the fragment code below and
            // currentViewModel find it in this mode too.
            ActionBarMode.None -> {
                // Setup the container for the fragment.
                val container = FrameLayout(this)
                container.id = R.id.container
                setContentView(container)
            }
        }

        // Only on first creation: after recreation the FragmentManager restores the fragment
        // itself, and adding again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, BindingFragment().apply {
                        viewModelClassName = viewModel
                        viewModelArguments = arguments?.getBundle(VIEW_MODEL_ARGUMENTS) ?: bundleOf()
                    })
                    .commit()
            // Runs the add at once so currentViewModel is available as soon as onCreate returns.
            supportFragmentManager.executePendingTransactions()
        }

        // The enter transition waits until the first pre-draw, when the fragment's views exist;
        // the listener removes itself so it fires only once.
        ActivityCompat.postponeEnterTransition(this)
        val decorView = window.decorView
        decorView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                decorView.viewTreeObserver.removeOnPreDrawListener(this)
                ActivityCompat.startPostponedEnterTransition(this@FragmentActivity)
                return true
            }
        })

        // Non-string extras log as null here, since getString returns null for them.
        if (arguments != null && Timber.treeCount() > 0) {
            Timber.d(arguments.keySet().map { it to arguments.getString(it) }.joinToString())
        }

        // Open the mare detail screen when a mare ID is passed in the extras.
        if (arguments != null) {
            // A mareID extra launches a second activity showing that mare's detail on top of this
            // one.
            val mareID = arguments.getString("mareID")
            if (mareID != null) {
                startActivity(createIntent(this, MareDetailViewModel::class.java, MareDetailViewModel.arguments(mareID)))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only Navigation mode has a binding and model whose subscriptions need disposing.
        if (::navigationBinding.isInitialized) navigationBinding.model?.subscriptions?.dispose()

    }

    override fun onPause() {
        super.onPause()
        networkConnectivityService.unregister()
    }

    override fun onResume() {
        super.onResume()
        // Purchases refresh only when Play Services is available and the current view model lacks
        // SuppressPurchaseRefresh; with no view model the comparison to true fails and the refresh
        // is skipped. Refresh errors are dropped.
        if (checkPlayServices() && currentViewModel?.javaClass?.let { it.getAnnotation(SuppressPurchaseRefresh::class.java) == null } == true) {
            if (Timber.treeCount() > 0) Timber.d("Refreshing purchases")
            purchases().refresh()
                    .onErrorComplete()
                    .subscribe()
        }
        // Paired with unregister in onPause, so the service is registered only while the activity
        // is resumed.
        networkConnectivityService.register()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only Navigation mode saves the drawer state; onCreate reads it back.
        if (::navigationBinding.isInitialized) outState.putBoolean(DRAWER_OPEN, navigationBinding.drawer.isDrawerOpen(Gravity.START))
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private fun checkPlayServices(): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(this)
        // A resolvable failure shows Google's dialog, whose result comes back to onActivityResult;
        // an unresolvable one shows the error text and finishes. Both return false.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)?.show()
            } else {
                messager.showMessage(apiAvailability.getErrorString(resultCode))
                finish()
            }
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If the dialog did not return OK, availability is checked again and the activity finishes
        // only if it is still missing.
        if (requestCode == PLAY_SERVICES_RESOLUTION_REQUEST) {
            if (resultCode != Activity.RESULT_OK) {
                val apiAvailability = GoogleApiAvailability.getInstance()
                val availability = apiAvailability.isGooglePlayServicesAvailable(this)
                if (availability != ConnectionResult.SUCCESS) {
                    messager.showMessage(apiAvailability.getErrorString(availability))
                    finish()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Null when the container is empty or holds a fragment that is not a BindingFragment.
     */
    override val currentViewModel: Any?
        get() = (supportFragmentManager.findFragmentById(R.id.container) as? BindingFragment)?.model

    /**
     * A null view model removes the current fragment; otherwise a new BindingFragment replaces it,
     * and allowBack puts the change on the back stack so back returns to the previous screen.
     */
    override fun display(viewModel: Class<*>?, arguments: Bundle?, allowBack: Boolean) {
        // Ensure keyboard is cleared / hidden when changing view models.
        clearKeyboard()
        if (viewModel == null) {
            supportFragmentManager.findFragmentById(R.id.container)?.let {
                supportFragmentManager.beginTransaction()
                        .remove(it)
                        .commit()
            }
        } else {
            val transaction = supportFragmentManager.beginTransaction()
                    .replace(R.id.container, BindingFragment().apply {
                        viewModelClassName = viewModel.name
                        viewModelArguments = arguments ?: bundleOf()
                    })
            if (allowBack) transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    override fun onBackPressed() {
        clearKeyboard()
        when {
            ::navigationBinding.isInitialized && navigationBinding.drawer.isDrawerOpen(Gravity.START) -> navigationBinding.drawer.closeDrawer(Gravity.START)
            // Order matters: an open drawer is closed first, then a HandleBack view model gets the
            // press, and only then does the activity's default back run.
            currentViewModel is HandleBack -> (currentViewModel as HandleBack).onBackPressed()
            else -> super.onBackPressed()
        }
    }

    /**
     * Replaces any earlier listener; passing null only removes it. The listener throws if the
     * container is empty when the back stack changes.
     */
    override fun setOnViewModelChangedListener(listener: NavigationService.OnViewModelChangedListener?) {
        if (::viewModelChanged.isInitialized) supportFragmentManager.removeOnBackStackChangedListener(viewModelChanged)
        if (listener != null) {
            viewModelChanged = FragmentManager.OnBackStackChangedListener {
                listener.onViewModelChanged(currentViewModel ?: throw IllegalStateException())
            }
            supportFragmentManager.addOnBackStackChangedListener(viewModelChanged)
        }
    }

    /**
     * Clearing focus from a focused EditText before hiding the keyboard keeps it from reopening on
     * the old field.
     */
    private fun clearKeyboard() {
        (currentFocus as? EditText)?.clearFocus()
        hideKeyboard()
    }

    /**
     * Extra keys and request codes shared by createIntent, onCreate and the result handlers.
     */
    companion object {
        private const val ACTION_BAR_MODE = "action_bar"
        private const val NAVIGATION_MENU = "navigation_menu"
        private const val BLUETOOTH_REQUEST = 2
        const val DEFAULT_VIEW_MODEL = "default"
        private const val VIEW_MODEL = "view_model"
        private const val VIEW_MODEL_ARGUMENTS = "args"
        private const val DRAWER_OPEN = "drawer_open"
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 1

        /**
         * For example, a class annotated NavigationRoot with menuRes M gives mode "Navigation" and
         * menu M, while a class implementing only HasTitle gives "Default" and menu 0.
         */
        fun createIntent(context: Context, viewModel: Class<*>, arguments: Bundle?): Intent {
            val mode = getActionBarMode(viewModel)
            return Intent(context, FragmentActivity::class.java)
                    .putExtra(VIEW_MODEL, viewModel.name)
                    .putExtra(VIEW_MODEL_ARGUMENTS, arguments)
                    .putExtra(ACTION_BAR_MODE, mode.name)
                    .putExtra(NAVIGATION_MENU, if (mode == ActionBarMode.Navigation) viewModel.getAnnotation(NavigationRoot::class.java)?.menuRes ?: 0 else 0)
        }

        /**
         * The annotation is checked first, so an annotated class that also implements HasTitle
         * still gets Navigation.
         */
        private fun getActionBarMode(viewModel: Class<*>): ActionBarMode {
            return when {
                viewModel.getAnnotation(NavigationRoot::class.java) != null -> ActionBarMode.Navigation
                HasTitle::class.java.isAssignableFrom(viewModel) || HasMenu::class.java.isAssignableFrom(viewModel) -> ActionBarMode.Default
                else -> ActionBarMode.None
            }
        }
    }

    /**
     * Names travel through intents as strings and are parsed back with valueOf, so renaming a
     * constant breaks intents built with the old name.
     */
    private enum class ActionBarMode {
        Default, Navigation, None
    }
}
