/*
 * Shows the favourites list. The view inflates a data binding wired to FavoritesScreenViewModel,
 * observes the model's error stream and fills a recycler with section renderers. Only one-line
 * static sections get a real renderer; every other render type falls back to a not-implemented
 * renderer. Item clicks and the redirect button go through MainActivity. Any failure on that path,
 * such as the fragment sitting in another activity, is logged and shown as a general error.
 */
package pl.prilatro.redcdn.portal.fragments.favs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.apputils.ui.ViewConfig
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.databinding.FavoritesScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.section.NotImplementedUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.OneLineSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.favs.FavoritesScreenViewModel
import pl.prilatro.redcdn.portal.activities.MainActivity
import pl.prilatro.redcdn.portal.converter.ProductMapper
import pl.prilatro.redcdn.portal.fragments.BaseFragment
import timber.log.Timber

class FavoritesScreenFragment : BaseFragment<ViewConfig>() {

    private val viewModel by viewModel<FavoritesScreenViewModel>()
    private var binding by autoCleared<FavoritesScreenFragmentBinding>()

    // region lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FavoritesScreenFragmentBinding.inflate(inflater)
        // Setting the view lifecycle owner lets LiveData bound in the layout update only while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so it
        // is not registered twice after the view is recreated.
        viewModel.errorLiveData.observe(viewLifecycleOwner, ::showGeneralError)
        setupUi()
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, so the app view is reported each time the screen becomes visible
        // again, not only when it is created.
        viewModel.reportShowAppView()
    }
    // endregion

    // region UI builders
    private fun setupUi() {
        binding.favouritesRecyclerView.adapter = EnumRendererAdapter.Builder<BaseSectionUi.RenderType, BaseSectionUi>()
            .diffUtilResolver(DefaultDiffCallback())
            .addRenderer(
                BaseSectionUi.RenderType.STATIC__ONE_LINE,
                OneLineSectionUiRenderer({ onSectionItemClicked(it) })
            )
            .addDefaultRenderer(NotImplementedUiRenderer())
            .build()

        // The cast throws if the host is not MainActivity; the redirect button is then hidden
        // rather than left without a listener.
        runCatching {
            val mainActivity = requireActivity() as MainActivity
            binding.redirectButton.setOnClickListener {
                mainActivity.showHome()
            }
        }.onFailure { e ->
            Timber.e(e)
            showGeneralError(e)
            binding.redirectButton.isGone = true
        }
    }
    // endregion

    // region private
    private fun onSectionItemClicked(item: SectionItemUi) {
        runCatching {
            val mainActivity = requireActivity() as MainActivity
            // Item types are converted to the legacy product type that showProductDetails takes.
            mainActivity.showProductDetails(
                item.id,
                ProductMapper.convertIxdaDorItemTypeToLegacyProductType(item.type)
            )
        }.onFailure { e ->
            showGeneralError(e)
            Timber.e(e)
        }
    }
    // endregion
}
