/*
 * Reads kids mode once per subscription, then combines the DVB channel list with OTT lives that
 * follow the online state. It emits the grouped channel list again whenever either side changes.
 * Load errors from either source are logged and replaced by an empty list.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.live

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.ITrackOnlineStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.GroupedLive
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Tracks every channel shown on the EPG: the OTT lives (for the kids set in kids mode, none while
 * offline) and the DVB channels, grouped by groupingName into one [GroupedLive] per channel, DVB
 * sources first.
 */
class TrackAllGroupedLiveUseCase(
    private val repo: IxdaDorItemRepo,
    private val dvbRepo: DvbRepo,
    private val checkIsKidsMode: CheckIsKidsModeUseCase,
    private val trackOnlineState: ITrackOnlineStateUseCase,
    private val devLogger: DevLogger
) {

    /**
     * switchMap drops a pending OTT request when the online state flips. A later change of kids
     * mode is picked up only on a new subscription.
     */
    operator fun invoke(): Observable<List<GroupedLive>> =
        checkIsKidsMode().flatMapObservable { isKid ->
            val ottLives = trackOnlineState.trackOnlineStatus()
                .switchMap { isOnline ->
                    if (isOnline) repo.getAllOttLives(isKid).emptyListOnError()
                    else Observable.just(emptyList())
                }
            val dvbLives = dvbRepo.getDvbChannelList().toObservable().emptyListOnError()
            // combineLatest waits for one value from each side. groupBy keeps first-seen order, so
            // dvb [A(x)] with ott [B(y), C(x)] gives [[A, C], [B]].
            Observable.combineLatest(dvbLives, ottLives, BiFunction<List<Live>, List<Live>, List<GroupedLive>> { dvb, ott ->
                (dvb + ott)
                    .filter { it.visibleOnEpg }
                    .groupBy { it.groupingName }
                    .values
                    .map { GroupedLive(it) }
            })
        }

    /**
     * Only the inner stream ends, with an empty list, so the other source keeps feeding
     * combineLatest.
     */
    private fun Observable<List<Live>>.emptyListOnError(): Observable<List<Live>> =
        onErrorReturn { devLogger.e(LOG_TAG, it); emptyList() }

    companion object {
        private val LOG_TAG = TrackAllGroupedLiveUseCase::class.java.simpleName
    }
}
