// Stand-in for the Gemius SDK (com.gemius.sdk): no registry reachable here serves it, so this
// small replacement lets the app's measurement code compile and run. Nothing is sent anywhere:
// each hit is written to StandInLog (an in-memory list tests can read) and to the Android log.
package com.gemius.sdk.audience;

/** Base of the audience hits. */
public abstract class BaseEvent {
    /** The kind of an audience hit. */
    public enum EventType { FULL_PAGEVIEW }
}
