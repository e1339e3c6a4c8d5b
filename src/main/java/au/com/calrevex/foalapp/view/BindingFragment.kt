/*
 * Hosts a model whose class name and arguments come from the fragment arguments, building both
 * model and layout through a BindingMapping looked up in BindingListService. onCreate creates and
 * injects the model, onCreateView inflates the binding, and onResume attaches the model and sets
 * the activity title. The model's optional interfaces decide extra behaviour: HasMenu drives the
 * options menu, HasTitle the title, ManageSubscriptions a per-view CompositeDisposable. Work
 * started in onResume and onViewCreated is disposed in onPause and onDestroyView.
 */
package au.com.calrevex.foalapp.view

import android.os.Bundle
import android.transition.Fade
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import au.com.calrevex.foalapp.BR
import au.com.calrevex.foalapp.model.BindingMapping
import au.com.calrevex.foalapp.service.BindingListService
import au.com.calrevex.foalapp.util.items
import au.com.calrevex.foalapp.util.reactive

import com.github.salomonbrys.kodein.KodeinInjected
import com.github.salomonbrys.kodein.LazyKodein
import com.github.salomonbrys.kodein.LazyKodeinAware
import com.github.salomonbrys.kodein.android.appKodein
import com.github.salomonbrys.kodein.instance
import com.github.vmironov.jetpack.arguments.ArgumentsAware
import com.github.vmironov.jetpack.arguments.ArgumentsVar
import com.github.vmironov.jetpack.arguments.OptionalArgumentsVar

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.disposables.Disposable

class BindingFragment : Fragment(), LazyKodeinAware {

    override val kodein = LazyKodein { requireContext().appKodein() }
    private val bindingLookup: BindingListService by instance()

    var model: Any? = null
    /**
     * Resolved once, on first use, from viewModelClassName. It is null when the map has no entry,
     * and then no model or view is created.
     */
    private val factory by lazy {
        @Suppress("UNCHECKED_CAST")
        bindingLookup.bindingMap[viewModelClassName] as BindingMapping<ViewDataBinding>?
    }

    private var binding: ViewDataBinding? = null
    private var menuObserver: MenuObserver? = null
    private var titleUpdateSubscription: Disposable? = null

    private class MenuObserver(
            val menu: Menu,
            val navigationEnabled: ObservableBoolean?
    ) : androidx.databinding.Observable.OnPropertyChangedCallback() {

        @Suppress("DuplicatedCode")
        override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
            (sender as? ObservableBoolean)
                    ?.get()
                    ?.also { enabled ->
                        navigationEnabled?.set(enabled)

                        menu.items
                                .subscribe { item ->
                                    item.isEnabled = enabled
                                    // 0xFF draws an icon fully opaque; 0x44 dims it so disabled
                                    // items look disabled.
                                    item.icon?.alpha = if (enabled) 0xFF else 0x44
                                }
                    }
        }
    }

    /**
     * Read from the fragment arguments under "view_model". It must be set before onCreate, because
     * the factory lookup depends on it.
     */
    var viewModelClassName: String by ArgumentsVar(String::class.java, null, this, "view_model", null)
    var viewModelArguments: Bundle? by OptionalArgumentsVar(Bundle::class.java, null, this, "args", null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this fragment and its model across configuration changes instead of recreating the
        // model.
        retainInstance = true

        // The model is injected and handed its arguments here, before any later lifecycle step
        // reads it.
        model = factory?.createModel()
            .also { model ->
                (model as? KodeinInjected)?.inject(requireContext().appKodein())
                (model as? ArgumentsAware)?.arguments = viewModelArguments
            }

        if (model is HasMenu) {
            setHasOptionsMenu(true)
        }

        enterTransition = Slide(Gravity.RIGHT)

        exitTransition = Fade(Fade.OUT)

        reenterTransition = Fade(Fade.IN).apply {
            startDelay = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        }
    }

    /**
     * Returns no view when no model could be created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            model
                    ?.run {
                        binding = factory?.inflate(inflater, container)
                        binding?.root
                    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (model as? ManageSubscriptions)?.subscriptions = CompositeDisposable()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        (model as? HasMenu)
                ?.menuResource
                ?.also {
                    inflater.inflate(it, menu)

                    // With no menuEnabled, every item keeps a fully opaque icon and its default
                    // enabled state.
                    val enabled = (model as HasMenu).menuEnabled
                    if (enabled == null) {
                        menu.items.subscribe { item -> item.icon?.alpha = 0xFF }
                    } else {
                        MenuObserver(menu, (activity as? au.com.calrevex.foalapp.FragmentActivity)?.navigationEnabled)
                                .also { observer ->
                                    observer.onPropertyChanged(enabled, BR._all)
                                    enabled.addOnPropertyChangedCallback(observer)
                                    menuObserver = observer
                                }
                    }
                }
    }

    /**
     * Unregisters the observer so the model's ObservableBoolean no longer updates a destroyed
     * menu.
     */
    override fun onDestroyOptionsMenu() {
        menuObserver?.also { observer ->
            (model as? HasMenu)?.also { menuModel ->
                menuModel.menuEnabled?.removeOnPropertyChangedCallback(observer)
            }
        }
        menuObserver = null

        super.onDestroyOptionsMenu()
    }

    /**
     * Every item selected while the model is a HasMenu is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (model is HasMenu) {
                (model as HasMenu).onMenuItemSelected(item.itemId)
                true
            } else {
                false
            }

    @Suppress("UseIfInsteadOfWhen")
    override fun onResume() {
        super.onResume()

        model
                ?.run {
                    // The model is attached to the binding on each resume.
                    binding?.also { binding -> factory?.setModel(binding, this) }

                    if (this is HasTitle) {
                        // dynamicTitle takes precedence, then title, then titleResource. Only
                        // dynamicTitle keeps updating the title while the fragment is resumed.
                        when (val dynamicTitle = dynamicTitle) {
                            null -> requireActivity().setTitle(
                                    title ?: resources.getString(titleResource))
                            else ->
                                titleUpdateSubscription = dynamicTitle
                                        .reactive
                                        .subscribe { title ->
                                            requireActivity().title = title
                                        }
                        }
                    }
                }
    }

    /**
     * Disposing here stops title updates while paused and keeps a second subscription from piling
     * up on the next resume.
     */
    override fun onPause() {
        super.onPause()

        titleUpdateSubscription
                ?.dispose()
        titleUpdateSubscription = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding?.unbind()
        (model as? ManageSubscriptions)
                ?.subscriptions
                ?.dispose()
    }
}
