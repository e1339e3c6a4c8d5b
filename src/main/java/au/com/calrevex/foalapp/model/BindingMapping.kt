/*
 * Reflectively wraps a generated data binding class. It looks up the static inflate method and the
 * setModel setter once, at construction. The model type comes from setModel's parameter. Callers
 * can then build a model through its no-argument constructor and bind it to a newly inflated view.
 */
package au.com.calrevex.foalapp.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.lang.reflect.Method

@Suppress("UNCHECKED_CAST")
class BindingMapping<T : ViewDataBinding>(val bindingClass: Class<T>) {
    /**
     * Construction fails with NoSuchMethodException if the class lacks a static
     * inflate(LayoutInflater, ViewGroup, boolean).
     */
    private val inflateMethod = bindingClass.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    )

    private val setModelMethod: Method = bindingClass.methods.find { method ->
        method.name == "setModel"
    } ?: throw IllegalArgumentException("Binding class does not have a 'model' property")

    val modelClass: Class<*> = setModelMethod.parameterTypes.first()

    private val instantiateModel = try {
        modelClass.getConstructor()
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Model class ${modelClass.name} does not have a parameterless constructor", e)
    }

    fun createModel(): Any {
        return instantiateModel.newInstance()
    }

    fun inflate(inflater: LayoutInflater, container: ViewGroup?): T {
        // Passing false for attachToRoot keeps the inflated root from being added to container.
        return inflateMethod.invoke(null, inflater, container, false) as T
    }

    fun setModel(binding: ViewDataBinding, model: Any?) {
        setModelMethod.invoke(binding, model)
    }

    fun bind(inflater: LayoutInflater, container: ViewGroup?, model: Any?): T {
        return inflate(inflater, container).apply {
            setModel(this, model)
        }
    }
}
