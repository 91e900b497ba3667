/*
 * Forwards each analytics call to four delegates that Koin resolves by string qualifiers, and
 * merges their results into one Completable. Every public method except addVideoProgressEvent
 * builds an Observable over the shared delegate list and maps each delegate to its own Completable
 * with flatMapCompletable. It then passes the result through schedule, so both subscription and
 * the final signal run on the io scheduler. The merged Completable completes only after every
 * delegate's Completable completes. Nothing runs until a caller subscribes.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

class AnalyticsRepo : KoinComponent {

    /**
     * Qualifier names under which Koin must hold AnalyticsDelegate definitions; if one is missing,
     * resolution fails on first access.
     */
    companion object {
        const val IPRESSO_DELEGATE = "Ipresso"
        const val GOOGLE_DELEGATE = "GoogleAnalytics"
        const val GEMIUS_DELEGATE = "GemiusAudience"
        const val GEMIUS_STREAM_DELEGATE = "GemiusStream"
    }

    /**
     * inject resolves lazily, so the delegate is looked up on first access rather than when
     * AnalyticsRepo is constructed.
     */
    private val ipressoDelegate: AnalyticsDelegate by inject(named(IPRESSO_DELEGATE))

    private val googleDelegate: AnalyticsDelegate by inject(named(GOOGLE_DELEGATE))

    private val gemiusDelegate: AnalyticsDelegate by inject(named(GEMIUS_DELEGATE))

    private val gemiusStreamDelegate: AnalyticsDelegate by inject(named(GEMIUS_STREAM_DELEGATE))

    /**
     * Built on first access, which forces all four delegate injections at once. flatMapCompletable
     * subscribes to the delegates in this order but does not wait for one to finish before
     * starting the next.
     */
    private val analyticsList: List<AnalyticsDelegate> by lazy { mutableListOf(ipressoDelegate, googleDelegate, gemiusDelegate, gemiusStreamDelegate) }

    fun register(): Completable {
        // With the default flatMapCompletable, the first delegate error ends the merged
        // Completable and disposes the rest. For example, if the second delegate errors while the
        // first is still pending, the first is disposed and the caller sees the second's error.
        val completable = Observable.fromIterable(analyticsList).flatMapCompletable {
            it.register()
        }
        return schedule(completable)
    }

    /**
     * The item is sent to every delegate in the list, not only the one registered under
     * GEMIUS_STREAM_DELEGATE.
     */
    fun setProgramForGemiusStream(item: PlaybackableItem): Completable {
        val completable = Observable.fromIterable(analyticsList).flatMapCompletable {
            it.setProductForGemiusStream(item)
        }
        return schedule(completable)
    }

    fun addLoginEvent(loginData: LoginData): Completable {
        val completable = Observable.fromIterable(analyticsList).flatMapCompletable {
            it.addLoginEvent(loginData)
        }
        return schedule(completable)
    }

    fun addLogoutEvent(): Completable {
        val completable = Observable.fromIterable(analyticsList).flatMapCompletable {
            it.addLogoutEvent()
        }
        return schedule(completable)
    }

    fun addPlayerEvent(
        eventType: EventType,
        videoMetaData: VideoMetaData,
        videoTechnicalParameters: VideoTechnicalParameters,
        adParameters: VideoAdParameters
    ): Completable {
        val completable = Observable.fromIterable(analyticsList)
            .flatMapCompletable {
                it.addPlayerEvent(eventType, videoMetaData, videoTechnicalParameters, adParameters)
            }
        return schedule(completable)
    }

    fun addAdEvent(eventType: EventType, videoAdParameters: VideoAdParameters, videoMetaData: VideoMetaData): Completable {
        val completable = Observable.fromIterable(analyticsList)
            .flatMapCompletable {
                it.addAdEvent(eventType, videoAdParameters, videoMetaData)
            }
        return schedule(completable)
    }

    fun addToFavourites(videoData: VideoMetaData): Completable {
        val completable = Observable.fromIterable(analyticsList)
            .flatMapCompletable {
                it.addToFavourites(videoData)
            }
        return schedule(completable)
    }

    fun addShowSignUpFormEvent(): Completable {
        val completable = Observable.fromIterable(analyticsList)
            .flatMapCompletable {
                it.addShowSignUpFormEvent()
            }
        return schedule(completable)
    }

    fun addViewEvent(name: String, type: String): Completable {
        val completable = Observable.fromIterable(analyticsList)
            .flatMapCompletable {
                it.addViewEvent(name, type)
            }
        return schedule(completable)
    }

    fun addChangeProfileEvent(previousProfile: Profile, currentProfile: Profile): Completable {
        val completable = Observable.fromIterable(analyticsList)
            .flatMapCompletable {
                it.addChangeProfileEvent(previousProfile, currentProfile)
            }
        return schedule(completable)
    }

    fun updatePushToken(newToken: String): Completable {
        val completable = Observable.fromIterable(analyticsList)
            .flatMapCompletable {
                it.updatePushToken(newToken)
            }
        return schedule(completable)
    }

    /**
     * Unlike the other events, progress goes to googleDelegate alone, so the other three delegates
     * never receive it.
     */
    fun addVideoProgressEvent(progress: Int, videoMetaData: VideoMetaData): Completable = schedule(googleDelegate.addVideoProgress(progress, videoMetaData))

    /**
     * subscribeOn moves the delegate work off the caller's thread. observeOn delivers completion
     * or error on an io thread as well, so callers that touch UI state must switch threads
     * themselves.
     */
    private fun schedule(completable: Completable) = completable
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}
