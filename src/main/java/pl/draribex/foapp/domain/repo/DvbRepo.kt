/*
 * Provides DVB channel and programme data and a terrestrial channel scan. Channel and programme
 * queries return one-shot Single results. trackDvbProgrammeList takes the same channel ids and
 * time window but returns an Observable. The scan is started by scanDvbtChannels, which emits
 * DvbScanProgress values, and is halted through stopDvbtScan.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.dvb.DvbScanProgress
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme

interface DvbRepo {

    fun getDvbChannelsData(channelIds: List<Long>): Single<List<Live>>

    /**
     * The window runs from sinceDateTime to tillDateTime; both are non-null here.
     */
    fun getDvbProgrammeList(
        channelIds: List<Long>,
        sinceDateTime: ZonedDateTime,
        tillDateTime: ZonedDateTime
    ): Single<List<Programme>>

    fun trackDvbProgrammeList(
        channelIds: List<Long>,
        sinceDateTime: ZonedDateTime,
        tillDateTime: ZonedDateTime
    ): Observable<List<Programme>>

    fun scanDvbtChannels(): Observable<DvbScanProgress>

    /**
     * Pairs with scanDvbtChannels and returns a Completable.
     */
    fun stopDvbtScan(): Completable

    fun getDvbChannelList(): Single<List<Live>>
}
