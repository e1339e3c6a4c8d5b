package au.com.calrevex.foalapp.service

import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.databinding.ViewDataBinding
import au.com.calrevex.foalapp.NavigationRoot
import au.com.calrevex.foalapp.model.BindingMapping

/**
 * A service that allows for data bindings to be abstracted.
 */
interface BindingListService {

    /**
     * A list of data bindings to expose to Foal App.
     */
    val bindingClasses: List<Class<out ViewDataBinding>>

    /**
     * A list of viewmodels from the collected data bindings.
     */
    val viewModels: List<Class<*>>

    /**
     * A map of data bindings by view model class name.
     */
    val bindingMap: Map<String, BindingMapping<*>>

    /**
     * Returns the first view model, in bindingMap order, whose NavigationRoot matches both menuRes
     * and id, or null.
     */
    fun findMenuRoot(@MenuRes menuRes: Int, @IdRes id: Int) =
        viewModels.firstOrNull {
            // A missing annotation gives null, which "== true" treats as no match.
            it.getAnnotation(NavigationRoot::class.java)?.let { annotation ->
                annotation.menuRes == menuRes && annotation.id == id
            } == true
        }
}
