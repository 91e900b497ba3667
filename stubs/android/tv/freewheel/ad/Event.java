// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad;

import java.util.Map;

import tv.freewheel.ad.interfaces.IEvent;

/** An event sent by an ad context. */
class Event implements IEvent {
    private final String type;
    private final Map<String, Object> data;

    Event(String type, Map<String, Object> data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Map<String, Object> getData() {
        return data;
    }
}
