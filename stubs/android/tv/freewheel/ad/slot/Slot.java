// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad.slot;

import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.ISlot;

/**
 * The SDK's slot class. This stand-in's requests return no slots, so none is ever made; the type
 * is here for the callers that check for it.
 */
public abstract class Slot implements ISlot {
    /** The ad now playing in this slot, or null. */
    public abstract IAdInstance getCurrentPlayingAdInstance();
}
