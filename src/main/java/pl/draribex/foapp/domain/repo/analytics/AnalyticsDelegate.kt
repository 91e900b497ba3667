/*
 * Declares one analytics sink whose event methods each return a Completable, so callers can chain
 * or subscribe to each write. register, updatePushToken, addVideoProgress and
 * setProductForGemiusStream have default bodies that complete at once without doing anything, so
 * an implementation overrides them only when it needs them. Every other method has no default and
 * must be implemented.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

interface AnalyticsDelegate {

    fun register(): Completable =
        Completable.complete()

    fun updatePushToken(token: String): Completable =
        Completable.complete()

    fun addViewEvent(
        name: String,
        type: String
    ): Completable

    fun addVideoProgress(
        progress: Int,
        videoMetaData: VideoMetaData
    ): Completable =
        Completable.complete()

    fun addLoginEvent(loginData: LoginData): Completable

    fun addChangeProfileEvent(
        previousProfile: Profile,
        currentProfile: Profile
    ): Completable

    /**
     * Argument order differs between the two video event methods: here metadata comes before the
     * ad parameters, while addAdEvent takes the ad parameters first.
     */
    fun addPlayerEvent(
        eventType: EventType,
        videoMetaData: VideoMetaData,
        technicalParameters: VideoTechnicalParameters,
        adParameters: VideoAdParameters
    ): Completable

    fun addAdEvent(
        eventType: EventType,
        videoAdMetaData: VideoAdParameters,
        videoMetaData: VideoMetaData
    ): Completable

    fun addToFavourites(videoMetaData: VideoMetaData): Completable

    fun addLogoutEvent(): Completable

    fun addShowSignUpFormEvent(): Completable

    fun setProductForGemiusStream(item: PlaybackableItem): Completable =
        Completable.complete()
}
