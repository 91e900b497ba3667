/*
 * Keeps the season tabs and episode rows for the seasons-and-episodes overlay in observable lists.
 * update() resets everything from the current episode. selectSeason() then switches tabs, serving
 * a cached episode list when one exists and otherwise fetching it through
 * GetSeasonEpisodesUseCase. Fetched lists are cached per season id until the next update(). Any
 * fetch still in flight is disposed when a new one starts or update() runs.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import androidx.databinding.ObservableArrayList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi
import pl.draribex.foapp.view.mobile.gui.model.progress.ProgressLoader
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.mapper.SeasonTabItemMapper
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem
import pl.draribex.foapp.view.mobile.gui.util.update
import timber.log.Timber

class PlaybackSeasonsEpisodeViewModel(private val getSeasonEpisodesUseCase: GetSeasonEpisodesUseCase) :
    BaseViewModel() {

    val closeEvent = SingleLiveEvent<Void?>()

    val seasonsUiList = ObservableArrayList<SeasonTabItem>()
    val episodesUiList = ObservableArrayList<RenderableListItem>()

    /**
     * Keyed by season id and cleared on each update(), so lists from an earlier series are never
     * served.
     */
    private val cachedSeasonIdToEpisodes = mutableMapOf<Int, List<EpisodeUi>>()
    /**
     * Stays -1 until update() runs, and fetches read it, so update() must come before
     * selectSeason().
     */
    private var seriesId: Int = -1

    /**
     * Holds the pending request so a later fetch or update() can cancel it before it overwrites
     * the list with stale episodes.
     */
    private var episodesFetch: Disposable? = null

    fun update(currentEpisode: Episode, episodes: List<Episode>, seasons: List<Season>? = null) {
        episodesFetch?.dispose()
        cachedSeasonIdToEpisodes.clear()
        seriesId = currentEpisode.serialId
        // With null seasons the existing tabs are kept unchanged, and only the episode list is
        // replaced.
        seasons?.let {
            seasonsUiList.update(
                SeasonTabItemMapper.map(
                    it,
                    currentEpisode.seasonId
                ).sortedBy { season -> season.number }
            )
        }
        // Passing the current episode id lets EpisodeUi.from mark that episode, and rows are
        // ordered by episodeNumber.
        val episodeUiList = mapEpisodes(episodes, currentEpisode.id)
        episodesUiList.update(episodeUiList)
        // Seeding the cache means reselecting the starting season shows this list again without a
        // network call.
        cachedSeasonIdToEpisodes[currentEpisode.seasonId] = episodeUiList
    }

    fun selectSeason(seasonId: Int) {
        // Copies every tab so that selected is true only for a matching id; an id that matches no
        // tab leaves every tab unselected.
        seasonsUiList.update(seasonsUiList.map { it.copy(selected = it.id == seasonId) })
        val episodesFromCacheList = cachedSeasonIdToEpisodes[seasonId]
        if (episodesFromCacheList != null) {
            episodesUiList.update(episodesFromCacheList)
        } else {
            fetchAndUpdateEpisodeList(seasonId)
        }
    }

    private fun fetchAndUpdateEpisodeList(seasonId: Int) {
        episodesFetch?.dispose()
        // A single loader row is shown while the request runs.
        episodesUiList.update(listOf(ProgressLoader()))
        episodesFetch = getSeasonEpisodesUseCase(seriesId, seasonId)
            .map { mapEpisodes(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { cachedSeasonIdToEpisodes[seasonId] = it }
            .subscribe(episodesUiList::update, {
                // On error the loader is replaced by an empty list, and nothing is cached.
                episodesUiList.update(listOf())
                Timber.e(it)
            })
            .addTo(disposables)
    }

    fun close() = closeEvent.call()

    /**
     * Fetched seasons pass no current id, so only the list built in update() gets one.
     */
    private fun mapEpisodes(
        episodes: List<Episode>,
        currentEpisodeId: Int? = null
    ): List<EpisodeUi> = EpisodeUi.from(episodes, currentEpisodeId)
        .sortedBy { it.episodeNumber }
}
