/*
 * Lists week counts from 1 up to a capped maximum for allocating credit, optionally for one mare.
 * Picking an entry closes this list and opens a confirmation dialog with the chosen weeks and the
 * mare id. The bundle built by arguments is read back by the delegated properties, so both must
 * use the same keys.
 */
package au.com.calrevex.foalapp.viewmodel

import android.os.Bundle
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.default
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.resources
import au.com.calrevex.foalapp.view.ListDialogViewModel
import com.github.salomonbrys.kodein.KodeinInjected
import com.github.vmironov.jetpack.arguments.ArgumentsAware
import com.github.vmironov.jetpack.arguments.ArgumentsVar
import com.github.vmironov.jetpack.arguments.OptionalArgumentsVar
import io.reactivex.functions.Cancellable
import kotlin.math.min

class AllocateCreditViewModel() :
  KodeinInjected by default(),
  ArgumentsAware by default(),
  Cancellable,
  ListDialogViewModel {

  companion object {
    private const val WEEKS = "weeks"
    private const val ID = "id"

    fun arguments(maxWeeks: Int = 5, mareId: String? = null) = Bundle().apply {
      if (mareId != null) putString(ID, mareId)
      // Caps the count at 52, so arguments(60) stores 52 and arguments(3) stores 3. A value below
      // 1 leaves values as an empty list.
      putInt(WEEKS, min(MAX_MAX_WEEKS, maxWeeks))
    }

    private const val MAX_MAX_WEEKS: Int = 52
  }

  private val id: String? by OptionalArgumentsVar<String>(String::class.java, null, this, ID, null)
  private val maxWeeks: Int by ArgumentsVar<Int>(Int::class.javaObjectType, null, this, WEEKS, null)
  override val title: Int = R.string.title_prompt_allocate_time

  /**
   * Index i of labels maps to values[i], which is i + 1 weeks, and confirm relies on that shared
   * order.
   */
  private val values: List<Int> by lazy {
    (1..maxWeeks).toList()
  }

  override val labels: List<String>
    get() = values.map {
      resources.getQuantityString(R.plurals.display_weeks, it, it)
    }

  override fun confirm(index: Int) {
    // Open confirm
    messager.dismissDialog(this)
    messager.showDialog(
      ConfirmAllocateCreditViewModel::class.java,
      ConfirmAllocateCreditViewModel.arguments(values[index], id),
      null)
  }

  override fun cancel() {}
}
