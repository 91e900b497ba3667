// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad.request.config;

import tv.freewheel.ad.interfaces.IConstants;

/** The site section an ad request is made for. */
public class SiteSectionConfiguration {
    private final String id;
    private final IConstants.IdType idType;

    public SiteSectionConfiguration(String id, IConstants.IdType idType) {
        this.id = id;
        this.idType = idType;
    }

    @Override
    public String toString() {
        return "siteSection(" + id + ", " + idType + ")";
    }
}
