/*
 * Streams every channel visible on the EPG together with its OTT and DVB programmes for a time
 * window. The result is recomputed whenever the channel list or either programme source emits.
 * Channels come from the caller or from the all-channels tracker, and switchMap drops the previous
 * inner stream on each new list. OTT programmes are fetched only while online, DVB programmes are
 * tracked from their own repository, and errors in either become empty lists.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.live

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.ITrackOnlineStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.mapper.LiveIdsProgrammeMerger
import pl.draribex.foapp.domain.model.LiveWithProgrammeList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.GroupedLive
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class TrackAllLiveWithProgrammeUseCase(
    internal val repo: IxdaDorItemRepo,
    internal val dvbRepo: DvbRepo,
    internal val trackOnlineStateUseCase: ITrackOnlineStateUseCase,
    private val trackAllLiveUseCase: TrackAllGroupedLiveUseCase,
    private val devLogger: DevLogger
) {
    operator fun invoke(
        start: ZonedDateTime,
        end: ZonedDateTime,
        loadDvbProgrammesAsync: Boolean,
        channelToTrack: List<GroupedLive>? = null
    ): Observable<List<LiveWithProgrammeList>> {

        // A caller-supplied list is emitted once, so after that only the programme sources can
        // update the result.
        return (channelToTrack?.let { Observable.just(it) } ?: trackAllLiveUseCase())
            .switchMap { liveList ->
                val visibleGroupedLives = liveList.filter { it.visibleOnEpg }
                val ottLivesIds =
                    visibleGroupedLives.filter { it.hasOttSource() }.flatMap { it.getOttSourceIds() }
                val dvbLivesIds =
                    visibleGroupedLives.filter { it.hasDvbSource() }.flatMap { it.getDvbSourceIds() }

                // Queries again on each online-state emission; when offline it gives an empty list
                // at once instead of stalling the combine.
                val ottProgrammes = trackOnlineStateUseCase.trackOnlineStatus()
                    .flatMapSingle { isOnline ->
                        if (isOnline) {
                            repo.getProgrammesForOttLives(ottLivesIds, start, end)
                                .onErrorReturn { devLogger.e(LOG_TAG, it); emptyList() }
                        } else {
                            Single.just(emptyList())
                        }
                    }.emptyListOnError()
                val trackDvbProgrammes = dvbRepo.trackDvbProgrammeList(dvbLivesIds, start, end)
                    .emptyListOnError()
                    .let { programmeList ->
                        // Emit an empty DVB list first so results don't wait for DVB programmes
                        if (loadDvbProgrammesAsync) {
                            programmeList.startWith(emptyList<Programme>())
                        } else {
                            programmeList
                        }
                    }

                // The merger runs only after all three sources have emitted once, then runs again
                // on every OTT or DVB change.
                Observable.combineLatest(
                    Observable.just(visibleGroupedLives),
                    ottProgrammes,
                    trackDvbProgrammes,
                    LiveIdsProgrammeMerger()
                )
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Logs the error and emits one empty list, then completes, so the combine keeps that last
     * value instead of failing.
     */
    internal fun <T> Observable<List<T>>.emptyListOnError() =
        this.onErrorReturn { devLogger.e(LOG_TAG, it);emptyList() }

    companion object {

        private val LOG_TAG = TrackAllLiveWithProgrammeUseCase::class.java.simpleName
    }
}
