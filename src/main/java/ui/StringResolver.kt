package ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.RadioUtils
import app.core.ResourceStrings
import com.cylerex.skradio.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItemsSingleChoice

/**
 * The app's dialogs (material-dialogs). Button callbacks get the dialog.
 */
object StringResolver {

    fun showConfirmDialog(activity: Activity, title: Int, message: Int, ok: (MaterialDialog) -> Unit) {
        MaterialDialog(activity).show {
            title(title)
            message(message)
            positiveButton(android.R.string.ok, click = ok)
            negativeButton(android.R.string.cancel)
        }
    }

    // One choice of the list; the chosen index goes to onSelected.
    fun showPicker(context: Context, items: List<String>, selected: Int, onSelected: (Int) -> Unit) {
        MaterialDialog(context).show {
            listItemsSingleChoice(items = items, initialSelection = selected, waitForPositiveButton = false) { dialog, index, _ ->
                onSelected(index)
                dialog.dismiss()
            }
        }
    }

    fun showRecyclerDialog(context: Context, list: RecyclerView) {
        MaterialDialog(context).show {
            customView(view = list)
            positiveButton(android.R.string.ok)
        }
    }

    // A plain dialog holding the view; its owner dismisses it.
    fun showPopup(context: Context, view: View): Dialog =
        Dialog(context).apply {
            setContentView(view)
            show()
        }

    fun openStore(context: Context) {
        ResourceStrings.openUri(context, Uri.parse(RadioUtils.getPrimaryLabel(context)))
    }

    // A message with an OK button.
    fun create(context: Context, message: Int): MaterialDialog =
        MaterialDialog(context).message(message).positiveButton(android.R.string.ok)

    // The rate-me dialog: built here, shown by its owner.
    fun createDialog(context: Context, view: View): MaterialDialog = MaterialDialog(context).customView(view = view)

    fun setPositiveButton(dialog: MaterialDialog, click: (MaterialDialog) -> Unit) {
        dialog.positiveButton(R.string.rate_later, click = click)
    }

    fun setNegativeButton(dialog: MaterialDialog, click: (MaterialDialog) -> Unit) {
        dialog.negativeButton(R.string.rate_never, click = click)
    }
}
