// Stand-in for the Gemius SDK (com.gemius.sdk): no registry reachable here serves it, so this
// small replacement lets the app's measurement code compile and run. Nothing is sent anywhere:
// each hit is written to StandInLog (an in-memory list tests can read) and to the Android log.
package com.gemius.sdk.stream;

/** Description of the player that sends stream hits. */
public class PlayerData {
    @Override
    public String toString() {
        return "PlayerData{}";
    }
}
