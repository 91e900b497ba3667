// Stand-in for the Gemius SDK (com.gemius.sdk): no registry reachable here serves it, so this
// small replacement lets the app's measurement code compile and run. Nothing is sent anywhere:
// each hit is written to StandInLog (an in-memory list tests can read) and to the Android log.
package com.gemius.sdk.stream;

import android.content.Context;

import com.gemius.sdk.StandInLog;

/**
 * Stream measurement of one player: the programs and ads it plays and what happens to them
 * (offsets in seconds). Each hit goes to StandInLog.
 */
public class Player {
    /** What happened to a program or an ad. */
    public enum EventType { PLAY, PAUSE, STOP, BUFFER }

    private final String playerId;
    private final String hitCollectorHost;
    private final String scriptIdentifier;

    public Player(String playerId, String hitCollectorHost, String scriptIdentifier, PlayerData playerData) {
        this.playerId = playerId;
        this.hitCollectorHost = hitCollectorHost;
        this.scriptIdentifier = scriptIdentifier;
        StandInLog.record("stream player " + playerId + " host=" + hitCollectorHost + " script=" + scriptIdentifier
                + " " + playerData);
    }

    public void setContext(Context context) {
    }

    public void newProgram(String programId, ProgramData programData) {
        record("newProgram program=" + programId + " data=" + programData);
    }

    public void programEvent(String programId, int offset, EventType type, EventProgramData data) {
        record("programEvent program=" + programId + " offset=" + offset + " type=" + type + " data=" + data);
    }

    public void newAd(String adId, AdData adData) {
        record("newAd ad=" + adId + " data=" + adData);
    }

    public void adEvent(String programId, String adId, int offset, EventType type, EventAdData data) {
        record("adEvent program=" + programId + " ad=" + adId + " offset=" + offset + " type=" + type
                + " data=" + data);
    }

    private void record(String hit) {
        StandInLog.record("stream " + hit + " player=" + playerId + " host=" + hitCollectorHost
                + " script=" + scriptIdentifier);
    }
}
