/*
 * Lets subclasses supply only a layout id, which onCreateView inflates without attaching it to the
 * container, and adds showAlert, a dialog whose OK button just dismisses it.
 */
package com.calrono.rutmath.util.base

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.calrono.rutmath.R

abstract class BaseFragment : Fragment() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    // Alert
    protected fun showAlert(title: String?, message: String?) {
        val alert = AlertDialog.Builder(requireContext())
        // A null title or message is left off the dialog rather than shown as empty.
        title?.run { alert.setTitle(this) }
        message?.run { alert.setMessage(this) }
        alert.setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
        alert.show()
    }
}
