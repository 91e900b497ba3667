/*
 * Tracks programmes for a chosen set of channels by passing them to the all-channels use case,
 * with DVB programmes loaded asynchronously.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.live

import io.reactivex.Observable
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.LiveWithProgrammeList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.GroupedLive
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live

class TrackSpecificLiveUseCase(private val trackAllLiveWithProgrammeUseCase: TrackAllLiveWithProgrammeUseCase) {

    operator fun invoke(
        channels: List<Live>,
        start: ZonedDateTime,
        end: ZonedDateTime
    ): Observable<List<LiveWithProgrammeList>> =
        trackAllLiveWithProgrammeUseCase(
            start,
            end,
            true,
            channels.map { it as? GroupedLive ?: GroupedLive(listOf(it)) })
}
