// Stand-in for the Gemius SDK (com.gemius.sdk): no registry reachable here serves it, so this
// small replacement lets the app's measurement code compile and run. Nothing is sent anywhere:
// each hit is written to StandInLog (an in-memory list tests can read) and to the Android log.
package com.gemius.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The hits the Gemius stand-in would have sent, one line each, oldest first, e.g.
 * "stream programEvent program=12 offset=0 type=PLAY params={...}".
 */
public final class StandInLog {
    private static final String TAG = "GemiusStandIn";
    private static final List<String> ENTRIES = new ArrayList<>();

    private StandInLog() {
    }

    public static void record(String entry) {
        synchronized (ENTRIES) {
            ENTRIES.add(entry);
        }
        Log.i(TAG, entry);
    }

    /** A copy of the lines recorded so far. */
    public static List<String> entries() {
        synchronized (ENTRIES) {
            return new ArrayList<>(ENTRIES);
        }
    }

    public static void clear() {
        synchronized (ENTRIES) {
            ENTRIES.clear();
        }
    }
}
