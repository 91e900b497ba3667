// Stand-in for the Gemius SDK (com.gemius.sdk): no registry reachable here serves it, so this
// small replacement lets the app's measurement code compile and run. Nothing is sent anywhere:
// each hit is written to StandInLog (an in-memory list tests can read) and to the Android log.
package com.gemius.sdk.adocean;

/** What happens to an ad view's ad. */
public interface AdStateListener {
    /** The ad server answered; hasAd is false when it had no ad for the placement. */
    void onAdReady(boolean hasAd);

    void onContentReady();

    void onFail(Throwable e);

    void onAdClosed();
}
