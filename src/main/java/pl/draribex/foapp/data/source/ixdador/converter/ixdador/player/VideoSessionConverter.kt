/*
 * Converts a video session response into the domain VideoSession field by field, substituting the
 * matching field of VideoSession.EMPTY for each null, so a partial response still yields a
 * complete object.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.player

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.VideoSessionPojo
import pl.draribex.foapp.domain.model.player.VideoSession

object VideoSessionConverter : Converter<Nothing, VideoSessionPojo, VideoSession> {
    /**
     * Fields fall back independently: a response with only videoSessionId set keeps that id and
     * takes every other value from EMPTY.
     */
    override fun pojoToDomain(pojoModel: VideoSessionPojo) = VideoSession(
        id = pojoModel.videoSessionId ?: VideoSession.EMPTY.id,
        now = pojoModel.now ?: VideoSession.EMPTY.now,
        till = pojoModel.till ?: VideoSession.EMPTY.till,
        prolongUrl = pojoModel.prolongUrl ?: VideoSession.EMPTY.prolongUrl,
        prolongInterval = pojoModel.prolongInterval ?: VideoSession.EMPTY.prolongInterval,
        errorInterruptTime = pojoModel.errorInterruptTime ?: VideoSession.EMPTY.errorInterruptTime,
    )
}
