/*
 * Decides whether an analytics event may be sent. It maps the event type to a consent category and
 * asks the OneTrustRepo whether that category is allowed. The repo is resolved from Koin on first
 * use, so Koin must be started before isEventTypeAllowed is first called. A second table pairs
 * each event type with an IAB purpose, using the same grouping of playback, ad, account and view
 * events.
 */
package pl.draribex.foapp.data.source.analytics.onetrust

import org.koin.core.KoinComponent
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.onetrust.ConsentCategory
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustPurpose
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

object OneTrustIpressoDelegate : KoinComponent {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so two concurrent first calls may each resolve the
     * repo from Koin. After the first resolution, the cached instance is reused.
     */
    private val oneTrustRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<OneTrustRepo>()
    }

    /**
     * Any event type missing from this map is treated as not allowed, whatever the user's consent.
     */
    private val eventToConsentCategoryMap = mapOf(
        EventType.START_PLAYING to ConsentCategory.PERFORMANCE_CATEGORY,
        EventType.PAUSE_PLAYING to ConsentCategory.PERFORMANCE_CATEGORY,
        EventType.STOP_PLAYING to ConsentCategory.PERFORMANCE_CATEGORY,
        EventType.BUFFERING_WHILE_PLAYING to ConsentCategory.PERFORMANCE_CATEGORY,
        EventType.ERROR_WHILE_PLAYING to ConsentCategory.PERFORMANCE_CATEGORY,
        EventType.CHANGE_PLAYING_SETTINGS to ConsentCategory.PERFORMANCE_CATEGORY,
        EventType.ADD_TO_FAVOURITES to ConsentCategory.TARGETING_CATEGORY,
        EventType.START_AD to ConsentCategory.PERFORMANCE_CATEGORY,
        EventType.AD_CLICKED to ConsentCategory.PERFORMANCE_CATEGORY,
        EventType.FINISH_AD to ConsentCategory.PERFORMANCE_CATEGORY,
        EventType.LOGIN to ConsentCategory.ESSENTIALS_CATEGORY,
        EventType.LOGOUT to ConsentCategory.ESSENTIALS_CATEGORY,
        EventType.CHANGE_PROFILE to ConsentCategory.ESSENTIALS_CATEGORY,
        EventType.SHOW_SIGN_UP_FORM to ConsentCategory.FUNCTIONAL_CATEGORY,
        EventType.SHOW_APP_VIEW to ConsentCategory.TARGETING_CATEGORY,
    )

    /**
     * Playback events map to IABV2_8, ad events to IABV2_7, login, logout and profile changes to
     * IABV2_1, and favourites, sign-up and app views to IABV2_9.
     */
    private val eventToConsentPurpose = mapOf(
        EventType.START_PLAYING to OneTrustPurpose.IABV2_8,
        EventType.PAUSE_PLAYING to OneTrustPurpose.IABV2_8,
        EventType.STOP_PLAYING to OneTrustPurpose.IABV2_8,
        EventType.BUFFERING_WHILE_PLAYING to OneTrustPurpose.IABV2_8,
        EventType.ERROR_WHILE_PLAYING to OneTrustPurpose.IABV2_8,
        EventType.CHANGE_PLAYING_SETTINGS to OneTrustPurpose.IABV2_8,
        EventType.ADD_TO_FAVOURITES to OneTrustPurpose.IABV2_9,
        EventType.START_AD to OneTrustPurpose.IABV2_7,
        EventType.AD_CLICKED to OneTrustPurpose.IABV2_7,
        EventType.FINISH_AD to OneTrustPurpose.IABV2_7,
        EventType.LOGIN to OneTrustPurpose.IABV2_1,
        EventType.LOGOUT to OneTrustPurpose.IABV2_1,
        EventType.CHANGE_PROFILE to OneTrustPurpose.IABV2_1,
        EventType.SHOW_SIGN_UP_FORM to OneTrustPurpose.IABV2_9,
        EventType.SHOW_APP_VIEW to OneTrustPurpose.IABV2_9
    )

    /**
     * For example, START_PLAYING maps to PERFORMANCE_CATEGORY, and the result is
     * oneTrustRepo.isCategoryAllowed(PERFORMANCE_CATEGORY). An unmapped type gives null, which
     * becomes false.
     */
    fun isEventTypeAllowed(eventType: EventType): Boolean =
        eventToConsentCategoryMap[eventType]?.let { consentCategory ->
            oneTrustRepo.isCategoryAllowed(consentCategory)
        } ?: false
}
