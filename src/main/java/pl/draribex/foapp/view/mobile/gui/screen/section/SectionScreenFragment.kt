/*
 * Shows one section screen as a vertical list of rows, each drawn by a renderer picked by its
 * render type. onCreateView inflates the binding, hands the layout the screen view model and
 * builds the list adapter. onViewCreated then passes the navigation arguments to that view model.
 * Item clicks navigate to the details screen, and alphabet index clicks go back to the view model
 * as the selected character.
 */
package pl.draribex.foapp.view.mobile.gui.screen.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.databinding.SectionScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType
import pl.draribex.foapp.view.mobile.gui.renderer.section.NotImplementedUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.appinternal.AlphabetIndexSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_advertisement.LeaderboardSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.CollectionSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.OneLineSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.TwoLinesSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.banner.RandomBannerSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel.ToolbarMode

import timber.log.Timber

class SectionScreenFragment : BaseFragment() {

    private val viewModel: SectionScreenViewModel by viewModel()
    /**
     * Scoped to the host activity, so changes made here, such as the toolbar mode, affect the
     * other screens that share it.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()
    /**
     * Assigned in onCreateView before setupUi reads it.
     */
    private var binding: SectionScreenFragmentBinding by autoCleared()
    private val args: SectionScreenFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SectionScreenFragmentBinding.inflate(inflater)
        // Gives the layout's data-binding expressions this screen's view model.
        binding.viewModel = viewModel
        setupUi()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, after setupUi has attached the adapter, so the section is
        // set again whenever the view is rebuilt.
        loadData()
    }

    private fun setupUi() {
        // Set on every view creation because the shared model may still hold the mode another
        // screen chose.
        mainViewModel.toolbarMode = ToolbarMode.Regular

        // Several render types reuse one renderer class with the same click handler. Any type not
        // registered falls back to NotImplementedUiRenderer. The banner gets an empty click lambda
        // and the leaderboard no callback, so clicks on them do nothing here.
        val adapter = EnumRendererAdapter.Builder<RenderType, BaseSectionUi>()
            .diffUtilResolver(DefaultDiffCallback())
            .addRenderer(RenderType.STATIC__BANNER, RandomBannerSectionUiRenderer { })
            .addRenderer(RenderType.STATIC__ONE_LINE, OneLineSectionUiRenderer(this::onSectionItemClicked))
            .addRenderer(RenderType.STATIC__TWO_LINES, TwoLinesSectionUiRenderer(this::onSectionItemClicked))
            .addRenderer(RenderType.STATIC__COLLECTION, CollectionSectionUiRenderer(this::onSectionItemClicked))
            .addRenderer(RenderType.APP_INTERNAL__ALPHABET_INDEXED, AlphabetIndexSectionUiRenderer(this::onIndexCharClicked, this::onSectionItemClicked))
            .addRenderer(RenderType.SUBSCRIBER_WATCHED__ONE_LINE, OneLineSectionUiRenderer(this::onSectionItemClicked))
            .addRenderer(RenderType.SUBSCRIBER_FAVORITE__ONE_LINE, OneLineSectionUiRenderer(this::onSectionItemClicked))
            .addRenderer(RenderType.ADVERTISEMENT__TWO_LINES, TwoLinesSectionUiRenderer(this::onSectionItemClicked))
            .addRenderer(RenderType.ADVERTISEMENT__LEADERBOARD, LeaderboardSectionUiRenderer())
            .addRenderer(RenderType.RELATED_CLIPS__ONE_LINE, OneLineSectionUiRenderer(this::onSectionItemClicked))
            .addDefaultRenderer(NotImplementedUiRenderer())
            .build()

        binding.rowsList.layoutManager = LinearLayoutManager(requireContext())
        binding.rowsList.adapter = adapter
        // Keeps up to 25 off-screen row views before recycling, so rows scrolled back into view
        // need not be rebound.
        binding.rowsList.setItemViewCacheSize(25)
    }

    private fun loadData() {
        // Both values come from the navigation arguments this screen was opened with.
        viewModel.setSection(
            label = args.label,
            showAlphabetSection = args.showAlphabetSection
        )
    }

    private fun onSectionItemClicked(item: SectionItemUi) {
        Timber.d("onSectionItemClicked ${item.id} ${item.title}")

        // Only the item's id is passed on; the details screen gets nothing else from this list.
        val directions = SectionScreenFragmentDirections.actionSectionFragmentToDetailsScreenFragment(item.id)
        findNavController().navigate(directions)
    }

    private fun onIndexCharClicked(indexChar: String) {
        // The alphabet renderer reports the tapped character as a String, which is passed on
        // unchanged.
        viewModel.setSelectedIndexChar(indexChar)
    }
}
