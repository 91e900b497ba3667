/*
 * Shows a search screen whose results appear as sections in a RecyclerView and whose query box
 * feeds SearchViewModel. onViewCreated sets up the toolbar, the observer and the adapter, then
 * requests the search document and makes the view model the query text listener. When
 * fetchDocumentSuccessEvent fires, the view model is told to start observing query changes.
 * Tapping a one-line section item opens product details in MainActivity. The keyboard is hidden on
 * pause, observers are removed in onDestroyView, and the query listener is detached when the
 * binding is cleared.
 */
package pl.prilatro.redcdn.portal.fragments.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.apputils.ui.EmptyViewConfig
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.apputils.ui.doAfterLayout
import pl.draribex.foapp.apputils.ui.hideKeyboard
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType
import pl.draribex.foapp.view.mobile.gui.renderer.section.NotImplementedUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.OneLineSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel
import pl.prilatro.redcdn.portal.R
import pl.prilatro.redcdn.portal.activities.MainActivity
import pl.prilatro.redcdn.portal.converter.ProductMapper
import pl.prilatro.redcdn.portal.databinding.SearchFragmentBinding
import pl.prilatro.redcdn.portal.fragments.BaseFragment
import timber.log.Timber

class SearchFragment : BaseFragment<EmptyViewConfig>() {

    // Detaches the query listener when the binding is cleared
    private var binding: SearchFragmentBinding by autoCleared(this) {
        it.search.setOnQueryTextListener(null)
    }

    private val viewModel: SearchViewModel by viewModel()

    companion object {

        @JvmStatic
        fun newInstance() = SearchFragment()

        const val TAG = "SearchFragment_TAG"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val searchView = DataBindingUtil.inflate<SearchFragmentBinding>(
            inflater,
            R.layout.search_fragment,
            container,
            false
        ).also {
            this.binding = it
            it.viewModel = viewModel
        }
        return searchView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        registerLiveData()
        initAdapter()

        viewModel.fetchSearchDocument()
        // Typing can reach the view model before the document fetch succeeds, which means before
        // startObservingSearchQueryTextChanged has been called.
        binding.search.setOnQueryTextListener(viewModel)

        // Once layout finishes, the search view is expanded. Any exception thrown there, including
        // one from reading binding, is discarded.
        view.doAfterLayout {
            runCatching { binding.search.isIconified = false }
        }
    }

    private fun initAdapter() {
        binding.searchSections.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            // Sections of type RenderType.STATIC__ONE_LINE get OneLineSectionUiRenderer with the
            // click callback below. Every other render type falls back to
            // NotImplementedUiRenderer, and DefaultDiffCallback resolves list updates.
            it.adapter = EnumRendererAdapter.Builder<RenderType, BaseSectionUi>()
                .diffUtilResolver(DefaultDiffCallback())
                .addRenderer(
                    RenderType.STATIC__ONE_LINE,
                    OneLineSectionUiRenderer(::onSectionItemClicked, true)
                )
                .addDefaultRenderer(NotImplementedUiRenderer())
                .build()
        }
    }

    private fun onSectionItemClicked(item: SectionItemUi) {
        // The cast throws if the host activity is not MainActivity, and the type mapping can also
        // throw. Either failure is shown as a general error and logged instead of crashing.
        runCatching {
            (requireActivity() as MainActivity).showProductDetails(
                item.id,
                ProductMapper.convertIxdaDorItemTypeToLegacyProductType(item.type)
            )
        }.onFailure {
            showGeneralError(it)
            Timber.e(it)
        }
    }

    private fun registerLiveData() {
        viewModel.fetchDocumentSuccessEvent.observe(viewLifecycleOwner) {
            // Each emission of the fetch success event calls startObservingSearchQueryTextChanged
            // again.
            viewModel.startObservingSearchQueryTextChanged()
        }
    }

    private fun unRegisterLiveData() {
        viewModel.fetchDocumentSuccessEvent.removeObservers(viewLifecycleOwner)
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_left_arrow_toolbar)
        binding.toolbar.setNavigationOnClickListener {
            // Navigation back is handed to MainActivity's back handling instead of popping a
            // fragment here.
            getMainActivity().onBackPressed()
        }
    }

    override fun onPause() {
        // The keyboard is hidden through the root view before the fragment pauses, so it does not
        // stay open over the next screen.
        hideKeyboard(binding.root)
        super.onPause()
    }

    override fun onDestroyView() {
        // The observer is removed while viewLifecycleOwner is still valid, which is before super
        // destroys the view.
        unRegisterLiveData()
        super.onDestroyView()
    }
}
