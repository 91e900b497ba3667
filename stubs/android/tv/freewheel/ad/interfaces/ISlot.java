// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad.interfaces;

import android.view.ViewGroup;

import java.util.List;

/** An ad slot returned by a request; positions and durations are in seconds. */
public interface ISlot {
    List<IAdInstance> getAdInstances();

    void play();

    void stop();

    void preload();

    void skipCurrentAd();

    void setParameter(String name, Object value);

    ViewGroup getBase();

    double getTimePosition();

    double getEndTimePosition();

    double getTotalDuration();

    double getPlayheadTime();

    IConstants.TimePositionClass getSlotTimePositionClass();
}
