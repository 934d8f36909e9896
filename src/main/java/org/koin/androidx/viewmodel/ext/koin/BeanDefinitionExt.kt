package org.koin.androidx.viewmodel.ext.koin

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition

/**
 * Used to check if a BeanDefinition is a ViewModel definition
 */
internal val isViewModelDefinition :(BeanDefinition<*>) -> Boolean= { definition ->
    definition.isViewModel()
}

/**
 * If current BeanDefinition is a ViewModel definition
 */
internal fun BeanDefinition<*>.isViewModel(): Boolean {
    // True only when secondaryTypes holds exactly ViewModel::class; a subclass there does not match.
    return secondaryTypes.firstOrNull { it == ViewModel::class } != null
}
