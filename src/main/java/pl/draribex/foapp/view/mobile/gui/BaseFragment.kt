/*
 * Base fragment that shows errors through a snackbar delegate bound to its view, delays a progress
 * dialog, and reports visibility through onShown and onHidden. Above API 23 those hooks follow
 * onStart and onStop, otherwise onResume and onPause, so each shown call pairs with one hidden
 * call. Disposables are cleared along with the view.
 */
package pl.draribex.foapp.view.mobile.gui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import io.reactivex.disposables.CompositeDisposable

import pl.draribex.foapp.view.mobile.gui.dialog.ProgressDialog
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorPresenter
import pl.draribex.foapp.view.mobile.gui.util.error.SnackbarErrorPresenter

abstract class BaseFragment(contentLayoutId: Int = 0) : Fragment(contentLayoutId), ErrorPresenter by SnackbarErrorPresenter() {

    private var progressDialog: ProgressDialog? = null

    /**
     * The activity this fragment is attached to, or null while it is detached.
     */
    protected val lifecycleActivity: FragmentActivity?
        get() = activity

    protected val disposables = CompositeDisposable()

    /**
     * Creates the dialog only while attached, and the held reference lets hideProgressDialog
     * dismiss it.
     */
    private val showProgressDialogRunnable = Runnable { lifecycleActivity?.let { progressDialog = ProgressDialog.show(it) } }

    override fun onStart() {
        super.onStart()
        if (android.os.Build.VERSION.SDK_INT > 23) onShown()
    }

    override fun onResume() {
        super.onResume()
        if (android.os.Build.VERSION.SDK_INT <= 23) onShown()
    }

    override fun onPause() {
        super.onPause()
        // Pausing drops any pending or visible progress dialog.
        hideProgressDialog()
        if (android.os.Build.VERSION.SDK_INT <= 23)
            onHidden()
    }

    override fun onStop() {
        super.onStop()
        if (android.os.Build.VERSION.SDK_INT > 23)
            onHidden()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setErrorDisplayView(view)
    }

    override fun onDestroyView() {
        // Cleared, not disposed, so subscriptions added after the view is recreated still run.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        clearErrors()
        super.onDetach()
    }

    protected fun showProgressDialog() {
        // Waits 200 ms, so work that finishes sooner never shows the dialog; with no view there is
        // no dialog.
        view?.postDelayed(showProgressDialogRunnable, 200)
    }

    protected fun hideProgressDialog() {
        view?.removeCallbacks(showProgressDialogRunnable)
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Called when the fragment is becoming visible to the user.
     */
    open fun onShown() {}

    /**
     * Called when the fragment is no longer visible to the user.
     */
    open fun onHidden() {}
}
