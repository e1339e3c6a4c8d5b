/*
 * Takes a mare code as upper-case text and sends it to monitoringApi.addMare, passing the dialog's
 * loading state to setupNetworkCall. subscribeDefaultError gets the add-error title and a factory
 * for AddMareException, and its final callback dismisses this dialog.
 */
package au.com.calrevex.foalapp.viewmodel

import android.text.InputType
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.AddMareException
import au.com.calrevex.foalapp.service.addMare
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.monitoringApi
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.InputDialogViewModel

class AddMareDialogViewModel() : InputDialogViewModel(
  R.string.title_mare_code,
  null,
  R.string.hint_mare_code,
  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) {

  override fun confirm(enteredText: String) {
    monitoringApi
      .addMare(enteredText)
      .setupNetworkCall(loading)
      .subscribeDefaultError(
        this,
        R.string.title_error_add,
        { AddMareException() },
        {
          messager.dismissDialog(this@AddMareDialogViewModel)
        })
  }
}
