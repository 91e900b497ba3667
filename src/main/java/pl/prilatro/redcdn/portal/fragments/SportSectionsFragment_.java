/*
 * Runtime wiring for SportSectionsFragment. onCreate injects categoryGroupLabel and
 * selectedCategoryId and fetches the statistics, login, action, bus and VodSectionsProvider beans.
 * After the view is created, it binds the toolbar, loading view, sections container and scroll
 * view, then runs baseFragmentSetup followed by setup. The lifecycle order matches
 * SectionFragment_: the notifier is installed only during onCreate, the views are bound in
 * onViewCreated, and they are dropped in onDestroyView.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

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

public final class SportSectionsFragment_
    extends SportSectionsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String CATEGORY_GROUP_LABEL_ARG = "categoryGroupLabel";
    public final static String SELECTED_CATEGORY_ID_ARG = "selectedCategoryId";
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is installed only while init_ registers the listener, then the
        // earlier one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and beans are ready before base-class onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base may supply the view; otherwise fragment_home is inflated without attaching to
        // the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the view fields after teardown keeps stale views from outliving the fragment's
        // view.
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
        loading = null;
        sections = null;
        scroll = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected before any bean is fetched.
        injectFragmentArguments_();
        statisticsController = StatisticsController_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity(), this);
        bus = EventBus_.getInstance_(getActivity());
        statisticsController = StatisticsController_.getInstance_(getActivity());
        // The sections provider is fetched with the activity only and not given this fragment, so
        // the onSectionsLoadChange events come from that bean.
        sectionsProvider = VodSectionsProvider_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static pl.prilatro.redcdn.portal.fragments.SportSectionsFragment_.FragmentBuilder_ builder() {
        return new pl.prilatro.redcdn.portal.fragments.SportSectionsFragment_.FragmentBuilder_();
    }

    public<T extends Object> T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        loading = hasViews.internalFindViewById(R.id.loading);
        sections = ((LinearLayout) hasViews.internalFindViewById(R.id.sections));
        scroll = ((NestedScrollView) hasViews.internalFindViewById(R.id.scroll));
        baseFragmentSetup();
        // setup relies on the views just bound and on the base setup before it.
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Only keys that are present overwrite fields; a missing key leaves the field as it
        // already was.
        if (args != null) {
            if (args.containsKey("categoryGroupLabel")) {
                categoryGroupLabel = args.getString("categoryGroupLabel");
            }
            if (args.containsKey(SELECTED_CATEGORY_ID_ARG)) {
                selectedCategoryId = args.getInt(SELECTED_CATEGORY_ID_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // Removal is skipped when the fragment has no activity.
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static class FragmentBuilder_ extends FragmentBuilder<pl.prilatro.redcdn.portal.fragments.SportSectionsFragment_.FragmentBuilder_, SportSectionsFragment> {

        @Override
        public SportSectionsFragment build() {
            // Always builds this subclass so injection runs; arguments are attached before the
            // fragment is returned.
            pl.prilatro.redcdn.portal.fragments.SportSectionsFragment_ fragment_ = new pl.prilatro.redcdn.portal.fragments.SportSectionsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public pl.prilatro.redcdn.portal.fragments.SportSectionsFragment_.FragmentBuilder_ categoryGroupLabel(String categoryGroupLabel) {
            args.putString("categoryGroupLabel", categoryGroupLabel);
            return this;
        }

        public pl.prilatro.redcdn.portal.fragments.SportSectionsFragment_.FragmentBuilder_ selectedCategoryId(int selectedCategoryId) {
            args.putInt(SELECTED_CATEGORY_ID_ARG, selectedCategoryId);
            return this;
        }

    }

}
