/*
 * Builds the list of data-binding classes by reading the app's layout resource names through
 * reflection and loading the generated Binding class that matches each one.
 */
package au.com.calrevex.foalapp.service

import androidx.databinding.ViewDataBinding
import au.com.calrevex.foalapp.Application
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.underscoreToCamel
import timber.log.Timber

class LayoutReflectionBindingListService(
        private val rootPackage: String? = Application::class.java.`package`?.name
) : BaseBindingListService() {
    companion object {
        /**
         * Layouts whose names start with any of these prefixes are skipped before any class
         * lookup.
         */
        private val libraryPrefixes = listOf("abc_", "design_", "notification_", "select_dialog_", "support_", "activity_", "cell_", "view_")
    }

    /**
     * Computed once when the service is constructed; loaded classes that do not extend
     * ViewDataBinding are filtered out before the cast.
     */
    override val bindingClasses: List<Class<out ViewDataBinding>> =
        R.layout::class.java.fields
                .filterNot { field -> libraryPrefixes.any { field.name.startsWith(it) } }
                .map { it.name.underscoreToCamel() }
                .mapNotNull { factoryClassName ->
                    try {
                        // The camel-cased layout name gets the Binding suffix and is looked up in
                        // the databinding subpackage of rootPackage.
                        Class.forName("${rootPackage}.databinding.${factoryClassName}Binding")
                    } catch (e: ClassNotFoundException) {
                        // A layout with no generated class is logged only when a Timber tree is
                        // planted, then dropped by mapNotNull.
                        if (Timber.treeCount() > 0) Timber.d("Could not find factory class for $factoryClassName")
                        null
                    }
                }
                .filter(ViewDataBinding::class.java::isAssignableFrom)
                .map { it.asSubclass(ViewDataBinding::class.java) }
}
