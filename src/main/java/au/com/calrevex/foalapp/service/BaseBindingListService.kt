/*
 * Maps each usable binding class to its BindingMapping, keyed by model class name, and lists those
 * models lazily.
 */
package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.model.BindingMapping

/**
 * A base implementation of a BindingListService.
 */
abstract class BaseBindingListService : BindingListService {

    override val bindingMap by lazy {
        bindingClasses.mapNotNull {
            // Bindings whose BindingMapping constructor rejects them are skipped.
            try { BindingMapping(it) } catch (_: IllegalArgumentException) { null }
        }.associateBy({ it.modelClass.name }, { it })
    }

    override val viewModels by lazy {
        bindingMap.values.map { it.modelClass }
    }
}
