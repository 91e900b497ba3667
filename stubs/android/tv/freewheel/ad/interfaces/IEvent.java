// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad.interfaces;

import java.util.Map;

/** An event of an ad context: its type and its data (keys such as "success" or "customId"). */
public interface IEvent {
    String getType();

    Map<String, Object> getData();
}
