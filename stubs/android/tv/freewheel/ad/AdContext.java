// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.config.AdRequestConfiguration;

/**
 * An ad context that answers every request with no ads: the request-complete event (success
 * "true") is sent on the main thread after the submit returns, and the context holds no slots.
 */
class AdContext implements IAdContext {
    private final Constants constants = new Constants();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<IEventListener>> listeners = new HashMap<>();
    private final int networkId;

    AdContext(int networkId) {
        this.networkId = networkId;
    }

    @Override
    public IConstants getConstants() {
        return constants;
    }

    @Override
    public void setActivity(Activity activity) {
        Log.d(AdManager.TAG, "setActivity " + activity);
    }

    @Override
    public void setActivityState(IConstants.ActivityState state) {
        Log.d(AdManager.TAG, "setActivityState " + state);
    }

    @Override
    public void registerVideoDisplayBase(FrameLayout base) {
        Log.d(AdManager.TAG, "registerVideoDisplayBase " + base);
    }

    @Override
    public synchronized void addEventListener(String eventType, IEventListener listener) {
        List<IEventListener> list = listeners.get(eventType);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(eventType, list);
        }
        list.add(listener);
    }

    @Override
    public synchronized void removeEventListener(String eventType, IEventListener listener) {
        List<IEventListener> list = listeners.get(eventType);
        if (list != null) {
            list.remove(listener);
        }
    }

    @Override
    public void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeoutSec) {
        Log.d(AdManager.TAG, "request network=" + networkId + " " + configuration + " timeout=" + timeoutSec + "s: no ads");
        final Map<String, Object> data = new HashMap<>();
        data.put("success", "true");
        mainHandler.post(() -> dispatch(new Event(constants.EVENT_REQUEST_COMPLETE(), data)));
    }

    private void dispatch(Event event) {
        List<IEventListener> targets;
        synchronized (this) {
            List<IEventListener> list = listeners.get(event.getType());
            targets = list == null ? Collections.emptyList() : new ArrayList<>(list);
        }
        for (IEventListener listener : targets) {
            listener.run(event);
        }
    }

    @Override
    public ISlot getSlotByCustomId(String customId) {
        return null;
    }

    @Override
    public List<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass) {
        return new ArrayList<>();
    }

    @Override
    public List<ISlot> getTemporalSlots() {
        return new ArrayList<>();
    }

    @Override
    public void setVideoState(IConstants.VideoState state) {
        Log.d(AdManager.TAG, "setVideoState " + state);
    }

    @Override
    public void notifyUserAction(IConstants.UserAction action) {
        Log.d(AdManager.TAG, "notifyUserAction " + action);
    }
}
