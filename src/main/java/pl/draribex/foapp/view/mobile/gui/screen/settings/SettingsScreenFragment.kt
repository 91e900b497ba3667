/*
 * Shows the settings screen as one list: a header that goes back, followed by the items the view
 * model publishes. onCreateView inflates the binding and wires both adapters before onViewCreated
 * starts observing errors and the settings items. A tapped item maps by type to a destination, an
 * external link, the consent preference center, a logout, or a not-implemented toast.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.view.mobile.databinding.SettingsScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import timber.log.Timber

class SettingsScreenFragment : BaseFragment() {
    private val viewModel: SettingsScreenViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()
    /**
     * Detaching the adapter on clear matters because both adapters are fragment fields that
     * outlive the view; setting it to null unregisters the RecyclerView from them.
     */
    private var binding by autoCleared<SettingsScreenFragmentBinding>(clearAction = {
        it.settingsListView.adapter = null
    })
    private val itemsAdapter = SettingsItemsAdapter()
    private val headerAdapter = SettingsHeaderAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsScreenFragmentBinding.inflate(inflater)
        binding.viewModel = viewModel
        setupUi()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer(::showGeneralError))
        loadData()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this screen reports the view again.
        viewModel.reportShowAppView()
    }

    private fun setupUi() {
        mainViewModel.setToolbarMode(MainViewModel.ToolbarMode.Regular)
        binding.settingsListView.adapter = ConcatAdapter(headerAdapter, itemsAdapter)
        // Tapping the header pops the back stack, returning to the previous destination.
        headerAdapter.onItemClick = { findNavController().popBackStack() }
        itemsAdapter.onItemClick = onSettingsItemClick()
    }

    /**
     * Every branch yields a NavDirections or null; the side-effect branches return null, so the
     * single navigate call at the end fires only for LOGIN and LANGUAGE.
     */
    private fun onSettingsItemClick(): (SettingsItem) -> Unit = { settingsItem ->
        val nav = when (settingsItem.type) {
            SettingsItem.SettingsType.LOGIN -> SettingsScreenFragmentDirections.actionGlobalLoginScreenFragment()
            SettingsItem.SettingsType.LOGOUT -> {
                mainViewModel.doLogout()
                null
            }
            SettingsItem.SettingsType.LANGUAGE -> SettingsScreenFragmentDirections.actionSettingsScreenFragmentToSettingsLanguageScreenFragment()
            SettingsItem.SettingsType.ABOUT_APP -> notImplemented(settingsItem.type.toString())
            SettingsItem.SettingsType.HELP_AND_CONTACT,
            SettingsItem.SettingsType.REGULATION,
            SettingsItem.SettingsType.PRIVACY_POLICY -> {
                val i = Intent(Intent.ACTION_VIEW)
                // The item's link is parsed as given and handed to whichever activity handles
                // ACTION_VIEW.
                i.data = Uri.parse(settingsItem.link)
                startActivity(i)
                null
            }
            SettingsItem.SettingsType.CONSENTS -> {
                // A new SDK instance is built from the application context on each tap and shows
                // the preference center over the hosting activity.
                OTPublishersHeadlessSDK(requireContext().applicationContext).showPreferenceCenterUI(requireActivity())
                null
            }
            else -> notImplemented(settingsItem.type.toString())
        }
        if (nav != null) findNavController().navigate(nav)
    }

    private fun loadData() {
        // Each emitted list replaces the items adapter's contents through submitList, while the
        // header adapter stays unchanged.
        viewModel.settingsItems.observe(viewLifecycleOwner) { settingsItems ->
            itemsAdapter.submitList(settingsItems)
        }
    }

    private fun notImplemented(what: String): NavDirections? {
        // Shows a long toast naming the item type and logs an error, then returns null so the
        // caller skips navigation.
        Toast.makeText(lifecycleActivity, "NOT implemented: $what", Toast.LENGTH_LONG).show()
        Timber.e("not implemented")
        return null
    }
}
