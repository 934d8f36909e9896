/*
 * Collects Rx subscriptions passed through addDisposable into one CompositeDisposable and disposes
 * all of them when the ViewModel is cleared.
 */
package com.calrono.rutmath.util.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class DisposableViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    fun addDisposable(factory: () -> Disposable) {
        disposables.add(factory())
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
