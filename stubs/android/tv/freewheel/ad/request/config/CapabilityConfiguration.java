// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad.request.config;

import tv.freewheel.ad.interfaces.IConstants;

/** A capability switched on or off for a request. */
public class CapabilityConfiguration {
    private final String capability;
    private final IConstants.CapabilityStatus status;

    public CapabilityConfiguration(String capability, IConstants.CapabilityStatus status) {
        this.capability = capability;
        this.status = status;
    }

    @Override
    public String toString() {
        return capability + "=" + status;
    }
}
