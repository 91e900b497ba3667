/*
 * Shows the settings screen as a header followed by the settings items, and routes each tap to a
 * screen, link or dialog. The `SettingsScreenViewModel` comes from Koin and is attached to the
 * data-binding layout. Once the view exists, the fragment observes errors and the settings list,
 * feeding each emitted list to the items adapter. A screen view is reported on every start.
 */
package pl.prilatro.redcdn.portal.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

import org.koin.androidx.viewmodel.ext.android.viewModel

import pl.draribex.foapp.apputils.ui.EmptyViewConfig
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.domain.model.SettingsItem.SettingsType
import pl.draribex.foapp.view.mobile.databinding.SettingsScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsHeaderAdapter
import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsItemsAdapter
import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel
import pl.prilatro.redcdn.portal.fragments.BaseFragment
import pl.prilatro.redcdn.portal.utils.LegacySingletonsSupplier

import timber.log.Timber

class LegacySettingsScreenFragment : BaseFragment<EmptyViewConfig>()  {

    private val viewModel by viewModel<SettingsScreenViewModel>()

    /**
     * On clearing, the `ConcatAdapter` is detached from the list.
     */
    private var binding by autoCleared<SettingsScreenFragmentBinding>(clearAction = {
        it.settingsListView.adapter = null
    })

    /**
     * Both adapters are fragment fields, so they survive view recreation and are wrapped again in
     * a new `ConcatAdapter` on each `onCreateView`.
     */
    private val itemsAdapter = SettingsItemsAdapter()

    private val headerAdapter = SettingsHeaderAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsScreenFragmentBinding.inflate(inflater).apply {
            // The view model is set on the binding so the layout's binding expressions can read
            // it.
            viewModel = this@LegacySettingsScreenFragment.viewModel
        }
        setupUi()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the view lifecycle, so errors stop arriving once the view is
        // destroyed.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer(::showGeneralError))

        loadData()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen reports it again.
        viewModel.reportShowAppView()
    }

    private fun setupUi() {

        // The header renders first and the items after it, in `ConcatAdapter` order.
        binding.settingsListView.adapter = ConcatAdapter(headerAdapter, itemsAdapter)

        // Tapping the header pops this fragment off the back stack.
        headerAdapter.onItemClick = {
            parentFragmentManager.popBackStack()
        }

        itemsAdapter.onItemClick = onSettingsItemClick()

        itemsAdapter.onItemClick = onSettingsItemClick()
    }
    /**
     * Builds the click handler, which picks an action from the item's type: `LOGIN`, `LOGOUT`,
     * `ABOUT_APP` and `LANGUAGE` open screens or a dialog through `mainActivity`. Three link types
     * open `it.link`, `CONSENTS` opens the consent preference center, and any other type only gets
     * a toast.
     */
    private fun onSettingsItemClick(): (SettingsItem) -> Unit = {
        when (it.type) {
            SettingsType.LOGIN -> {
                mainActivity.showLogIn()
            }
            SettingsType.LOGOUT -> {
                mainActivity.showLogoutDialog(requireContext(), viewLifecycleOwner.lifecycle)
            }
            SettingsType.ABOUT_APP -> {
                mainActivity.showAbout()
            }
            SettingsType.LANGUAGE -> {
                mainActivity.showLanguages()
            }
            // These three types share one path and differ only in the link carried by the item.
            SettingsType.PRIVACY_POLICY, SettingsType.REGULATION, SettingsType.HELP_AND_CONTACT -> {
                LegacySingletonsSupplier.getActionHelper(requireContext()).follow(it.link)
            }
            SettingsType.CONSENTS -> {
                // Each tap creates a new SDK instance from the application context and shows the
                // preference center over the current activity.
                OTPublishersHeadlessSDK(requireContext().applicationContext).showPreferenceCenterUI(requireActivity())
            }
            else -> {
                notImplemented(it.type.toString())
            }
        }
    }

    private fun loadData() {
        // Each emission replaces the items list; the header adapter is left unchanged.
        viewModel.settingsItems.observe(viewLifecycleOwner, Observer {
            itemsAdapter.submitList(it)
        })
    }

    private fun notImplemented(what: String) {
        // The message names the unhandled type, while the log line does not.
        Toast.makeText(activity, "NOT implemented: $what", Toast.LENGTH_LONG).show()
        Timber.e("not implemented")
    }
}
