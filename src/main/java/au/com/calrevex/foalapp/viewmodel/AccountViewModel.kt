/*
 * Backs the account screen: its title comes from a string resource, a delete request opens the
 * delete-account dialog through the messager with no arguments, and a back press is handed to
 * navigation.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.HandleBack
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.default
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.resource
import au.com.calrevex.foalapp.view.HasTitle
import com.github.salomonbrys.kodein.KodeinInjected
import com.github.vmironov.jetpack.arguments.ArgumentsAware

class AccountViewModel() :
  KodeinInjected by default(),
  ArgumentsAware by default(),
  HasTitle by resource(R.string.title_account),
  HandleBack {
  fun deleteAccount() = messager.showDialog(DeleteAccountViewModel::class.java, null, null)
  override fun onBackPressed() = navigation.back()
}
