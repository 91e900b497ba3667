/*
 * Progress dialog fragment that uses the progress_dialog layout. Back press closes it only when
 * isCancellable is true. onCancelCallback runs after every dismissal, whatever the cause.
 */
package pl.draribex.foapp.view.mobile.gui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import pl.draribex.foapp.view.mobile.R

class ProgressDialog(
    private val isCancellable: Boolean = false,
    private val onCancelCallback: (() -> Any)? = null
) : DialogFragment(R.layout.progress_dialog) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), R.style.ProgressDialog) {

            override fun onBackPressed() {
                if (isCancellable) {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCancelCallback?.invoke()
    }

    companion object {

        /**
         * Uses the defaults: the dialog cannot be closed by back press and has no callback. The
         * returned instance lets the caller dismiss it later.
         */
        fun show(activity: FragmentActivity): ProgressDialog {
            return ProgressDialog().apply { show(activity.supportFragmentManager, null) }
        }
    }
}
