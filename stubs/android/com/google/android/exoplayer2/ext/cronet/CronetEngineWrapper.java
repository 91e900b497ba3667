// Stand-in for the ExoPlayer Cronet extension (com.google.android.exoplayer2.ext.cronet, 2.14.2): no
// registry reachable here serves it, so this small replacement hands the work to the served core
// module: its data sources fetch over HTTP with DefaultHttpDataSource (HttpURLConnection).
package com.google.android.exoplayer2.ext.cronet;

import android.content.Context;

/**
 * What the extension would build its network engine from. With no Cronet engine here, it keeps
 * the user agent the data sources send; whether a Google Play services engine is preferred does
 * not apply.
 */
public final class CronetEngineWrapper {
    private final String userAgent;

    public CronetEngineWrapper(Context context, String userAgent, boolean preferGooglePlayServices) {
        this.userAgent = userAgent;
    }

    String getUserAgent() {
        return userAgent;
    }
}
