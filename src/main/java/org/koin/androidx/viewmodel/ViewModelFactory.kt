package org.koin.androidx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.koin.a
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * ViewModel Factory - used to build ViewModel from Koin definitions
 */
object ViewModelFactory : ViewModelProvider.Factory, c3.a_2 {

    private var a: WeakReference<t2.a_2>? = null

    /**
     * Enqueues and drops the stored reference, so each parameter set serves at most one create
     * call.
     */
    private fun a() {
        a?.enqueue()
        a = null
    }

    fun b(scopeId: String?, parameters: f2.a_2) {
        // Held only weakly, so the parameters can be collected before create runs.
        a = WeakReference(t2.a_2(scopeId, parameters), ReferenceQueue())
    }

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val params = a?.get()
        a()
        // Throws IllegalStateException when b was not called or its parameters were already
        // collected.
        check(params != null) { "Can't getByClass ViewModel from ViewModelFactory with empty parameters" }
        return a(params, modelClass)
    }
}
