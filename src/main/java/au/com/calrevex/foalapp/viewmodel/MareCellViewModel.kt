package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.model.Mare
import au.com.calrevex.foalapp.util.getMareManager
import au.com.calrevex.foalapp.util.getNavigation
import io.reactivex.Flowable

class MareCellViewModel(val id: String) : BaseMareViewModel() {
    /**
     * Built once, on first access, so repeated reads share one stream for this id.
     */
    override val mare: Flowable<Mare> by lazy { getMareManager().mare(id) }

    fun viewMare() {
        getNavigation().startTask(MareDetailViewModel::class.java, false, MareDetailViewModel.arguments(id))
    }
}
