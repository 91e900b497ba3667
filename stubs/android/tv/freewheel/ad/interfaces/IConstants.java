// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad.interfaces;

/** Event names, event data keys and the enums of the SDK. */
public interface IConstants {
    /** Type of the event sent when a request has completed (data "success": "true"/"false"). */
    String EVENT_REQUEST_COMPLETE();

    /** Type of the event sent for an error. */
    String EVENT_ERROR();

    /** Type of the event sent for an error of unknown kind. */
    String ERROR_UNKNOWN();

    String INFO_KEY_SLOT_CUSTOM_ID();

    String INFO_KEY_AD_ID();

    String INFO_KEY_ERROR_CODE();

    String INFO_KEY_ERROR_INFO();

    String INFO_KEY_EXTRA_INFO();

    enum TimePositionClass { PREROLL, MIDROLL, POSTROLL, OVERLAY, PAUSE_MIDROLL, DISPLAY }

    enum VideoState { PLAYING, PAUSED, COMPLETED }

    enum UserAction { PauseButtonClicked, ResumeButtonClicked }

    enum ActivityState { CREATED, STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED }

    enum CapabilityStatus { OFF }

    enum IdType { CUSTOM }

    enum VideoAssetDurationType { EXACT }

    enum VideoAssetAutoPlayType { NONE }
}
