/*
 * Subclass of CategoriesTitleOverlayFragment that performs the AndroidAnnotations wiring. onCreate
 * reads the arguments and looks up shared beans for the activity. onCreateView inflates
 * categories_title_overlay when the parent returns no view. onViewCreated leads to onViewChanged,
 * which binds views by id and then runs baseFragmentSetup and setup. onDestroyView nulls the view
 * fields, and builder() packs title, category label and selected id into the arguments.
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
import pl.prilatro.redcdn.portal.managers.ErrorManager_;
import pl.prilatro.redcdn.portal.managers.StatisticsController_;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.redcdn.portal.utils.AndroidUtils_;
import pl.prilatro.redcdn.portal.utils.EventBus_;
import pl.prilatro.redcdn.portal.views.adapters.CategoriesAdapter_;

public final class CategoriesTitleOverlayFragment_ extends CategoriesTitleOverlayFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The builder writes under these keys and injectFragmentArguments_ reads them, so the two must
     * stay in step.
     */
    public static final String TITLE_ARG = "title";
    public static final String CATEGORY_LABEL_ARG = "categoryLabel";
    public static final String SELECTED_CATEGORY_ID_ARG = "selectedCategoryId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this fragment's notifier first makes the registration inside init_ attach to
        // it. The previous notifier is restored after super.onCreate so other components are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view binding at those times
        // yields nulls.
        if (this.contentView_ == null) {
            return null;
        }
        return (T) this.contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view takes priority. The layout is inflated with attachToRoot false only
        // when the parent returns null, leaving attachment to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.categories_title_overlay, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the parent's teardown can still use the views. Any code that touches
        // these fields after this point sees null, while argument-backed fields survive for the
        // next view.
        this.contentView_ = null;
        this.baseFragmentToolbar = null;
        this.categoriesTitleLayout = null;
        this.toolbarTitle = null;
        this.categoriesTitle = null;
        this.overlayBackground = null;
        this.leftToolbarInsetSpace = null;
        this.rightToolbarInsetSpace = null;
        this.categories = null;
        this.blurPanel = null;
        this.expandArrow = null;
    }

    /**
     * Order matters. Registering comes first so onViewChanged fires later. Arguments are read
     * before setup can use title and label. The beans come from getActivity(), which is attached
     * by onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.statisticsController = StatisticsController_.getInstance_(getActivity());
        this.categoriesAdapter = CategoriesAdapter_.getInstance_(getActivity(), this);
        this.errorManager = ErrorManager_.getInstance_(getActivity());
        this.client = IxdaDorClient_.getInstance_(getActivity());
        this.bus = EventBus_.getInstance_(getActivity());
        this.androidUtils = AndroidUtils_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the parent's view work completes before onViewChanged binds fields
        // and runs setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored. The cast is unchecked, so the caller's
        // key must match the stored value's type.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id absent from the inflated layout binds null.
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        categoriesTitleLayout = hasViews.internalFindViewById(R.id.categories_title_layout);
        toolbarTitle = hasViews.internalFindViewById(R.id.toolbar_title);
        categoriesTitle = hasViews.internalFindViewById(R.id.categories_title);
        overlayBackground = hasViews.internalFindViewById(R.id.overlay_background);
        leftToolbarInsetSpace = hasViews.internalFindViewById(R.id.left_toolbar_inset_space);
        rightToolbarInsetSpace = hasViews.internalFindViewById(R.id.right_toolbar_inset_space);
        categories = hasViews.internalFindViewById(R.id.categories);
        blurPanel = hasViews.internalFindViewById(R.id.blur_panel);
        expandArrow = hasViews.internalFindViewById(R.id.expand_arrow);
        // baseFragmentSetup runs before setup, and setup depends on every field bound above.
        baseFragmentSetup();
        setup();
    }

    /**
     * Only keys that are present overwrite fields, so absent keys keep current values (null or 0
     * by default). This runs on every onCreate, so arguments win over values set earlier through
     * setters.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(TITLE_ARG)) {
                title = args_.getString(TITLE_ARG);
            }
            if (args_.containsKey(CATEGORY_LABEL_ARG)) {
                categoryLabel = args_.getString(CATEGORY_LABEL_ARG);
            }
            if (args_.containsKey(SELECTED_CATEGORY_ID_ARG)) {
                selectedCategoryId = args_.getInt(SELECTED_CATEGORY_ID_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // Skips removal while the fragment is detached from an activity.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    /**
     * For example, builder().title("News").selectedCategoryId(5).build() gives a fragment whose
     * onCreate sets title to "News" and selectedCategoryId to 5, leaving categoryLabel untouched.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CategoriesTitleOverlayFragment> {

        @Override
        public CategoriesTitleOverlayFragment build() {
            CategoriesTitleOverlayFragment_ fragment_ =
                    new CategoriesTitleOverlayFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ title(String title) {
            args.putString(CategoriesTitleOverlayFragment_.TITLE_ARG, title);
            return this;
        }

        public FragmentBuilder_ categoryLabel(String categoryLabel) {
            args.putString(CategoriesTitleOverlayFragment_.CATEGORY_LABEL_ARG, categoryLabel);
            return this;
        }

        public FragmentBuilder_ selectedCategoryId(int selectedCategoryId) {
            args.putInt(CategoriesTitleOverlayFragment_.SELECTED_CATEGORY_ID_ARG, selectedCategoryId);
            return this;
        }
    }
}
