/*
 * Records a playback error as an ERROR_WHILE_PLAYING player event. It fills in the error fields on
 * the metadata and supplies default technical and ad parameters when they are missing, then hands
 * off to AnalyticsRepo.
 */
package pl.draribex.foapp.domain.interactor.analytics.player

import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.analytics.AnalyticsErrorCode
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddPlayerErrorUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke(
        errorCode: AnalyticsErrorCode,
        videoMetaData: VideoMetaData,
        videoTechnicalParameters: VideoTechnicalParameters?,
        adParameters: VideoAdParameters = VideoAdParameters()
    ): Completable {
        // This changes the caller's VideoMetaData object, so the error code stays set on it after
        // the call returns.
        videoMetaData.errorCode = errorCode.toString()

        // An existing timestamp is kept. Otherwise the server time in milliseconds is divided by
        // 1000 to give seconds, so 5000 ms becomes 5.
        if (videoMetaData.timeOfError == null) {
            videoMetaData.timeOfError = ServerTime.inMillis / 1000
        }

        return analyticsRepo.addPlayerEvent(
            EventType.ERROR_WHILE_PLAYING,
            videoMetaData,
            videoTechnicalParameters ?: VideoTechnicalParameters(),
            adParameters
        )
    }
}
