/*
 * Implements DvbRepo without any DVB back end. Every query returns an empty list at once. The two
 * scan methods throw NotImplementedError as soon as they are called.
 */
package pl.draribex.foapp.data.source.dvb

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.dvb.DvbScanProgress
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.DvbRepo

class DvbRepoStubImpl : DvbRepo {
    /**
     * The throw happens on the call itself rather than inside the returned stream, so callers
     * cannot handle it through onError.
     */
    override fun scanDvbtChannels(): Observable<DvbScanProgress> {
        throw NotImplementedError("scanDvbtChannels() should not be called for a Stub implementation of DvbRepo")
    }

    override fun stopDvbtScan(): Completable {
        throw NotImplementedError("stopDvbtScan() should not be called for a Stub implementation of DvbRepo")
    }

    override fun getDvbChannelList(): Single<List<Live>> {
        return Single.just(listOf())
    }

    override fun getDvbChannelsData(channelIds: List<Long>): Single<List<Live>> {
        return Single.just(listOf())
    }

    override fun getDvbProgrammeList(channelIds: List<Long>, sinceDateTime: ZonedDateTime, tillDateTime: ZonedDateTime): Single<List<Programme>> {
        return Single.just(listOf())
    }

    override fun trackDvbProgrammeList(channelIds: List<Long>, sinceDateTime: ZonedDateTime, tillDateTime: ZonedDateTime): Observable<List<Programme>> {
        // Emits one empty list and completes, with no later updates.
        return Observable.just(listOf())
    }
}
