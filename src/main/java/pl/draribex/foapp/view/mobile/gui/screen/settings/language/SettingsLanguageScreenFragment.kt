/*
 * Shows a list of languages and saves the one the user picks. onCreateView inflates the binding,
 * attaches the screen view model and wires the list and save button, then onViewCreated starts
 * observing the view model's languages so each emission refills the adapter. Tapping save reads
 * the adapter's selection and passes it to the view model.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.databinding.SettingsLanguageScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel

class SettingsLanguageScreenFragment : BaseFragment() {

    private val viewModel by viewModel<SettingsScreenViewModel>()
    private val mainViewModel by sharedViewModel<MainViewModel>()

    /**
     * Assigned in onCreateView before setupUi runs, so setupUi and the click listener can read it;
     * using it before that assignment is not supported.
     */
    private var binding by autoCleared<SettingsLanguageScreenFragmentBinding>()
    /**
     * Created once per fragment instance, so the same adapter is reattached when the view is
     * recreated, and its items are replaced on each emission.
     */
    private val adapter = SettingsLanguageAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingsLanguageScreenFragmentBinding.inflate(inflater)
        binding.viewModel = viewModel
        setupUi()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    private fun setupUi() {
        // Sets the shared main view model's toolbar to Regular each time this view is built.
        mainViewModel.setToolbarMode(MainViewModel.ToolbarMode.Regular)

        binding.langListView.adapter = adapter
        binding.saveChanges.setOnClickListener {
            // If getSelectedLanguage throws, the failure is swallowed and setLanguage is not
            // called, so the tap has no effect.
            runCatching { adapter.getSelectedLanguage() }.onSuccess { viewModel.setLanguage(it) }
        }
    }

    private fun loadData() {
        // Tied to viewLifecycleOwner rather than the fragment, so updates stop when the view is
        // destroyed and begin again on the next onViewCreated.
        viewModel.languages.observe(viewLifecycleOwner, { adapter.setItems(it) })
    }
}
