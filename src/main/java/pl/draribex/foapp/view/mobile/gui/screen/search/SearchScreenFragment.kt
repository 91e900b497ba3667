/*
 * Shows the search screen: it inflates a data-bound layout tied to SearchViewModel, hides the
 * shared main toolbar and lists result sections through an adapter that picks a renderer by
 * section render type. Once the view exists, it asks the view model to fetch the search document.
 * When the success event fires, the view model starts watching query text changes. The view model
 * itself listens to the search field, so typed text goes straight to it. Tapping a one-line
 * section item opens the details screen for that item's id.
 */
package pl.draribex.foapp.view.mobile.gui.screen.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.databinding.SearchScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.section.NotImplementedUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.OneLineSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel

class SearchScreenFragment : BaseFragment() {

    private val viewModel by viewModel<SearchViewModel>()
    private val mainViewModel by sharedViewModel<MainViewModel>()

    /**
     * The cleanup lambda removes the view model as the search field's query listener when the
     * binding is cleared.
     */
    private var binding: SearchScreenFragmentBinding by autoCleared {
        it.search.setOnQueryTextListener(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchScreenFragmentBinding.inflate(inflater)
        // Lets the layout's data-binding expressions read state from the view model.
        binding.viewModel = viewModel
        setupUi()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
        // The listener is attached after loadData, so typed queries reach the view model only once
        // the fetch has been started.
        binding.search.setOnQueryTextListener(viewModel)
    }

    private fun setupUi() {
        // The toolbar mode lives in the activity-scoped shared view model, so this setting affects
        // the whole host screen, not just this fragment.
        mainViewModel.toolbarMode = MainViewModel.ToolbarMode.Hidden
        // Sections of type STATIC__ONE_LINE use the clickable one-line renderer; any other render
        // type falls back to NotImplementedUiRenderer.
        binding.searchSections.adapter = EnumRendererAdapter.Builder<BaseSectionUi.RenderType, BaseSectionUi>()
            .diffUtilResolver(DefaultDiffCallback())
            .addRenderer(BaseSectionUi.RenderType.STATIC__ONE_LINE, OneLineSectionUiRenderer(::onSectionItemClicked))
            .addDefaultRenderer(NotImplementedUiRenderer())
            .build()
    }

    private fun onSectionItemClicked(item: SectionItemUi) {
        // Passes only the id, so type, articleId and addToFav take their defaults of null, -1 and
        // false.
        findNavController().navigate(SearchScreenFragmentDirections.actionGlobalDetailsScreenFragment(item.id))
    }

    private fun loadData() {
        // Query observation starts only after the document fetch succeeds; the observer is
        // registered before the fetch is triggered.
        viewModel.fetchDocumentSuccessEvent.observe(viewLifecycleOwner) { viewModel.startObservingSearchQueryTextChanged() }
        viewModel.fetchSearchDocument()
    }
}
