// Stand-in for the Gemius SDK (com.gemius.sdk): no registry reachable here serves it, so this
// small replacement lets the app's measurement code compile and run. Nothing is sent anywhere:
// each hit is written to StandInLog (an in-memory list tests can read) and to the Android log.
package com.gemius.sdk.adocean;

import com.gemius.sdk.StandInLog;

/** Settings of the AdOcean ad part of the SDK. */
public final class AdOceanConfig {
    private static String emitterHost;

    private AdOceanConfig() {
    }

    /** The ad server host; null for the default one. */
    public static void setEmitterHost(String host) {
        emitterHost = host;
        StandInLog.record("adocean emitterHost " + host);
    }

    static String getEmitterHost() {
        return emitterHost;
    }
}
