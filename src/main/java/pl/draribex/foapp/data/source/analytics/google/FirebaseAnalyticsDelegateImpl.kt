/*
 * Sends analytics events to Firebase Analytics as Completables, with one public method per event
 * kind. Each method builds a fresh Bundle through getEventParamsBundle, which adds device,
 * technical, user and service parameters for every event. It then adds whichever view, video, ad
 * or playback data the caller passed, and some methods add their own keys on top. addEvent keeps
 * only the keys that FirebaseAnalyticsParams allows and logs the event under the EventType's
 * api_key. Parameters are gathered when the method is called, but nothing is logged until the
 * returned Completable is subscribed.
 */
package pl.draribex.foapp.data.source.analytics.google

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Completable
import pl.draribex.foapp.data.source.analytics.mapper.ChangeProfileDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.DeviceDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.ServiceDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.TechnicalDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.UserDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.VideoAdsDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.VideoDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.VideoTechnicalDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.ViewDataMapper
import pl.draribex.foapp.data.source.ixdador.db.dao.TenantDao
import pl.draribex.foapp.data.source.utils.addToBundle
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.model.analytics.parameters.ServiceParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate
import timber.log.Timber

class FirebaseAnalyticsDelegateImpl(
        private val context: Context,
        private val parametersProvider: ParametersProvider,
        private val tenantDao: TenantDao
) : AnalyticsDelegate {

    /**
     * Lazy, so the Firebase instance is first obtained inside addEvent's Completable action when
     * the first event is subscribed, not at construction.
     */
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    override fun addLoginEvent(loginData: LoginData): Completable {
        Timber.d("Sending login event in GA")
        val bundle = getEventParamsBundle()
        // param_autologin is on the allowed list, so it survives the filtering in addEvent.
        bundle.putString("param_autologin", loginData.autoLogin.toString())
        return addEvent(EventType.LOGIN, bundle)
    }

    override fun addLogoutEvent(): Completable =
            getEventParamsBundle().run {
                addEvent(EventType.LOGOUT, this)
            }

    override fun addShowSignUpFormEvent(): Completable =
            getEventParamsBundle().run { addEvent(EventType.SHOW_SIGN_UP_FORM, this) }

    override fun addViewEvent(name: String, type: String): Completable =
            getEventParamsBundle(name = name, type = type).run {
                addEvent(EventType.SHOW_APP_VIEW, this)
            }

    override fun addToFavourites(videoMetaData: VideoMetaData): Completable {
        // Completes at once without logging anything to Firebase.
        return Completable.complete()
    }

    override fun addPlayerEvent(eventType: EventType,
                                videoMetaData: VideoMetaData,
                                technicalParameters: VideoTechnicalParameters,
                                adParameters: VideoAdParameters): Completable = addEvent(eventType, getEventParamsBundle(videoMetaData = videoMetaData, technicalParameters = technicalParameters, videoAdMetaData = adParameters))

    override fun addAdEvent(eventType: EventType,
                            videoAdMetaData: VideoAdParameters,
                            videoMetaData: VideoMetaData): Completable = addEvent(eventType,
            getEventParamsBundle(videoAdMetaData = videoAdMetaData, videoMetaData = videoMetaData)
    )

    /**
     * Filtering runs eagerly here, while logEvent is deferred until subscription; subscribing the
     * same Completable twice logs the event twice with the same filtered bundle.
     */
    private fun addEvent(eventType: EventType, bundleParams: Bundle = Bundle.EMPTY): Completable {
        val activityApiKey = eventType.api_key
        val selectedParams = FirebaseAnalyticsParams.selectParamsForFA(bundleParams)
        return Completable.fromAction {
            firebaseAnalytics.logEvent(activityApiKey, selectedParams)
        }
    }

    override fun addChangeProfileEvent(previousProfile: Profile, currentProfile: Profile): Completable {
        val bundle = getEventParamsBundle()
        // The mapper takes the current profile first and the previous one second; its keys are
        // merged after the common parameters.
        val params = ChangeProfileDataMapper.getUserParametersToMap(currentProfile, previousProfile)
        params.addToBundle(bundle)
        return addEvent(EventType.CHANGE_PROFILE, bundle)
    }

    @Suppress("NAME_SHADOWING")
    private fun getEventParamsBundle(name: String? = null, type: String? = null, videoAdMetaData: VideoAdParameters? = null, videoMetaData: VideoMetaData? = null, technicalParameters: VideoTechnicalParameters? = null, serviceParameters: ServiceParameters? = ServiceParameters()): Bundle {
        val bundle = Bundle()
        // Device, technical and user parameters go into every bundle, whatever the event.
        DeviceDataMapper.toMap(parametersProvider.getDeviceParameters(), null).addToBundle(bundle)
        TechnicalDataMapper.toMap(parametersProvider.getTechnicalParameters()).addToBundle(bundle)
        getUserParams().addToBundle(bundle)
        if (!name.isNullOrEmpty() && !type.isNullOrEmpty()) {
            ViewDataMapper.getViewParametersToMap(name, type).addToBundle(bundle)
        }
        // When an argument is null, run yields null and addToBundle is called on a null map, so
        // the extension must accept a nullable receiver.
        videoAdMetaData?.run { VideoAdsDataMapper.toMap(this) }.addToBundle(bundle)
        videoMetaData?.run { VideoDataMapper.toMap(this, true) }.addToBundle(bundle)
        technicalParameters?.run { VideoTechnicalDataMapper.toMap(this) }.addToBundle(bundle)
        // serviceParameters defaults to a new ServiceParameters and no caller here overrides it,
        // so service data is in every bundle.
        serviceParameters?.run { ServiceDataMapper.toMap(this) }.addToBundle(bundle)
        return bundle
    }

    private fun getUserParams(): Map<String, Any?> {
        // An empty tenant string is passed as null, so the user mapper never receives an empty
        // tenant id; the DAO is read on every bundle build.
        val tenantId = if (tenantDao.tenant.isNotEmpty()) tenantDao.tenant else null
        return UserDataMapper.getUserParametersToMap(tenantId, null)
    }

    override fun addVideoProgress(progress: Int, videoMetaData: VideoMetaData): Completable {
        val bundle = getEventParamsBundle(videoMetaData = videoMetaData)
        // param_progress is on the allowed list, so the progress value reaches Firebase.
        addToBundle("param_progress", progress, bundle)
        return addEvent(EventType.VIDEO_PROGRESS, bundle)
    }
}
