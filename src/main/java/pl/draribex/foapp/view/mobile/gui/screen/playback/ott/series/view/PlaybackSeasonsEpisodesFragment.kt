/*
 * Shows a horizontal row of season tabs and a horizontal row of episodes during series playback,
 * using two view models shared with the host activity. Each value of SeriesViewModel's
 * seasonsAndCurrentSeasonEpisodesEvent is forwarded to PlaybackSeasonsEpisodeViewModel.update. The
 * layout is bound to that view model, and this class never submits list data to the adapters
 * itself. Tapping a season tab calls selectSeason, and tapping an episode asks SeriesViewModel to
 * play it. onCreateView must set the binding before onViewCreated configures the lists, because
 * both list setups read it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.PlaybackSeasonsEpisodesBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi
import pl.draribex.foapp.view.mobile.gui.model.progress.ProgressLoader
import pl.draribex.foapp.view.mobile.gui.renderer.progress.HorizontalProgressRenderer
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.EpisodePlaybackItemRenderer
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.SeasonTabItemRenderer
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel
import pl.draribex.foapp.view.mobile.gui.views.rv_decorator.HorizontalListSectionItemDecorator

class PlaybackSeasonsEpisodesFragment : BaseFragment() {

    /**
     * The binding is held through autoCleared, which receives doOnClear as its clear action.
     */
    private var binding: PlaybackSeasonsEpisodesBinding by autoCleared { doOnClear() }

    private val seasonsEpisodesViewModel: PlaybackSeasonsEpisodeViewModel by sharedViewModel()
    private val seriesViewModel: SeriesViewModel by sharedViewModel()

    /**
     * Kept as a field so that doOnClear removes the same instance that initEpisodesList adds.
     */
    private val horizontalListSectionItemDecorator = HorizontalListSectionItemDecorator()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.playback_seasons_episodes,
            container,
            false
        )
        // The layout reads its state from this view model through data binding.
        binding.viewModel = seasonsEpisodesViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even if the
        // fragment itself lives on.
        seriesViewModel.seasonsAndCurrentSeasonEpisodesEvent.observe(viewLifecycleOwner, Observer {
            // Each event value destructures into the seasons and the current season's episodes.
            val (seasons, currentSeasonEpisodes) = it
            // The episode currently held by SeriesViewModel is passed along with the new seasons
            // and episodes.
            seasonsEpisodesViewModel.update(seriesViewModel.episode, currentSeasonEpisodes, seasons)
        })

        initSeasonsList()
        initEpisodesList()
    }

    private fun initSeasonsList() {
        binding.seasonsList.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // Items are routed to renderers by class, and only SeasonTabItem is registered for
            // this list. DefaultDiffCallback decides how updates are applied.
            adapter = ClassRendererAdapter.Builder<RenderableListItem>()
                .diffUtilResolver(DefaultDiffCallback())
                .addRenderer(
                    SeasonTabItem::class.java,
                    SeasonTabItemRenderer {
                        // Only the tapped tab's id reaches the view model.
                        seasonsEpisodesViewModel.selectSeason(it.id)
                    }
                )
                .build()
        }
    }

    private fun initEpisodesList() {
        binding.episodeList.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // Episode rows and a ProgressLoader row share this list, and each type has its own
            // renderer.
            adapter = ClassRendererAdapter.Builder<RenderableListItem>()
                .diffUtilResolver(DefaultDiffCallback())
                .addRenderer(
                    EpisodeUi::class.java,
                    EpisodePlaybackItemRenderer {
                        // Playback goes through SeriesViewModel, not the seasons and episodes view
                        // model.
                        seriesViewModel.playEpisode(it.episodeId)
                    }
                )
                .addRenderer(
                    ProgressLoader::class.java,
                    HorizontalProgressRenderer()
                )
                .build()
            addItemDecoration(horizontalListSectionItemDecorator)
        }
    }

    private fun doOnClear() {
        // Detaches the decorator instance that initEpisodesList added to the episode list.
        binding.episodeList.removeItemDecoration(horizontalListSectionItemDecorator)
    }

    companion object {
        const val FRAGMENT_TAG = "PlaybackSeasonsEpisodesFragment"

        /**
         * Takes no arguments, because the screen gets its data from the shared view models.
         */
        fun newInstance(): PlaybackSeasonsEpisodesFragment {
            return PlaybackSeasonsEpisodesFragment()
        }
    }
}
