/*
 * Sport screen built on BaseSectionsFragment and fed by VodSectionsProvider. After the base setup,
 * it resets the main activity's title overlay and shows it for the sport category, passing
 * selectedCategoryId and its two in-app destinations. Each Changed event from the provider
 * triggers update, and every position reports its more control as visible.
 */
package pl.prilatro.redcdn.portal.fragments;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.Subscribe;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.managers.BaseSectionsProvider;
import pl.prilatro.redcdn.portal.managers.VodSectionsProvider;
import pl.prilatro.redcdn.portal.utils.routings.InAppDestinationListener;
import pl.prilatro.redcdn.portal.utils.routings.ToolbarStateListener;

@EFragment(R.layout.fragment_home)
public class SportSectionsFragment extends BaseSectionsFragment implements InAppDestinationListener, ToolbarStateListener {

    /**
     * Used as the overlay category, and in upper case as the view name.
     */
    public static String SPORT_CATEGORY = "sport";

    @Bean
    protected VodSectionsProvider sectionsProvider;

@Override
    @AfterViews
    protected void setup() {
        super.setup();
        getMainActivity().resetTitleOverlaySelectedCategory();
        // The reset comes first, so the overlay starts from no selected category before showing
        // selectedCategoryId.
        getMainActivity().showTitleOverlay(SPORT_CATEGORY, selectedCategoryId, getInAppDestinations());
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getIpressoViewName ( ) {
        return SPORT_CATEGORY.toUpperCase();
    }

    @Override
    public BaseSectionsProvider getProvider ( ) {
        return sectionsProvider;
    }

    @Subscribe
    public void onSectionsLoadChange(VodSectionsProvider.Changed changed) {
        update();
    }

    @Override
    protected boolean isMoreVisible ( int position ) {
        // Returns true for every position, so each section offers more.
        return true;
    }

    @Override
    public List<String> getInAppDestinations() {
        return Arrays.asList("sport", "sport_tv");
    }

    @Override
    public boolean displayToolbarLogo() {
        return false;
    }

    @Override
    public boolean hideTitleOverlay() {
        return false;
    }

    @Override
    public String getIpressoViewType() {
        return "MAIN";
    }
}
