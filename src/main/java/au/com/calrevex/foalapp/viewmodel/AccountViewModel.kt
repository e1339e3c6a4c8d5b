package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.HandleBack
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.DefaultArgumentsAware
import au.com.calrevex.foalapp.util.DefaultKodeinInjected
import au.com.calrevex.foalapp.util.DefaultManageSubscriptions
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.resource
import au.com.calrevex.foalapp.view.HasTitle
import au.com.calrevex.foalapp.view.ManageSubscriptions
import com.github.salomonbrys.kodein.KodeinInjected
import com.github.vmironov.jetpack.arguments.ArgumentsAware

// Picks the default implementation for the delegated interface
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> defaultImplementation(): T = when (T::class.java) {
  // Only these three interfaces have defaults; any other type argument throws when the view model
  // is built.
  KodeinInjected::class.java -> DefaultKodeinInjected() as T
  ArgumentsAware::class.java -> DefaultArgumentsAware() as T
  ManageSubscriptions::class.java -> DefaultManageSubscriptions() as T
  else -> throw Exception()
}

/**
 * Each instance gets its own default delegates, and its title comes from a string resource.
 */
class AccountViewModel() :
  KodeinInjected by defaultImplementation<KodeinInjected>(),
  ArgumentsAware by defaultImplementation<ArgumentsAware>(),
  HasTitle by resource(R.string.title_account),
  HandleBack {
  /**
   * Opens the delete confirmation dialog with no arguments and no extra option.
   */
  fun deleteAccount() = messager.showDialog(DeleteAccountViewModel::class.java, null, null)
  override fun onBackPressed() = navigation.back()
}
