package org.koin.androidx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition

/**
 * ViewModel Factory - used to build ViewModel from Koin definitions
 */
object ViewModelFactory : ViewModelProvider.Factory, KoinComponent {

    private var postponedParameters: Pair<String?, ParametersDefinition>? = null

    /**
     * Drops the stored parameters, so each parameter set serves at most one create call.
     */
    private fun clearPostponedParameters() {
        postponedParameters = null
    }

    fun postponeParameters(scopeId: String?, parameters: ParametersDefinition) {
        // Held until create takes them.
        postponedParameters = Pair(scopeId, parameters)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val params = postponedParameters
        clearPostponedParameters()
        // Throws IllegalStateException when postponeParameters was not called or its parameters
        // were already taken.
        check(params != null) { "Can't getByClass ViewModel from ViewModelFactory with empty parameters" }
        return getKoin().get(modelClass.kotlin, null, params.second)
    }
}
