/*
 * Builds and wires a TvodSectionsFragment. builder() gathers the category arguments in a Bundle,
 * and build() attaches that Bundle to a new instance of this subclass. Before the superclass's
 * onCreate runs, onCreate installs this instance's view notifier, registers the fragment with it,
 * copies the arguments into fields and fetches collaborators. Once the view exists, onViewCreated
 * fires the notifier, and onViewChanged binds the toolbar, loading, sections and scroll views,
 * then runs baseFragmentSetup and setup. onDestroyView drops every view reference, so a later view
 * is bound afresh.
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

public final class TvodSectionsFragment_
        extends TvodSectionsFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It only collects listeners while onCreate keeps it installed as the
     * current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class, holding one entry per class. A second putBean for the same class
     * replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * These keys are shared by the builder setters and injectFragmentArguments_. Renaming a key on
     * one side alone means the value is written but never read back.
     */
    public static final String CATEGORY_GROUP_LABEL_ARG = "categoryGroupLabel";
    public static final String SELECTED_CATEGORY_ID_ARG = "selectedCategoryId";
    public static final String CATEGORY_GROUP_SLUG_ARG = "categoryGroupSlug";
    public static final String CATEGORY_GROUP_ID_ARG = "categoryGroupId";
    public static final String CATEGORY_GROUP_NAME_ARG = "categoryGroupName";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current. It is restored after
        // super.onCreate, so registrations made elsewhere do not reach this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so arguments and collaborators are already in their fields
        // when the superclass's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public < T extends View > T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so any view lookup outside that window
        // yields null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass takes precedence. fragment_home is inflated, without
        // attaching to the container, only when the superclass returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass teardown. onViewChanged fills these fields again for the
        // next view.
        contentView_ = null;
        baseFragmentToolbar = null;
        loading = null;
        sections = null;
        scroll = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The listener goes to onViewChangedNotifier_, because onCreate made it the current
        // notifier just before this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        statisticsController = StatisticsController_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity(), this);
        bus = EventBus_.getInstance_(getActivity());
        statisticsController = StatisticsController_.getInstance_(getActivity());
        sectionsProvider = VodSectionsProvider_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which is the listener registered on this
        // notifier during init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TvodSectionsFragment_ .FragmentBuilder_ builder() {
        return new TvodSectionsFragment_ .FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        // Unchecked cast. A class with no stored bean yields null.
        return((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches contentView_, so an id absent from the inflated layout leaves its
        // field null.
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        loading = hasViews.internalFindViewById(R.id.loading);
        sections = hasViews.internalFindViewById(R.id.sections);
        scroll = hasViews.internalFindViewById(R.id.scroll);
        // Both setup steps run only after all four views are bound, base setup first, then setup.
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        // Without an arguments Bundle nothing is copied. Each key is copied only when present, so
        // a missing key leaves that field's current value. For example, a Bundle holding only
        // categoryGroupSlug "kids" and selectedCategoryId 5 sets those two fields and leaves the
        // other three as they were.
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
        // When the fragment has no activity, the removal is skipped without any other effect.
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder< TvodSectionsFragment_ .FragmentBuilder_, TvodSectionsFragment >
    {


        @Override
        public TvodSectionsFragment build() {
            // The instance is this subclass, so the wiring above runs even though the declared
            // return type is the base class. The builder's args Bundle becomes its arguments.
            TvodSectionsFragment_ fragment_ = new TvodSectionsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter writes one key into args and returns the builder for chaining. Calling the
         * same setter twice keeps the last value.
         */
        public TvodSectionsFragment_ .FragmentBuilder_ categoryGroupLabel(String categoryGroupLabel) {
            args.putString(CATEGORY_GROUP_LABEL_ARG, categoryGroupLabel);
            return this;
        }

        public TvodSectionsFragment_ .FragmentBuilder_ selectedCategoryId(int selectedCategoryId) {
            args.putInt(SELECTED_CATEGORY_ID_ARG, selectedCategoryId);
            return this;
        }

        public TvodSectionsFragment_ .FragmentBuilder_ categoryGroupSlug(String categoryGroupSlug) {
            args.putString(CATEGORY_GROUP_SLUG_ARG, categoryGroupSlug);
            return this;
        }

        public TvodSectionsFragment_ .FragmentBuilder_ categoryGroupId(int categoryGroupId) {
            args.putInt(CATEGORY_GROUP_ID_ARG, categoryGroupId);
            return this;
        }

        public TvodSectionsFragment_ .FragmentBuilder_ categoryGroupName(String categoryGroupName) {
            args.putString(CATEGORY_GROUP_NAME_ARG, categoryGroupName);
            return this;
        }

    }
}
