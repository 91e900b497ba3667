/*
 * Home screen section list backed by the shared VodSectionsProvider. It re-renders on the
 * provider's Changed bus event and, on start, reloads sections for the group label if some are
 * already loaded. It answers the "home" and "kids_home" routes, has no title, hides the title
 * overlay and shows the toolbar logo.
 */
package pl.prilatro.redcdn.portal.fragments;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pl.prilatro.redcdn.portal.managers.BaseSectionsProvider;
import pl.prilatro.redcdn.portal.managers.VodSectionsProvider;
import pl.prilatro.redcdn.portal.utils.routings.InAppDestinationListener;
import pl.prilatro.redcdn.portal.utils.routings.ToolbarStateListener;

public class HomeSectionsFragment extends BaseSectionsFragment
        implements InAppDestinationListener, ToolbarStateListener {

    protected VodSectionsProvider sectionsProvider;

    @Override
    public String getIpressoViewName() {
        // Kids mode changes only the reported view name. The view type stays "MAIN".
        return isKidsMode() ? "KIDS_MAIN" : "MAIN";
    }

    @Override
    public BaseSectionsProvider getProvider() {
        return sectionsProvider;
    }

    @Override
    protected boolean isMoreVisible(int position) {
        return true;
    }

    @Subscribe
    public void onSectionsLoadChange(VodSectionsProvider.Changed changed) {
        update();
    }

    @Override
    public void onStart() {
        super.onStart();
        // An empty provider is skipped here. A non-empty one is refreshed for this fragment's
        // group label on every start.
        if (getProvider().getSections().size() != 0) {
            getProvider().reload(getGroupLabel());
        }
    }

    @Override
    public List<String> getInAppDestinations() {
        return Arrays.asList("home", "kids_home");
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getIpressoViewType() {
        return "MAIN";
    }

    @Override
    public boolean hideTitleOverlay() {
        return true;
    }

    @Override
    public boolean displayToolbarLogo() {
        return true;
    }
}
