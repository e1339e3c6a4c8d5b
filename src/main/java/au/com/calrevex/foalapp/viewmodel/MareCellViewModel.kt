/*
 * Backs one mare row: the mare stream is built lazily from the id on first use, and viewMare()
 * opens that mare's details in a new task.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.model.Mare
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.navigation
import io.reactivex.Flowable

class MareCellViewModel(val id: String) : BaseMareViewModel() {
    override val mare: Flowable<Mare> by lazy { mareManager.mare(id) }

    fun viewMare() {
        navigation.startTask(MareDetailViewModel::class.java, false, MareDetailViewModel.arguments(id))
    }
}
