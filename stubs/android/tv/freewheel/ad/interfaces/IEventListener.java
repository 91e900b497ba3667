// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad.interfaces;

/** Receives the events an ad context sends for the event type it was added under. */
public interface IEventListener {
    void run(IEvent event);
}
