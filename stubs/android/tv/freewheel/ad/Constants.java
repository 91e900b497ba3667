// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad;

import tv.freewheel.ad.interfaces.IConstants;

/** The values of the SDK's event names, event data keys and capability names. */
public class Constants implements IConstants {
    @Override
    public String EVENT_REQUEST_COMPLETE() {
        return "requestComplete";
    }

    @Override
    public String EVENT_ERROR() {
        return "error";
    }

    @Override
    public String ERROR_UNKNOWN() {
        return "_e_unknown";
    }

    @Override
    public String INFO_KEY_SLOT_CUSTOM_ID() {
        return "customId";
    }

    @Override
    public String INFO_KEY_AD_ID() {
        return "adId";
    }

    @Override
    public String INFO_KEY_ERROR_CODE() {
        return "errorCode";
    }

    @Override
    public String INFO_KEY_ERROR_INFO() {
        return "errorInfo";
    }

    @Override
    public String INFO_KEY_EXTRA_INFO() {
        return "extraInfo";
    }

    /** Name of the capability that lets the server fill a break from a slot template. */
    public String CAPABILITY_SLOT_TEMPLATE() {
        return "supportsSlotTemplate";
    }
}
