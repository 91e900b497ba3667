/*
 * Full-screen error dialog built from an ErrorUiModel. The companion show logs the throwable and
 * maps it through ErrorTextProvider. It then stores the model and a finish flag as
 * ErrorDialogViewConfig in the arguments and shows the fragment. onViewCreated fills in the title,
 * the optional subtitle, the optional error code and the current server time, and the custom
 * Dialog keeps the system UI immersive. The button, back press and onDismiss each check
 * finishActivityOnDismiss, so when it is set, each of these finishes the host activity instead of
 * only closing the dialog.
 */
package pl.draribex.foapp.view.mobile.gui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.format.DateTimeFormatter
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.ViewConfig
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.ErrorDialogBinding
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorUiModel
import pl.draribex.foapp.view.mobile.gui.util.error.textprovider.ErrorTextProvider
import timber.log.Timber

class ErrorDialog : BaseDialogFragment<ErrorDialog.ErrorDialogViewConfig>() {

    var binding: ErrorDialogBinding by autoCleared()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ErrorDialogBinding.inflate(inflater, container, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            val errorUiModel = viewConfig.errorUiModel
            errorTitle.setText(errorUiModel.titleOrDefault)
            errorSubtitle.setText(errorUiModel.subtitle)
            // Hides the subtitle when the model gave no text or only whitespace.
            errorSubtitle.isVisible = errorSubtitle.text.isNotBlank()
            // A null or blank errorInfo gives null text, and the view is hidden below. Otherwise
            // the value is wrapped in the error_code_label string.
            errorCode.setText(errorUiModel.errorInfo?.takeIf { it.isNotBlank() }?.let {
                ResProvider.getString(R.string.error_code_label, it)
            })
            errorCode.isVisible = errorCode.text.isNotBlank()
            // Nanos are zeroed so the time shows whole seconds. The ISO separator T is replaced by
            // a space for display.
            errorTime.setText(ServerTime.asZonedDateTime().toOffsetDateTime().withNano(0).let {
                DateTimeFormatter.ISO_ZONED_DATE_TIME.format(it)
            }?.replace("T", " "))
            // With finishActivityOnDismiss set, the button ends the host activity rather than only
            // dismissing the dialog.
            dismissButton.setOnClickListener {
                if (viewConfig.finishActivityOnDismiss) {
                    lifecycleActivity?.finish()
                } else {
                    dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), R.style.ErrorDialog) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                setImmersiveWindowMode()
            }

            /**
             * Re-applies the flags each time the window regains focus, so the immersive state
             * returns after another window has taken focus.
             */
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                super.onWindowFocusChanged(hasFocus)
                if (hasFocus) {
                    setImmersiveWindowMode()
                }
            }

            private fun setImmersiveWindowMode() {
                // Hides the status and navigation bars and lays the content out behind them. The
                // sticky flag lets the bars reappear only briefly after a swipe.
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }

            override fun onBackPressed() {
                if (viewConfig.finishActivityOnDismiss) {
                    lifecycleActivity?.finish()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * When the flag is set, super.onDismiss is skipped and the activity is finished instead.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (viewConfig.finishActivityOnDismiss) {
            lifecycleActivity?.finish()
        } else {
            super.onDismiss(dialog)
        }
    }

    /**
     * Parcelable so it can travel in the arguments bundle; finishActivityOnDismiss defaults to
     * true, like show.
     */
    @Parcelize
    data class ErrorDialogViewConfig(
        val errorUiModel: ErrorUiModel,
        val finishActivityOnDismiss: Boolean = true
    ) : ViewConfig()

    companion object {
        fun show(activity: FragmentActivity, error: Throwable, finishActivityOnDismiss: Boolean = true) {
            Timber.w(error, "Throwable passed to ErrorDialog")
            ErrorTextProvider.get(error).let {
                ErrorDialog().apply {
                    appendArgs(ErrorDialogViewConfig(it, finishActivityOnDismiss))
                    // Tagged with the class simple name in the activity's support fragment
                    // manager.
                    show(activity.supportFragmentManager, ErrorDialog::class.java.simpleName)
                }
            }
        }
    }
}
