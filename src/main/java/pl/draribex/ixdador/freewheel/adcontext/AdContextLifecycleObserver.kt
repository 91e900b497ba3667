/*
 * Forwards each lifecycle callback of an owner to the ad context as the matching activity state.
 * It keeps the last event it saw, so a start that follows a stop sends RESTARTED before STARTED.
 */
package pl.draribex.ixdador.freewheel.adcontext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IConstants

class AdContextLifecycleObserver(private var adContext: IAdContext): DefaultLifecycleObserver {
    /**
     * Starts as ON_ANY, so the first start after construction never reports a restart; only onStop
     * sets the value that the start check looks for.
     */
    private var lastEvent: Event = Event.ON_ANY

    override fun onCreate(owner: LifecycleOwner) {
        lastEvent = Event.ON_CREATE
        adContext.setActivityState(IConstants.ActivityState.CREATED)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Starting again after a stop is reported as a restart first
        if (lastEvent == Event.ON_STOP) {
            adContext.setActivityState(IConstants.ActivityState.RESTARTED)
        }
        lastEvent = Event.ON_START
        adContext.setActivityState(IConstants.ActivityState.STARTED)
    }

    override fun onResume(owner: LifecycleOwner) {
        lastEvent = Event.ON_RESUME
        adContext.setActivityState(IConstants.ActivityState.RESUMED)
    }

    override fun onPause(owner: LifecycleOwner) {
        lastEvent = Event.ON_PAUSE
        adContext.setActivityState(IConstants.ActivityState.PAUSED)
    }

    override fun onStop(owner: LifecycleOwner) {
        // This is the only event that makes the next onStart report a restart; any other callback
        // in between overwrites it.
        lastEvent = Event.ON_STOP
        adContext.setActivityState(IConstants.ActivityState.STOPPED)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lastEvent = Event.ON_DESTROY
        adContext.setActivityState(IConstants.ActivityState.DESTROYED)
    }
}
