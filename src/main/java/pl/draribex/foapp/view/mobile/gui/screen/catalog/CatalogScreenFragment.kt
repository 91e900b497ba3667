/*
 * Shows a catalog screen: a vertical list of sections, each drawn by a renderer chosen by its
 * render type, plus a drop-down list of categories that filters it. View creation inflates the
 * binding, gives it the screen view model and wires both lists. Only after the view exists does it
 * ask the view model for the section named by the navigation arguments. Picking a category reloads
 * the same section label with that category's id and hides the drop-down. Tapping a section item
 * opens the details screen for that item's id.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.databinding.CatalogScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.model.CategoryUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.menu.CategoryDropDownMenuItemUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.NotImplementedUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.appinternal.ColumnsSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_advertisement.LeaderboardSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.CollectionSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.OneLineSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.TwoLinesSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.banner.RandomBannerSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import timber.log.Timber
import androidx.navigation.fragment.navArgs

class CatalogScreenFragment : BaseFragment() {

    private val viewModel: CatalogScreenViewModel by viewModel()
    /**
     * Obtained through sharedViewModel rather than viewModel, so changes such as toolbarMode reach
     * state shared beyond this fragment.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    private var binding by autoCleared<CatalogScreenFragmentBinding>()

    /**
     * Navigation arguments give the toolbar title, the section label and the starting category id.
     */
    private val args by navArgs<CatalogScreenFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's data-binding variable gets this screen's view model so layout expressions
        // can read from it.
        binding = CatalogScreenFragmentBinding.inflate(inflater).apply {
            this.viewModel = this@CatalogScreenFragment.viewModel
        }

        // Runs before onViewCreated, so both lists already have their adapters and layout managers
        // when loadData requests content.
        setupUi()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    private fun setupUi() {
        // The toolbar shows the title passed in the navigation arguments, not a fixed string.
        mainViewModel.toolbarMode = MainViewModel.ToolbarMode.WithTitle(args.screenTitle)
        setupUiSectionList()
        setupUiCategoryList()
        setupUiSelectedCategory()
    }

    private fun setupUiSelectedCategory() {
        // Tapping the current category only reveals the category list; onCategoryItemClicked hides
        // it again after a choice.
        binding.selectedCategoryContainer.setOnClickListener {
            binding.categoriesList.visibility = View.VISIBLE
        }
    }

    private fun setupUiSectionList() {
        // Each render type maps to a renderer instance. Several types share a renderer class:
        // STATIC__ONE_LINE and SUBSCRIBER_FAVORITE__ONE_LINE each get their own
        // OneLineSectionUiRenderer. Item clicks from most renderers go to onSectionItemClicked.
        // The banner receives an empty action, and the leaderboard renderer is built without a
        // click handler. A section whose type has no entry here falls through to
        // NotImplementedUiRenderer.
        val adapter = EnumRendererAdapter.Builder<BaseSectionUi.RenderType, BaseSectionUi>()
            .diffUtilResolver(DefaultDiffCallback())
            .addRenderer(
                BaseSectionUi.RenderType.STATIC__BANNER,
                // Banner clicks are ignored
                RandomBannerSectionUiRenderer(clickAction = {
                })
            )
            .addRenderer(
                BaseSectionUi.RenderType.STATIC__ONE_LINE,
                OneLineSectionUiRenderer(this::onSectionItemClicked)
            )
            .addRenderer(
                BaseSectionUi.RenderType.STATIC__TWO_LINES,
                TwoLinesSectionUiRenderer(this::onSectionItemClicked)
            )
            .addRenderer(
                BaseSectionUi.RenderType.ADVERTISEMENT__ONE_LINE,
                OneLineSectionUiRenderer(this::onSectionItemClicked)
            )
            .addRenderer(
                BaseSectionUi.RenderType.ADVERTISEMENT__TWO_LINES,
                TwoLinesSectionUiRenderer(this::onSectionItemClicked)
            )
            .addRenderer(
                BaseSectionUi.RenderType.STATIC__COLLECTION,
                CollectionSectionUiRenderer(this::onSectionItemClicked)
            )
            .addRenderer(
                BaseSectionUi.RenderType.SUBSCRIBER_WATCHED__ONE_LINE,
                OneLineSectionUiRenderer(this::onSectionItemClicked)
            )
            .addRenderer(
                BaseSectionUi.RenderType.SUBSCRIBER_FAVORITE__ONE_LINE,
                OneLineSectionUiRenderer(this::onSectionItemClicked)
            )
            .addRenderer(
                BaseSectionUi.RenderType.ADVERTISEMENT__LEADERBOARD,
                LeaderboardSectionUiRenderer()
            )
            .addRenderer(
                BaseSectionUi.RenderType.APP_INTERNAL__COLUMNS,
                ColumnsSectionUiRenderer(this::onSectionItemClicked)
            )
            .addDefaultRenderer(NotImplementedUiRenderer())
            .build()

        binding.rowsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            // Keeps up to 25 off-screen row views in the cache, on top of the RecyclerView's
            // default handling.
            setItemViewCacheSize(25)
        }
    }

    private fun setupUiCategoryList() {
        // Only CategoryUi items have a renderer registered, and every row click goes to
        // onCategoryItemClicked.
        val adapter = ClassRendererAdapter.Builder<RenderableListItem>()
            .diffUtilResolver(DefaultDiffCallback())
            .addRenderer(
                CategoryUi::class.java,
                CategoryDropDownMenuItemUiRenderer(this::onCategoryItemClicked)
            )
            .build()

        binding.categoriesList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
    }

    private fun loadData() {
        // The first load uses the category id from the arguments; later loads replace it with the
        // chosen category's id.
        viewModel.setSection(args.label, args.categoryId)
    }

    private fun onSectionItemClicked(item: SectionItemUi) {
        Timber.d("onSectionItemClicked ${item.id} ${item.title}")

        // The generated directions carry the item's id as the argument for the details screen.
        val directions =
            CatalogScreenFragmentDirections.actionCatalogScreenFragmentToDetailsScreenFragment(item.id)

        findNavController().navigate(directions)
    }

    private fun onCategoryItemClicked(categoryUi: CategoryUi) {
        // The section label stays fixed while the category changes. For example, choosing a
        // category with id 7 reloads args.label with 7, and the list then collapses.
        viewModel.setSection(args.label, categoryUi.id)
        binding.categoriesList.visibility = View.GONE
    }
}
