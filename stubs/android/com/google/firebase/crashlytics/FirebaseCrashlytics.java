// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): no registry reachable here
// serves it, so this small replacement lets the app's crash reporting run. Nothing is sent anywhere:
// log lines, custom keys and recorded exceptions are written to the Android log (not to Timber, whose
// error tree reports back here); custom keys and recorded exceptions are also kept in memory.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Collects breadcrumbs, custom keys and non-fatal exceptions for crash reports. */
public final class FirebaseCrashlytics {
    private static final String TAG = "CrashlyticsStandIn";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        Log.d(TAG, "log " + message);
    }

    public synchronized void setCustomKey(String key, int value) {
        setCustomKey(key, Integer.toString(value));
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
        Log.d(TAG, "setCustomKey " + key + "=" + value);
    }

    /** Records a non-fatal exception with the custom keys set so far. */
    public synchronized void recordException(Throwable throwable) {
        recordedExceptions.add(throwable);
        Log.w(TAG, "recordException keys=" + customKeys, throwable);
    }

    /** A copy of the exceptions recorded so far, oldest first. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recordedExceptions);
    }
}
