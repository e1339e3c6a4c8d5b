/*
 * Handles the prompt shown when the API reports SUBSCRIPTION_EXPIRED. Confirming reads the user's
 * credit count once, then opens either credit allocation or the no-time prompt. The companion
 * transformer makes that API error open this prompt.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.model.ApiError
import au.com.calrevex.foalapp.model.ApiErrorException
import au.com.calrevex.foalapp.model.parseAppError
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.moshi
import au.com.calrevex.foalapp.util.user
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.PromptDialogViewModel

import com.github.salomonbrys.kodein.KodeinInjected

import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.functions.Cancellable

class NoAssignedCreditPromptViewModel : PromptDialogViewModel(ApiError.Code.SUBSCRIPTION_EXPIRED.titleResource, ApiError.Code.SUBSCRIPTION_EXPIRED.messageResource), Cancellable {

  override fun confirm() {
    user.credits().firstOrError().subscribeDefaultError(this) {
      messager.dismissDialog(this)
      // Integer division by 7, so 13 credits give 1 and the allocation dialog opens, while 6 give
      // 0 and lead to NoTimePromptViewModel.
      val days = it / 7
      if (days > 0) {
        messager.showDialog(AllocateCreditViewModel::class.java, AllocateCreditViewModel.arguments(days), null)
      } else {
        messager.showDialog(NoTimePromptViewModel::class.java, null, null)
      }
    }
  }

  companion object {
    fun handleNoCredit(viewModel: KodeinInjected): CompletableTransformer {
      return CompletableTransformer { o ->
        o.onErrorResumeNext { throwable ->
          val error = throwable.parseAppError(viewModel.moshi)
          // A matching error completes normally once the dialog has been shown, so downstream sees
          // success. Any other error is passed on as the original throwable.
          return@onErrorResumeNext if (error is ApiErrorException && error.code === ApiError.Code.SUBSCRIPTION_EXPIRED) {
            Completable.fromAction { viewModel.messager.showDialog(NoAssignedCreditPromptViewModel::class.java, null, null) }
          } else Completable.error(throwable)
        }
      }
    }
  }
}
