/*
 * Lists the video sections of one category group, named by its slug, using the VodSectionsProvider
 * it holds. setup opens the title overlay for that slug, with the slug as the only in-app
 * destination. Each VodSectionsProvider.Changed event refreshes the list through update. The slug
 * "recently_added" turns the toolbar logo on and hides the title overlay.
 */
package pl.prilatro.redcdn.portal.fragments;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pl.prilatro.redcdn.portal.managers.BaseSectionsProvider;
import pl.prilatro.redcdn.portal.managers.VodSectionsProvider;
import pl.prilatro.redcdn.portal.utils.routings.InAppDestinationListener;
import pl.prilatro.redcdn.portal.utils.routings.ToolbarStateListener;

public class UniversalSectionsFragment extends BaseSectionsFragment implements InAppDestinationListener, ToolbarStateListener {

    protected VodSectionsProvider sectionsProvider;

    protected String categoryGroupSlug;
    protected String categoryGroupName;
    protected int categoryGroupId;

    public UniversalSectionsFragment() {
        super();
    }

    @Override
    protected boolean isMoreVisible(int position) {
        return true;
    }

    @Override
    protected void setup() {
        // The overlay's selected category is reset before the overlay is shown again with
        // selectedCategoryId.
        getMainActivity().resetTitleOverlaySelectedCategory();
        getMainActivity().showTitleOverlay(categoryGroupSlug, selectedCategoryId, getInAppDestinations());
        super.setup();
    }

    @Override
    public String getIpressoViewName() {
        // Upper-cases the slug, so "kids" gives "KIDS". A null slug gives null.
        return categoryGroupSlug != null ? categoryGroupSlug.toUpperCase() : null;
    }

    @Override
    public String getIpressoViewType() {
        return "MAIN";
    }

    @Override
    public BaseSectionsProvider getProvider() {
        return sectionsProvider;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Subscribe
    public void onSectionsLoadChange(VodSectionsProvider.Changed changed) {
        update();
    }

    @Override
    public List<String> getInAppDestinations() {
        // A null slug gives a one-element list holding null, not an empty list.
        return Arrays.asList(categoryGroupSlug);
    }

    @Override
    public boolean displayToolbarLogo() {
        return "recently_added".equals(categoryGroupSlug);
    }

    @Override
    public boolean hideTitleOverlay() {
        return "recently_added".equals(categoryGroupSlug);
    }
}
