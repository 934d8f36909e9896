package dialog

import android.app.AlertDialog
import android.content.Context

class ModeInfoDialog(context: Context, res: Int) : AlertDialog(context)
