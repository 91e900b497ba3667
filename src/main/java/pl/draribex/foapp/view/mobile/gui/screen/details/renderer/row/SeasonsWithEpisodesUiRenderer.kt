/*
 * Hosts a row with two horizontal lists, one of seasons and one of that season's episodes, inside
 * a single recycler row. Both inner adapters and their renderers are built once, when the row's
 * view holder is created. Each later bind only hands the row model to the binding. Season clicks
 * report a position through clickActionSeason, and episode clicks report the tapped item through
 * clickActionEpisode. Neither callback is handled here; the owning screen does that.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.DetailsSeasonsWithEpisodesRowBinding
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.renderer.card.MediaItemWideScreenUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.SectionItemDecorator
import pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager.ScalingItemsLinearLayoutManager
import pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi
import pl.draribex.foapp.view.mobile.gui.screen.details.renderer.item.SeasonUiRenderer

/**
 * The two callbacks are captured by the inner renderers at holder creation, so every row created
 * by this renderer reports to the same pair of callbacks.
 */
class SeasonsWithEpisodesUiRenderer(
    private val clickActionEpisode: (sectionItem: SectionItemUi) -> Unit,
    private val clickActionSeason: (index: Int) -> Unit
) :
    BaseRenderer<DetailsSeasonsWithEpisodesRowBinding, SeasonRowUi>() {

    override fun onCreateViewHolderCallback(binding: DetailsSeasonsWithEpisodesRowBinding) {
        // The base class is called first, and the inner lists are then set up on the freshly
        // inflated binding.
        super.onCreateViewHolderCallback(binding)

        binding.apply {
            // Only SeasonUi items have a renderer in this adapter, and the value SeasonUiRenderer
            // passes to its click lambda goes to clickActionSeason unchanged.
            seasonLine.adapter = ClassRendererAdapter.Builder<RenderableListItem>()
                .diffUtilResolver(DefaultDiffCallback())
                .addRenderer(SeasonUi::class.java, SeasonUiRenderer { clickActionSeason(it) })
                .build()

            // Only the episode list gets the scaling layout manager; the season list keeps
            // whatever layout manager its layout gives it.
            episodeLine.layoutManager = ScalingItemsLinearLayoutManager(root.context)
            episodeLine.adapter = ClassRendererAdapter.Builder<RenderableListItem>()
                .diffUtilResolver(DefaultDiffCallback())
                .addRenderer(GenericMediaItemUi::class.java,
                    MediaItemWideScreenUiRenderer { clickActionEpisode(it) }
                )
                .build()
            // The decoration is added once per holder because this method runs at creation and not
            // on every bind, so decorations do not pile up when rows are rebound.
            episodeLine.addItemDecoration(SectionItemDecorator())
        }
    }

    override fun bindViewHolder(
        vh: BaseViewHolder<DetailsSeasonsWithEpisodesRowBinding>,
        item: SeasonRowUi
    ) {
        // This only sets the item variable of the binding; the adapters created at holder creation
        // are reused across binds.
        vh.binding.item = item
    }

    override fun getLayoutId() = R.layout.details_seasons_with_episodes_row
}
