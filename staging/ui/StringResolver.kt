// Forward declaration (../shared/DESIGN.md "Build"): the real ui.StringResolver comes with issue 9.
package ui

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

object StringResolver {
    fun showConfirmDialog(activity: Activity, title: Int, message: Int, ok: (MaterialDialog) -> Unit) {}

    fun showRadioChooserDialog(activity: Activity, view: View): Dialog = Dialog(activity)
}
