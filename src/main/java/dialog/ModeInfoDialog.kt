/*
 * An AlertDialog titled rate_title that shows res as plain number text and closes through its one
 * OK button.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import com.calrono.rutmath.R

/**
 * Tells the result (res) a mode brought back to the choose-mode screen.
 */
class ModeInfoDialog(context: Context, res: Int) : AlertDialog(context) {
    init {
        setTitle(R.string.rate_title)
        setMessage(res.toString())
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
    }
}
