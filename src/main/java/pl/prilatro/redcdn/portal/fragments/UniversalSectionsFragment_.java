/*
 * Builds and wires a UniversalSectionsFragment. builder() gathers category arguments in a Bundle,
 * and build() attaches it to a new instance of this subclass. In onCreate, before the superclass
 * runs, the fragment registers with its own view notifier, copies arguments into fields such as
 * categoryGroupSlug, and obtains sectionsProvider and the other collaborators. Once the view
 * exists, onViewCreated fires the notifier, and onViewChanged binds four views and calls
 * baseFragmentSetup and setup. Because arguments are injected first, the title overlay opened by
 * setup sees the injected slug. onDestroyView nulls the view references.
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

public final class UniversalSectionsFragment_
        extends UniversalSectionsFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds listeners only while onCreate keeps it installed as the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class. putBean with a class already present overwrites the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    public static final String CATEGORY_GROUP_LABEL_ARG = "categoryGroupLabel";
    public static final String SELECTED_CATEGORY_ID_ARG = "selectedCategoryId";
    /**
     * This key is read back into categoryGroupSlug, which drives the title overlay, view name,
     * destinations and logo choice. The builder and the injection must use the same key.
     */
    public static final String CATEGORY_GROUP_SLUG_ARG = "categoryGroupSlug";
    public static final String CATEGORY_GROUP_ID_ARG = "categoryGroupId";
    public static final String CATEGORY_GROUP_NAME_ARG = "categoryGroupName";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is handed back after super.onCreate, so later registrations
        // elsewhere do not land on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and collaborators are in place before super.onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public < T extends View > T internalFindViewById(int id) {
        // Returns null whenever no view is held, that is, before onCreateView or after
        // onDestroyView.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass is preferred. Only a null result falls back to fragment_home,
        // inflated without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass teardown. The next onViewChanged binds the children of the
        // new view.
        contentView_ = null;
        baseFragmentToolbar = null;
        loading = null;
        sections = null;
        scroll = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with onViewChangedNotifier_, which onCreate made current just before this
        // call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        statisticsController = StatisticsController_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity(), this);
        bus = EventBus_.getInstance_(getActivity());
        statisticsController = StatisticsController_.getInstance_(getActivity());
        // This is the provider that getProvider returns and whose Changed events lead to update.
        sectionsProvider = VodSectionsProvider_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static UniversalSectionsFragment_ .FragmentBuilder_ builder() {
        return new UniversalSectionsFragment_ .FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        // Unchecked cast. Returns null when no bean is stored for the class.
        return((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through internalFindViewById, so an id missing from the layout gives a null
        // field.
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        loading = hasViews.internalFindViewById(R.id.loading);
        sections = hasViews.internalFindViewById(R.id.sections);
        scroll = hasViews.internalFindViewById(R.id.scroll);
        baseFragmentSetup();
        // setup reads categoryGroupSlug and selectedCategoryId, both filled in by
        // injectFragmentArguments_ during onCreate.
        setup();
    }

    private void injectFragmentArguments_() {
        // Keys are copied one by one, and only when present. For example,
        // builder().categoryGroupSlug("recently_added").build() sets only categoryGroupSlug, which
        // shows the toolbar logo and hides the title overlay. The id, name, label and selected id
        // keep their prior values.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(CATEGORY_GROUP_LABEL_ARG)) {
                categoryGroupLabel = args_.getString(CATEGORY_GROUP_LABEL_ARG);
            }
            if (args_.containsKey(SELECTED_CATEGORY_ID_ARG)) {
                selectedCategoryId = args_.getInt(SELECTED_CATEGORY_ID_ARG);
            }
            if (args_.containsKey(CATEGORY_GROUP_SLUG_ARG)) {
                categoryGroupSlug = args_.getString(CATEGORY_GROUP_SLUG_ARG);
            }
            if (args_.containsKey(CATEGORY_GROUP_ID_ARG)) {
                categoryGroupId = args_.getInt(CATEGORY_GROUP_ID_ARG);
            }
            if (args_.containsKey(CATEGORY_GROUP_NAME_ARG)) {
                categoryGroupName = args_.getString(CATEGORY_GROUP_NAME_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // Removal is skipped while the fragment is not attached to an activity.
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder< UniversalSectionsFragment_ .FragmentBuilder_, UniversalSectionsFragment >
    {


        @Override
        public UniversalSectionsFragment build() {
            // A new instance of this subclass receives the builder's args Bundle as its arguments.
            UniversalSectionsFragment_ fragment_ = new UniversalSectionsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public UniversalSectionsFragment_ .FragmentBuilder_ categoryGroupLabel(String categoryGroupLabel) {
            args.putString(CATEGORY_GROUP_LABEL_ARG, categoryGroupLabel);
            return this;
        }

        /**
         * Stored with putInt and read back with getInt, so the value types on both sides match.
         */
        public UniversalSectionsFragment_ .FragmentBuilder_ selectedCategoryId(int selectedCategoryId) {
            args.putInt(SELECTED_CATEGORY_ID_ARG, selectedCategoryId);
            return this;
        }

        public UniversalSectionsFragment_ .FragmentBuilder_ categoryGroupSlug(String categoryGroupSlug) {
            args.putString(CATEGORY_GROUP_SLUG_ARG, categoryGroupSlug);
            return this;
        }

        public UniversalSectionsFragment_ .FragmentBuilder_ categoryGroupId(int categoryGroupId) {
            args.putInt(CATEGORY_GROUP_ID_ARG, categoryGroupId);
            return this;
        }

        public UniversalSectionsFragment_ .FragmentBuilder_ categoryGroupName(String categoryGroupName) {
            args.putString(CATEGORY_GROUP_NAME_ARG, categoryGroupName);
            return this;
        }

    }
}
