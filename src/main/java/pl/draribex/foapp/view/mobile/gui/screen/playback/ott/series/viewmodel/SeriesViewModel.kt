/*
 * Loads data for series playback through two use cases and publishes the results on the main
 * thread. getSeasonsAndCurrentEpisodes stores the episode and posts the seasons paired with the
 * current season's episodes as retained LiveData. playEpisode looks up an episode by id and emits
 * it once for playback. Failures are only logged with Timber, and each subscription is added to
 * disposables.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlin.Pair
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetEpisodeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonsAndCurrentSeasonEpisodesUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import timber.log.Timber

class SeriesViewModel(
    private val getSeasonsAndCurrentSeasonEpisodesUseCase: GetSeasonsAndCurrentSeasonEpisodesUseCase,
    private val getEpisodeByIdUseCase: GetEpisodeByIdUseCase
) : BaseViewModel() {

    /**
     * Assigned only in getSeasonsAndCurrentEpisodes, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var episode: Episode

    /**
     * Plain MutableLiveData keeps its last pair, so an observer that resubscribes receives it
     * again, unlike the one-shot playEpisodeEvent.
     */
    val seasonsAndCurrentSeasonEpisodesEvent: MutableLiveData<Pair<List<Season>, List<Episode>>> =
        MutableLiveData()

    val playEpisodeEvent = SingleLiveEvent<PlaybackableItem>()

    fun getSeasonsAndCurrentEpisodes(episode: Episode) {
        this.episode = episode
        getSeasonsAndCurrentSeasonEpisodesUseCase(episode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(seasonsAndCurrentSeasonEpisodesEvent::postValue, Timber::e)
            .addTo(disposables)
    }

    fun playEpisode(id: Int) {
        // Earlier lookups are not cancelled, so overlapping calls post their episodes in the order
        // they complete.
        getEpisodeByIdUseCase(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(playEpisodeEvent::postValue, Timber::e)
            .addTo(disposables)
    }
}
