/*
 * Subclass of HomeSectionsFragment that performs the AndroidAnnotations wiring. onCreate reads the
 * group label and selected id arguments and looks up shared beans, including VodSectionsProvider.
 * onCreateView falls back to inflating fragment_home. onViewCreated leads to onViewChanged, which
 * binds the toolbar, loading, sections and scroll views and then runs baseFragmentSetup and setup.
 * builder() packs the arguments, and onDestroyView nulls the bound views.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.managers.LoginManager_;
import pl.prilatro.redcdn.portal.managers.StatisticsController_;
import pl.prilatro.redcdn.portal.managers.VodSectionsProvider_;
import pl.prilatro.redcdn.portal.utils.ActionHelper_;
import pl.prilatro.redcdn.portal.utils.EventBus_;

public final class HomeSectionsFragment_ extends HomeSectionsFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Shared by the builder and injectFragmentArguments_, so both sides must use the same strings.
     */
    public static final String CATEGORY_GROUP_LABEL_ARG = "categoryGroupLabel";
    public static final String SELECTED_CATEGORY_ID_ARG = "selectedCategoryId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this fragment's notifier is installed so its listener registration
        // lands there. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view exists, before creation or after destruction.
        if (this.contentView_ == null) {
            return null;
        }
        return (T) this.contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_home is inflated only when the parent supplies no view, with attachToRoot false
        // so the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The view fields are cleared after the parent's teardown. The provider and other beans
        // set in init_ stay in place.
        super.onDestroyView();
        this.contentView_ = null;
        this.baseFragmentToolbar = null;
        this.loading = null;
        this.sections = null;
        this.scroll = null;
    }

    /**
     * Arguments are read before the beans are fetched. Every bean is obtained through
     * getActivity(), and ActionHelper_ also receives this fragment.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.statisticsController = StatisticsController_.getInstance_(getActivity());
        this.loginManager = LoginManager_.getInstance_(getActivity());
        this.actionHelper = ActionHelper_.getInstance_(getActivity(), this);
        this.bus = EventBus_.getInstance_(getActivity());
        this.statisticsController = StatisticsController_.getInstance_(getActivity());
        this.sectionsProvider = VodSectionsProvider_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so binding and setup happen once the parent's view work is done.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for an unknown key, with an unchecked cast to the requested type.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    /**
     * Views missing from the layout bind as null. setup runs last because it relies on every field
     * above.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        loading = hasViews.internalFindViewById(R.id.loading);
        sections = hasViews.internalFindViewById(R.id.sections);
        scroll = hasViews.internalFindViewById(R.id.scroll);
        baseFragmentSetup();
        setup();
    }

    /**
     * Absent keys leave current field values as they are. This runs on every onCreate, so present
     * keys override values set earlier.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(CATEGORY_GROUP_LABEL_ARG)) {
                categoryGroupLabel = args_.getString(CATEGORY_GROUP_LABEL_ARG);
            }
            if (args_.containsKey(SELECTED_CATEGORY_ID_ARG)) {
                selectedCategoryId = args_.getInt(SELECTED_CATEGORY_ID_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // removeSelf does nothing when no activity is attached.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    /**
     * Each setter writes one argument key and build attaches the bundle. For example,
     * categoryGroupLabel("kids").build() sets only the group label, so selectedCategoryId keeps
     * its default 0.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, HomeSectionsFragment> {

        @Override
        public HomeSectionsFragment build() {
            HomeSectionsFragment_ fragment_ =
                    new HomeSectionsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ categoryGroupLabel(String categoryGroupLabel) {
            args.putString(HomeSectionsFragment_.CATEGORY_GROUP_LABEL_ARG, categoryGroupLabel);
            return this;
        }

        public FragmentBuilder_ selectedCategoryId(int selectedCategoryId) {
            args.putInt(HomeSectionsFragment_.SELECTED_CATEGORY_ID_ARG, selectedCategoryId);
            return this;
        }
    }
}
