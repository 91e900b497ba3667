/*
 * Extends the category list fragment with the wiring it relies on. onCreate reads categoryId and
 * categoryName from the arguments, obtains the statistics and action helpers, and restores the
 * saved page. After the view is created, a view-change notification finds the toolbar and runs the
 * base fragment setup. FragmentBuilder_ packs the two arguments under the same keys the fragment
 * later reads.
 */
package pl.prilatro.redcdn.portal.ui.vod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.managers.StatisticsController_;
import pl.prilatro.redcdn.portal.utils.ActionHelper_;

public final class VodListByCategoryFragment_
    extends VodListByCategoryFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String CATEGORY_ID_ARG = "categoryId";
    public final static String CATEGORY_NAME_ARG = "categoryName";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds objects stored through putBean, keyed by class. A later put for the same class
     * replaces the earlier one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ runs, so the listener registration
        // inside it lands here, then restores whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so arguments, helpers and the saved page are set before the
        // base class's own onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to inflating the layout directly when the superclass returns no view.
            contentView_ = inflater.inflate(R.layout.fragment_vods_list_by_category, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Drops the toolbar found for the destroyed view, so it is not reused with a later view.
        baseFragmentToolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        statisticsController = StatisticsController_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity(), this);
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated, so the base's list setup happens before onViewChanged
        // assigns the toolbar and calls baseFragmentSetup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static VodListByCategoryFragment_.FragmentBuilder_ builder() {
        return new VodListByCategoryFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        baseFragmentSetup();
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        if (args!= null) {
            if (args.containsKey(CATEGORY_ID_ARG)) {
                // Read as a Serializable because the builder stores it with putSerializable. If
                // the key is absent, categoryId keeps its null default.
                categoryId = ((Integer) args.getSerializable(CATEGORY_ID_ARG));
            }
            if (args.containsKey(CATEGORY_NAME_ARG)) {
                categoryName = args.getString(CATEGORY_NAME_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in init_; the base class counts it again from its view model's items before
        // each request.
        outState.putInt("page", page);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        // getInt yields 0 if the key is missing from the saved state.
        page = savedInstanceState.getInt("page");
    }

    @Override
    public void removeSelf() {
        // Does nothing once the fragment is no longer attached to an activity.
        if (getActivity() == null) {
            return ;
        }
        super.removeSelf();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<VodListByCategoryFragment_.FragmentBuilder_, VodListByCategoryFragment>
    {


        @Override
        public VodListByCategoryFragment build() {
            // Every fragment built this way shares the builder's argument bundle, so later setter
            // calls on the same builder also change fragments already built.
            VodListByCategoryFragment_ fragment_ = new VodListByCategoryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stored as a Serializable so a null Integer can be carried and read back unchanged.
         */
        public VodListByCategoryFragment_.FragmentBuilder_ categoryId(Integer categoryId) {
            args.putSerializable(CATEGORY_ID_ARG, categoryId);
            return this;
        }

        public VodListByCategoryFragment_.FragmentBuilder_ categoryName(String categoryName) {
            args.putString(CATEGORY_NAME_ARG, categoryName);
            return this;
        }

    }

}
