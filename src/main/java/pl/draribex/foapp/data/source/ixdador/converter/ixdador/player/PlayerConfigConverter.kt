/*
 * Maps a playback config response onto the domain PlayerConfig, giving each missing field a
 * fallback value. The nested video session goes through VideoSessionConverter and tracking through
 * TrackingConfigConverter; tracking is the one field left null when absent.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.player

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.tracking.TrackingConfigConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.PlayerConfigPojo
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.VideoSession

object PlayerConfigConverter : Converter<Nothing, PlayerConfigPojo, PlayerConfig> {
    /**
     * Missing intro start and finish times fall back to Int.MIN_VALUE and a missing credits time
     * to Int.MAX_VALUE; a missing displayRating becomes 0.
     */
    override fun pojoToDomain(pojoModel: PlayerConfigPojo) = PlayerConfig(
        timeShiftStart = pojoModel.timeshift?.start ?: PlayerConfig.EMPTY.timeShiftStart,
        displayRating = pojoModel.displayRating ?: 0,
        introStartTime = pojoModel.introStartTime ?: Int.MIN_VALUE,
        introFinishTime = pojoModel.introFinishTime ?: Int.MIN_VALUE,
        creditsTime = pojoModel.creditsTime ?: Int.MAX_VALUE,
        videoSession = pojoModel.videoSession?.run {
            // An absent videoSession skips the converter and yields VideoSession.EMPTY.
            VideoSessionConverter.pojoToDomain(this)
        } ?: VideoSession.EMPTY,
        trackingBoSessionConfig = pojoModel.tracking?.let { TrackingConfigConverter.pojoToDomain(it) },
    )
}
