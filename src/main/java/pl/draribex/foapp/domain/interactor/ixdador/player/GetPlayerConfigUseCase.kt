/*
 * Loads the player configuration, including its video session, for an item, or returns the empty
 * config at once for trailers. The returned stream is a SingleSubject: subscribing starts the
 * repository request, whose result or error is then pushed into the subject. That inner request is
 * subscribed on its own and not tied to the outer subscription, so it keeps running after
 * disposal. When the outer subscription is disposed, the code waits on the subject for the config
 * and deletes its video session, so a session opened for an abandoned request gets cleaned up.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.player.util.getVideoId
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase
import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.VideoSession
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.repo.PlaybackRepo

/**
 * Use case which provides [PlayerConfig], including video session information.
 */
class GetPlayerConfigUseCase(
        private val playbackRepo: PlaybackRepo,
        private val deleteVideoSession: DeleteVideoSessionUseCase,
        private val logger: DevLogger,
) {
    operator fun invoke(
        item: PlaybackableItem,
        mediaSourceType: MediaSourceType,
        videoType: VideoType,
        ): Single<PlayerConfig> {
        if (videoType == VideoType.TRAILER) {
            return Single.just(PlayerConfig.EMPTY)
        }
        val videoId = getVideoId(item, videoType)
        val singleSubject = SingleSubject.create<PlayerConfig>()
        return singleSubject
            .doOnSubscribe {
                // Runs once per subscriber, so every subscription sends a new request.
                playbackRepo.getProductPlayerConfig(
                        videoId,
                        mediaSourceType.urlParam,
                        videoType.name
                )
                    .doOnSuccess { singleSubject.onSuccess(it) }
                    .doOnError { singleSubject.onError(it) }
                    .subscribe(
                            { },
                            { error ->
                                logger.e(LOG_TAG, error)
                            }
                    )
            }
            .doOnDispose {
                logger.d(LOG_TAG, "Disposed player config request...")
                // Subscribing to the subject receives the config even if it has already arrived,
                // or waits until it does.
                singleSubject.subscribe(
                        { cleanupVideoSession(it.videoSession) },
                        { error -> logger.e(LOG_TAG, error) }
                )
            }
    }

    private fun cleanupVideoSession(videoSession: VideoSession) {
        logger.d(LOG_TAG, "...cleaning after disposed player request. SessionID=${videoSession.id}")
        // Deletion uses both the session id and its prolong URL; failures are only logged.
        deleteVideoSession.invoke(id = videoSession.id, prolongUrl = videoSession.prolongUrl)
            .subscribe(
                    { },
                    { error -> logger.e(LOG_TAG, error) }
            )
    }

    companion object {
        private val LOG_TAG = GetPlayerConfigUseCase::class.java.simpleName
    }
}
