/*
 * Base dialog fragment that carries its ViewConfig in the arguments bundle. appendArgs stores the
 * config under EXTRA_CONFIG before the dialog is shown. onCreate reads it back, or falls back to
 * getDefaultViewConfig. onViewCreated hands the root view to the Snackbar-based error presenter.
 */
package pl.draribex.foapp.view.mobile.gui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import pl.draribex.foapp.apputils.ui.ViewConfig
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorPresenter
import pl.draribex.foapp.view.mobile.gui.util.error.SnackbarErrorPresenter

abstract class BaseDialogFragment<VC : ViewConfig> : DialogFragment(), ErrorPresenter by SnackbarErrorPresenter() {

    private var _viewConfig: VC? = null
    /**
     * Throws until onCreate has set a config, either from the arguments or from the default.
     */
    protected val viewConfig
        get() = _viewConfig ?: throw RuntimeException("Missing view config!")

    /**
     * The activity this fragment is attached to, or null while it is detached.
     */
    protected val lifecycleActivity: FragmentActivity?
        get() = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _viewConfig = (this.arguments?.getParcelable("EXTRA_CONFIG") ?: getDefaultViewConfig()) as VC?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setErrorDisplayView(view)
    }

    open fun getDefaultViewConfig(): VC? = null

    fun appendArgs(viewConfig: ViewConfig) {
        // Reuses an existing arguments bundle so its other extras survive. This must run before
        // onCreate, or the config is never read.
        this.arguments = this.arguments.let { it ?: Bundle() }.apply {
            putParcelable("EXTRA_CONFIG", viewConfig)
        }
    }
}
