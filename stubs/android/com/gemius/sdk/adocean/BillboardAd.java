// Stand-in for the Gemius SDK (com.gemius.sdk): no registry reachable here serves it, so this
// small replacement lets the app's measurement code compile and run. Nothing is sent anywhere:
// each hit is written to StandInLog (an in-memory list tests can read) and to the Android log.
package com.gemius.sdk.adocean;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.gemius.sdk.StandInLog;

import java.util.ArrayList;
import java.util.List;

/**
 * A billboard ad view. The stand-in has no ad server: load() answers, on the main thread, that
 * there is no ad for the placement (onAdReady(false)), and the view stays empty.
 */
public class BillboardAd extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String placementId;
    private List<String> keywords = new ArrayList<>();
    private boolean videoEnabled;
    private AdStateListener adStateListener;

    public BillboardAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = new ArrayList<>(keywords);
    }

    public void enableVideo() {
        videoEnabled = true;
    }

    public void setAdStateListener(AdStateListener listener) {
        adStateListener = listener;
    }

    public void load() {
        StandInLog.record("adocean load placement=" + placementId + " keywords=" + keywords
                + " video=" + videoEnabled + " emitter=" + AdOceanConfig.getEmitterHost() + ": no ad");
        mainHandler.post(() -> {
            if (adStateListener != null) {
                adStateListener.onAdReady(false);
            }
        });
    }
}
