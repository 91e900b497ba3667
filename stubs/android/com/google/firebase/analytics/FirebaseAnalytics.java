// Stand-in for Firebase Analytics (com.google.firebase.analytics): no registry reachable here serves
// it, so this small replacement lets the app's analytics code run. Nothing is sent anywhere: each
// event is kept in an in-memory list (loggedEvents(), for tests) and written to the Android log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Logs app events with their parameters. */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalyticsStandIn";
    private static final List<String> LOGGED_EVENTS = new ArrayList<>();
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Records the event as "name {key=value, ...}" (keys sorted). */
    public void logEvent(String name, Bundle params) {
        StringBuilder entry = new StringBuilder(name).append(" {");
        if (params != null) {
            String separator = "";
            for (String key : new TreeSet<>(params.keySet())) {
                entry.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        entry.append('}');
        synchronized (LOGGED_EVENTS) {
            LOGGED_EVENTS.add(entry.toString());
        }
        Log.i(TAG, "logEvent " + entry);
    }

    /** A copy of the events logged so far, oldest first. */
    public static List<String> loggedEvents() {
        synchronized (LOGGED_EVENTS) {
            return new ArrayList<>(LOGGED_EVENTS);
        }
    }

    public static void clearLoggedEvents() {
        synchronized (LOGGED_EVENTS) {
            LOGGED_EVENTS.clear();
        }
    }
}
