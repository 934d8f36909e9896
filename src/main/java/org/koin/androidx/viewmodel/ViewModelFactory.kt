package org.koin.androidx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.koin.a
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * ViewModel Factory - used to build ViewModel from Koin definitions
 */
object ViewModelFactory : ViewModelProvider.Factory, KoinComponent {

    private var a: WeakReference<Pair<String?, ParametersDefinition>>? = null

    /**
     * Enqueues and drops the stored reference, so each parameter set serves at most one create
     * call.
     */
    private fun a() {
        a?.enqueue()
        a = null
    }

    fun b(scopeId: String?, parameters: ParametersDefinition) {
        // Held only weakly, so the parameters can be collected before create runs.
        a = WeakReference(Pair(scopeId, parameters), ReferenceQueue())
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val params = a?.get()
        a()
        // Throws IllegalStateException when b was not called or its parameters were already
        // collected.
        check(params != null) { "Can't getByClass ViewModel from ViewModelFactory with empty parameters" }
        return getKoin().get(modelClass.kotlin, null, params.second)
    }
}
