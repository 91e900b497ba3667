/*
 * Builds a sectioned screen by stacking one child fragment per provider section in the
 * R.id.sections container. setup sends the view statistic and starts the first provider reload.
 * Each resume registers on the event bus and calls update, which removes earlier BaseFragment
 * children, shows the loading view while the provider loads, or else adds spacers and a fragment
 * per section chosen by its layout. It can also append a VOD list for a selected category with
 * scroll-to-bottom paging, then runs all transactions and posts HideSplash. Login and category
 * events reload the provider, and subclasses supply the provider and the statistics names.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pl.draribex.foapp.apputils.ui.EmptyViewConfig;
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime;
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.converter.TwoLineSectionMapper;
import pl.prilatro.redcdn.portal.fragments.sections.hero.viewpager.HeroSectionViewPagerFragment;
import pl.prilatro.redcdn.portal.fragments.sections.leaderboard.LeaderboardSectionFragment;
import pl.prilatro.redcdn.portal.fragments.sections.twoline.TwoLinesSectionFragment;
import pl.prilatro.redcdn.portal.managers.BaseSectionsProvider;
import pl.prilatro.redcdn.portal.managers.LoginManager;
import pl.prilatro.redcdn.portal.managers.StatisticsController;
import pl.prilatro.redcdn.portal.models.Section;
import pl.prilatro.redcdn.portal.ui.vod.VodListByCategoryFragment;
import pl.prilatro.redcdn.portal.ui.vod.VodListByCategoryFragment_;
import pl.prilatro.redcdn.portal.utils.ActionHelper;
import pl.prilatro.redcdn.portal.utils.EventBus;

import timber.log.Timber;

public abstract class BaseSectionsFragment extends BaseFragment<EmptyViewConfig> implements SectionFragment.SectionProviderHolder {

    private static final String SECTION_TAG_PREFIX = "section_tag_";

    public String categoryGroupLabel;
    protected int selectedCategoryId;

    private boolean addCategoryVodsSection = false;
    private int selectedVodsCategoryId;
    private String selectedVodsCategoryName;

    protected NestedScrollView scroll;
    protected LinearLayout sections;
    protected View loading;
    private int spacerId;

    protected StatisticsController statisticsController;
    protected EventBus bus;
    protected LoginManager loginManager;
    protected ActionHelper actionHelper;

    protected String getGroupLabel() {
        return categoryGroupLabel;
    }

    private void onCategorySelected(int categoryId, String categoryName) {
        // Only ever set to true, so once a category is chosen every later update appends the VOD
        // list.
        addCategoryVodsSection = true;
        selectedVodsCategoryId = categoryId;
        selectedVodsCategoryName = categoryName;
    }

    @Subscribe
    public void onEvent(LoginManager.LoginStatusChanged event) {
        // Reloads the whole group unfiltered after a login change.
        getProvider().reload(getGroupLabel());
    }

    @Subscribe
    public void onEvent(CategoriesTitleOverlayFragment.CategorySelected event) {
        onCategorySelected(event.getCategoryId(), event.getCategoryName());
        // Stores the selection first so the next update appends the VOD list for this category.
        getProvider().reload(getGroupLabel(), selectedVodsCategoryId);
    }

    protected void setup() {
        // The view statistic is sent only when a subclass gives both a name and a type.
        if (getIpressoViewName() != null && getIpressoViewType() != null) {
            statisticsController.onView(getIpressoViewType(), getIpressoViewName());
        }

        Timber.d("@AfterViews");
        if (getMainActivity() != null) {
            getMainActivity().updateCurrentAppContentIndicator();
        }
        if (isFirstRun()) {
            if (selectedCategoryId != 0) {
                // A preset category acts like a user selection, with the group label used as the
                // category name.
                onCategorySelected(selectedCategoryId, getGroupLabel());
                getProvider().reload(getGroupLabel(), selectedCategoryId);
            } else {
                getProvider().reload(getGroupLabel());
            }
        } else {
            // A restored instance reloads only when the provider has no sections.
            if (getProvider().getSections().size() == 0) {
                getProvider().reload(getGroupLabel());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so bus events during pause are not received.
        bus.register(this);
        update();
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    protected void update() {
        Timber.i("UPDATE START: this[%s] | FragmentArgs: categoryGroupLabel[%s] ", this, categoryGroupLabel);

        final BaseSectionsProvider provider = getProvider();

        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> childFragments = childFragmentManager.getFragments();
        int size = childFragments.size();
        Timber.d("child fragments count %d", size);
        if (size > 0) {
            FragmentTransaction ft = childFragmentManager.beginTransaction();
            for (Fragment fragment : childFragments) {
                // Only BaseFragment children are removed; other child fragments stay in place.
                if (fragment instanceof BaseFragment) {
                    Timber.d("remove section fragment %s", fragment.getTag());
                    ft.remove(fragment);
                }
            }
            // Allowing state loss lets update run after state is saved without throwing.
            ft.commitAllowingStateLoss();
        }
        if (provider.isLoading()) {
            Timber.d("provider is in loading state, return");
            loading.setVisibility(View.VISIBLE);
            // Children were already removed, so only the loading view shows until the next update.
            return;
        } else {
            loading.setVisibility(View.GONE);
        }

        final ArrayList<Section> sections = provider.getSections();
        Timber.d("provided %s sections by %s", sections.size(), provider);

        // Check if swimlanes/banners needs delimiter view
        boolean hasBannersFirst = false;
        int idx = 0;
        // Finds the first hero section. For [hero, swimlane] idx is 0, so hasBannersFirst is true
        // and no top spacer is added. For [swimlane, hero] idx is 1, and for an empty list idx
        // stays 0 but fails the bound, so the spacer is added.
        while (idx < sections.size() && !sections.get(idx).isHeroLayout()) {
            idx++;
        }
        if (idx < sections.size() && idx == 0) {
            hasBannersFirst = true;
        }
        Timber.d("hasBannersFirst = %s", hasBannersFirst);
        // SportSectionsFragment gets the top spacer even when a hero section comes first.
        if (hasBannersFirst && !(this instanceof SportSectionsFragment)) {
            // Do nothing
        } else {
            // Add top spacer
            Timber.d("adding TopSpacerSection");
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.sections, TopSpecerSection_.builder().build(), "SEC_spacer_top")
                    .commitAllowingStateLoss();
        }
        int swimlanePosition = 0;
        for (int i = 0; i < sections.size(); i++) {
            final Section section = sections.get(i);
            String fragmentTag = SECTION_TAG_PREFIX + section.getId();
            // Each section gets its own transaction, committed only in the branch that adds
            // something.
            FragmentTransaction ft = childFragmentManager.beginTransaction();

            // Sections with no items at the current server time are skipped, except leaderboards,
            // which show ads rather than items.
            if (section.getItemsByDateTime(ServerTime.INSTANCE.asZonedDateTime().toLocalDateTime()).isEmpty() && !section.isLeaderboardLayout()) {
                Timber.d(
                    "skipping fragment: sectionId[%d] name[%s]",
                    section.getId(),
                    section.getName()
                );
            } else if (section.isHeroScrollLayout() || section.isHeroLayout()) {
                Timber.d("adding MiddleSpecerSection");
                // The check uses the list index, so a hero at index 1 gets a spacer even if the
                // section at index 0 was skipped.
                if (i > 0) {
                    getChildFragmentManager()
                        .beginTransaction()
                        .add(R.id.sections,
                            MiddleSpecerSection_.builder().build(),
                            "SEC_mid_spacer_" + spacerId++)
                        .commitAllowingStateLoss();
                }
                Timber.d(
                    "adding fragment: sectionId[%d] name[%s] | HeroScrollLayout",
                    section.getId(),
                    section.getName()
                );

                ft.add(R.id.sections, HeroSectionViewPagerFragment.getInstance(new HeroSectionViewPagerFragment.Args(section)), fragmentTag);
                ft.commitAllowingStateLoss();
            } else if (section.isBannerLayout()) {
                if (i > 0) {
                    Timber.d("adding MiddleSpecerSection");
                    getChildFragmentManager()
                        .beginTransaction()
                        .add(R.id.sections,
                            MiddleSpecerSection_.builder().build(),
                            "SEC_mid_spacer_" + spacerId++)
                        .commitAllowingStateLoss();
                }
                Timber.d(
                    "adding fragment: sectionId[%d] name[%s] | BannerLayout",
                    section.getId(),
                    section.getName()
                );

                ft.add(R.id.sections, BannerItemFragment_.builder().sectionId(section.getId()).build(), fragmentTag);
                ft.commitAllowingStateLoss();
            } else if (section.isTwoLinesLayout()) {
                // Uses a fixed tag rather than the per-section tag.
                ft.add(R.id.sections,
                    TwoLinesSectionFragment.Companion.newInstance(TwoLineSectionMapper.map(section, categoryGroupLabel)),
                    "TwoLinesSectionFragment_TAG");
                ft.commitAllowingStateLoss();
            } else if (section.isLeaderboardLayout()) {
                Timber.d(
                    "adding fragment: sectionId[%d] name[%s] | Leaderboard",
                    section.getId(),
                    section.getName()
                );
                BannerAdConfig bannerAdConfig = section.getAdConfig();
                // A leaderboard without an ad config adds nothing.
                if (bannerAdConfig != null) {
                    ft.add(
                        R.id.sections,
                        LeaderboardSectionFragment.Companion.newInstance(bannerAdConfig, categoryGroupLabel),
                        "LeaderboardSectionFragment_TAG"
                    );
                    ft.commitAllowingStateLoss();
                }
            } else {
                Timber.d(
                    "adding fragment: sectionId[%d] name[%s]",
                    section.getId(),
                    section.getName()
                );

                ft.add(R.id.sections,
                    SectionFragment_.builder().sectionId(section.getId())
                        .sectionTag(fragmentTag).moreVisible(isMoreVisible(section.getId()))
                        .swimlinePositionFromTop(swimlanePosition)
                        .autoPlay(section.isAutoplay()).build(),
                    fragmentTag);
                ft.commitAllowingStateLoss();
                // Counts only these default sections, from zero: for hero, swimlane, banner,
                // swimlane the two swimlanes get positions 0 and 1.
                swimlanePosition++;
            }
        }

        // Add VOD list of the selected category
        if (addCategoryVodsSection && !categoryGroupLabel.equals("sport_tv")) {
            Timber.d("adding VodListByCategoryFragment: selectedVodsCategoryId[%s] selectedVodsCategoryName[%s]", selectedVodsCategoryId, selectedVodsCategoryName);
            FragmentTransaction ft = childFragmentManager.beginTransaction();
            ft.add(R.id.sections, VodListByCategoryFragment_.builder()
                    .categoryId(selectedVodsCategoryId)
                    .categoryName(selectedVodsCategoryName).build(), "SEC_vods_by_category");
            ft.commitAllowingStateLoss();

            scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // load new items if user scroll to bottom:
                View view = scroll.getChildAt(scroll.getChildCount() - 1);
                // Zero when the bottom of the last child meets the bottom of the viewport. For
                // example, a bottom of 2000 with height 800 and scrollY 1200 gives 0 and posts the
                // end event.
                int diff = (view.getBottom() - (scroll.getHeight() + scroll.getScrollY()));
                if (diff == 0) {
                    bus.post(new VodListByCategoryFragment.EndOfScrollViewEvent());
                }
            });
        }
        Timber.d("executePendingTransactions");
        // Runs all queued commits now, so the section views exist before the splash is hidden.
        getChildFragmentManager().executePendingTransactions();

        bus.post(new MainActivity.HideSplash());

        Timber.d("UPDATE END");
    }

    protected boolean isMoreVisible(int sectionId) {
        // Expects sectionId to come from the provider's current sections, since the lookup result
        // is used without a null check.
        return !TextUtils.isEmpty(getProvider().getSectionById(sectionId).getUrlMobile());
    }

    @Override
    public void moreClicked(int sectionId) {
        // Ids no longer in the provider, for example after a reload, are ignored.
        if (!getProvider().hasSectionWithId(sectionId)) {
            return;
        }

        actionHelper.follow(getProvider().getSectionById(sectionId).getUrlMobile());
    }

    @Override
    public abstract BaseSectionsProvider getProvider();

    public int getSelectedCategoryId() {
        return selectedCategoryId;
    }

    /**
     * Together with getIpressoViewType, a null here suppresses the view statistic in setup.
     */
    public abstract String getIpressoViewName();

    public abstract String getIpressoViewType();

}
