// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad.interfaces;

/** The SDK's entry point: the ad network in use and a factory of ad contexts. */
public interface IAdManager {
    void setNetwork(int networkId);

    IAdContext newContext();
}
