// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad.interfaces;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.List;

import tv.freewheel.ad.request.config.AdRequestConfiguration;

/** One ad session: its requests, the slots they returned, and the events it sends. */
public interface IAdContext {
    IConstants getConstants();

    void setActivity(Activity activity);

    void setActivityState(IConstants.ActivityState state);

    void registerVideoDisplayBase(FrameLayout base);

    void addEventListener(String eventType, IEventListener listener);

    void removeEventListener(String eventType, IEventListener listener);

    void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeoutSec);

    ISlot getSlotByCustomId(String customId);

    List<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass);

    List<ISlot> getTemporalSlots();

    void setVideoState(IConstants.VideoState state);

    void notifyUserAction(IConstants.UserAction action);
}
