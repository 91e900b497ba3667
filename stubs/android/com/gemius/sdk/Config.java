// Stand-in for the Gemius SDK (com.gemius.sdk): no registry reachable here serves it, so this
// small replacement lets the app's measurement code compile and run. Nothing is sent anywhere:
// each hit is written to StandInLog (an in-memory list tests can read) and to the Android log.
package com.gemius.sdk;

import android.content.Context;

/** Process-wide settings of the SDK. */
public final class Config {
    private Config() {
    }

    public static void setLoggingEnabled(boolean enabled) {
        StandInLog.record("config logging " + enabled);
    }

    /** The app name and version sent with each hit. */
    public static void setAppInfo(String name, String version) {
        StandInLog.record("config appInfo " + name + "/" + version);
    }

    public static void enableCookies() {
        StandInLog.record("config cookies enabled");
    }

    public static void disableCookies(Context context) {
        StandInLog.record("config cookies disabled");
    }
}
