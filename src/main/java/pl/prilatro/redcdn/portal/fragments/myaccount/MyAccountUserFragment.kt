/*
 * Shows the user's account screen and turns MyAccountViewModel events into UI actions.
 * onCreateView inflates the data-binding layout and gives it the view model. onViewCreated then
 * attaches observers, wires pull-to-refresh and requests the account data. Observers toggle the
 * refresh spinner, open a URL through an app chooser, pop the back stack or show an error.
 * onDestroyView detaches every observer before the view is torn down.
 */
package pl.prilatro.redcdn.portal.fragments.myaccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.ui.EmptyViewConfig
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.databinding.MyAccountUserFragmentBinding
import pl.draribex.foapp.view.mobile.gui.screen.myaccount.viewmodel.MyAccountViewModel
import pl.prilatro.redcdn.portal.R
import pl.prilatro.redcdn.portal.fragments.BaseFragment

class MyAccountUserFragment : BaseFragment<EmptyViewConfig>() {

    private var binding: MyAccountUserFragmentBinding by autoCleared(this)

    private val viewModel: MyAccountViewModel by viewModel()

    companion object {

        @JvmStatic
        fun newInstance() = MyAccountUserFragment()

        const val TAG = "MyAccountUserFragment_TAG"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val myAccountView = DataBindingUtil.inflate<MyAccountUserFragmentBinding>(
            inflater,
            R.layout.my_account_user_fragment,
            container,
            false
        ).also {
            // The binding must be stored here because onViewCreated, showRefresh and
            // setRefreshListener all read it after this method returns.
            this.binding = it
            it.viewModel = viewModel
        }

        return myAccountView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and the refresh listener are set up before the first fetch, so events that the
        // fetch produces reach this view.
        registerLiveData()
        setRefreshListener()
        viewModel.fetchMyAccountData()
    }

    private fun registerLiveData() {
        viewModel.refreshingSwipeLayoutEvent.observe(viewLifecycleOwner) {
            showRefresh(it)
        }
        viewModel.changeSettingsRedirectEvent.observe(viewLifecycleOwner) {
            redirectToWebApp(it)
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            close()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showGeneralError(it)
        }
    }

    private fun redirectToWebApp(redirectUrl: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
        // The URL is wrapped in a chooser so the user picks the app that opens it.
        startActivity(Intent.createChooser(browserIntent, ""))
    }

    private fun close() {
        // This pops the back stack of the host activity's fragment manager, not the child fragment
        // manager.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun showRefresh(show: Boolean) {
        binding.myAccountRefreshLayout.isRefreshing = show
    }

    private fun setRefreshListener() {
        // A pull gesture runs the same fetch as the first load. The spinner stops only when
        // refreshingSwipeLayoutEvent emits false.
        binding.myAccountRefreshLayout.setOnRefreshListener { viewModel.fetchMyAccountData() }
    }

    private fun unregisterLiveData() {
        viewModel.refreshingSwipeLayoutEvent.removeObservers(viewLifecycleOwner)
        viewModel.changeSettingsRedirectEvent.removeObservers(viewLifecycleOwner)
        viewModel.closeEvent.removeObservers(viewLifecycleOwner)
        viewModel.errorLiveData.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Observers are removed while viewLifecycleOwner is still valid, which is before super
        // tears the view down.
        unregisterLiveData()
        super.onDestroyView()
    }
}
