// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad.request.config;

/** The user's consent sent with a request. */
public class ConsentConfiguratons {
    private GDPRConsentConfiguration gdprConsentConfiguration;

    public void setGDPRConsentConfiguration(GDPRConsentConfiguration gdprConsentConfiguration) {
        this.gdprConsentConfiguration = gdprConsentConfiguration;
    }

    @Override
    public String toString() {
        return String.valueOf(gdprConsentConfiguration);
    }

    /** Whether GDPR applies, and the consent string. */
    public static class GDPRConsentConfiguration {
        private final boolean gdprApplies;
        private final String consentString;

        public GDPRConsentConfiguration(boolean gdprApplies, String consentString) {
            this.gdprApplies = gdprApplies;
            this.consentString = consentString;
        }

        @Override
        public String toString() {
            return "gdpr(" + gdprApplies + ", \"" + consentString + "\")";
        }
    }
}
