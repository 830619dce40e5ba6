package ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import app.core.ResourceStrings
import app.core.RadioUtils
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.cylerex.skradio.R
import com.google.android.material.textfield.TextInputEditText

/**
 * The app's dialogs (material-dialogs). Button callbacks get the dialog; dialogs whose input is
 * checked by the caller stay open until the caller dismisses them.
 */
object DialogFactory {

    /**
     * title is optional. Both buttons dismiss automatically, OK after ok has run.
     */
    private fun confirm(activity: Activity, message: String, ok: (MaterialDialog) -> Unit, title: Int? = null) =
        MaterialDialog(activity).show {
            title?.let { title(it) }
            message(text = message)
            positiveButton(R.string.dialog_ok, click = ok)
            negativeButton(R.string.dialog_cancel)
        }

    fun showAddRadioDialog(activity: Activity, save: (MaterialDialog) -> Unit) {
        MaterialDialog(activity).show {
            title(R.string.add_own_station)
            customView(R.layout.dialog_edit_radio, scrollable = true)
            positiveButton(R.string.dialog_save, click = save)
            negativeButton(R.string.dialog_cancel) { it.dismiss() }
            // Save leaves the dialog open so the caller can reject the input. Cancel therefore
            // dismisses it itself.
            noAutoDismiss()
        }
    }

    fun showEditRadioDialog(activity: Activity, view: View, save: (MaterialDialog) -> Unit, delete: (MaterialDialog) -> Unit) {
        MaterialDialog(activity).show {
            title(R.string.edit_station)
            customView(view = view, scrollable = true)
            positiveButton(R.string.dialog_save, click = save)
            // With auto-dismiss off, delete and save must close the dialog themselves. There is no
            // cancel button.
            negativeButton(R.string.dialog_delete, click = delete)
            noAutoDismiss()
        }
    }

    fun showReorderDialog(activity: Activity, list: View, ok: (MaterialDialog) -> Unit) {
        MaterialDialog(activity).show {
            title(R.string.reorder_favourites)
            customView(view = list)
            positiveButton(R.string.dialog_ok, click = ok)
            // Cancel only closes. OK runs ok, then the dialog closes.
            negativeButton(R.string.dialog_cancel)
        }
    }

    /**
     * Returned so the caller can dismiss it later.
     */
    fun showSearchDialog(activity: Activity, view: View): Dialog =
        MaterialDialog(activity).show {
            title(R.string.find_station)
            customView(view = view, scrollable = true)
            negativeButton(R.string.dialog_close)
        }

    fun showRadioChooserDialog(activity: Activity, view: View): Dialog =
        MaterialDialog(activity).show {
            customView(view = view)
            negativeButton(R.string.dialog_close)
        }

    fun showSleepTimerDialog(activity: Activity, view: View, ok: (TextInputEditText) -> Unit, onShow: () -> Unit): Dialog =
        MaterialDialog(activity).show {
            title(R.string.sleep_timer)
            customView(view = view)
            // ok gets the minutes field, not the dialog. With auto-dismiss off, the caller closes
            // the returned Dialog once the input is accepted.
            positiveButton(R.string.dialog_ok) { ok(view.findViewById(R.id.met_sleep_minutes)) }
            negativeButton(R.string.dialog_cancel) { it.dismiss() }
            noAutoDismiss()
            // Runs each time the dialog is shown.
            onShow { onShow() }
        }

    fun showConfirmDialog(activity: Activity, title: Int, message: Int, ok: (MaterialDialog) -> Unit) {
        confirm(activity, activity.getString(message), ok, title)
    }

    fun showCancelAlarmDialog(activity: Activity, ok: (MaterialDialog) -> Unit) {
        confirm(activity, activity.getString(R.string.cancel_alarm), ok)
    }

    fun showExitDialog(activity: Activity, ok: (MaterialDialog) -> Unit) {
        confirm(activity, activity.getString(R.string.exit_app), ok)
    }

    fun showPermissionRationaleDialog(activity: Activity, message: String, ok: (MaterialDialog) -> Unit) {
        confirm(activity, message, ok)
    }

    fun showPermissionDeniedDialog(activity: Activity, message: String) {
        MaterialDialog(activity).show {
            message(text = message)
            positiveButton(R.string.dialog_ok)
        }
    }

    // The two special permissions are granted on the system's settings screens.
    fun showExactAlarmSettingsDialog(activity: Activity, message: String) {
        // Cancel closes without opening the settings screen.
        confirm(activity, message, { openSettings(activity, Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM) })
    }

    fun showFullScreenIntentSettingsDialog(activity: Activity, message: String) {
        confirm(activity, message, { openSettings(activity, Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT) })
    }

    private fun openSettings(activity: Activity, action: String) {
        // The package: URI opens this app's own entry on that settings screen.
        activity.startActivity(Intent(action, Uri.parse("package:" + activity.packageName)))
    }

    // One choice of the list; the chosen index goes to onSelected.
    fun showPicker(context: Context, items: List<String>, selected: Int, onSelected: (Int) -> Unit) {
        MaterialDialog(context).show {
            // Tapping an item picks it at once; there is no positive button. selected is the
            // pre-checked index, and -1 checks none.
            listItemsSingleChoice(items = items, initialSelection = selected, waitForPositiveButton = false) { dialog, index, _ ->
                onSelected(index)
                // Dismissed after onSelected has run.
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
            // A plain Dialog: no title or buttons; back press cancels it.
            setContentView(view)
            show()
        }

    fun openStore(context: Context) {
        ResourceStrings.openUri(context, Uri.parse(RadioUtils.getStoreLink(context)))
    }

    // A message with an OK button.
    fun create(context: Context, message: Int): MaterialDialog =
        MaterialDialog(context).message(message).positiveButton(android.R.string.ok)

    // The rate-me dialog: built here, shown by its owner.
    fun createDialog(context: Context, view: View): MaterialDialog = MaterialDialog(context).customView(view = view)

    fun setPositiveButton(dialog: MaterialDialog, click: (MaterialDialog) -> Unit) {
        // Both rate buttons dismiss the dialog automatically after click has run.
        dialog.positiveButton(R.string.rate_later, click = click)
    }

    fun setNegativeButton(dialog: MaterialDialog, click: (MaterialDialog) -> Unit) {
        dialog.negativeButton(R.string.rate_never, click = click)
    }
}
