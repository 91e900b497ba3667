// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad;

import android.content.Context;
import android.util.Log;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;

/** The process-wide ad manager: keeps the network id and makes ad contexts for it. */
public class AdManager implements IAdManager {
    static final String TAG = "FreeWheelStandIn";

    private static AdManager instance;

    private int networkId;

    private AdManager() {
    }

    public static synchronized IAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    @Override
    public void setNetwork(int networkId) {
        this.networkId = networkId;
    }

    @Override
    public IAdContext newContext() {
        Log.d(TAG, "newContext network=" + networkId);
        return new AdContext(networkId);
    }
}
