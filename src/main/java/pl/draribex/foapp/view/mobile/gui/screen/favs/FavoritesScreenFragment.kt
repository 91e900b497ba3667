/*
 * Shows the user's favourites as a list of sections. The view model is bound to the layout, and
 * the layout's lifecycle owner is set to the view lifecycle. In onCreateView the binding is
 * inflated first, then the list adapter is built, and only then is the view model attached,
 * because setupUi reads binding. Errors from the view model are shown as general errors. A screen
 * view is reported on every start, and a tap on a section item opens the details screen for that
 * item's id.
 */
package pl.draribex.foapp.view.mobile.gui.screen.favs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.databinding.FavoritesScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.section.NotImplementedUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.OneLineSectionUiRenderer

class FavoritesScreenFragment : BaseFragment() {
    private val viewModel: FavoritesScreenViewModel by viewModel()
    private var binding: FavoritesScreenFragmentBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned here before setupUi or any other access, since every later step
        // reads it.
        binding = FavoritesScreenFragmentBinding.inflate(inflater)

        setupUi()

        binding.vm = viewModel
        // Without a lifecycle owner, LiveData used in layout expressions would not push updates
        // into the views.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed while the fragment lives on.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showGeneralError(it)
        }

    }

    override fun onStart() {
        super.onStart()
        // Because this runs in onStart, the screen view is reported again each time the fragment
        // returns to the started state, not only on first creation.
        viewModel.reportShowAppView()
    }

    private fun setupUi() {
        // Sections are rendered by their RenderType; only STATIC__ONE_LINE has a real renderer,
        // and every other type falls back to NotImplementedUiRenderer.
        binding.favouritesRecyclerView.adapter = EnumRendererAdapter.Builder<BaseSectionUi.RenderType, BaseSectionUi>()
            .diffUtilResolver(DefaultDiffCallback())
            .addRenderer(
                BaseSectionUi.RenderType.STATIC__ONE_LINE, OneLineSectionUiRenderer(clickAction = {
                    onSectionItemClicked(it)
                })
            )
            .addDefaultRenderer(NotImplementedUiRenderer())
            .build()
    }

    private fun onSectionItemClicked(item: SectionItemUi) {
        // Only the item id is passed, so the other details arguments take their defaults: type
        // null, articleId -1 and addToFav false.
        findNavController().navigate(FavoritesScreenFragmentDirections.actionGlobalDetailsScreenFragment(item.id))
    }

}
