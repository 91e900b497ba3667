/*
 * Concrete subclass of BaseFragment that wires its lifecycle to AndroidAnnotations view
 * notification. onCreate swaps in this fragment's notifier, registers the fragment as a listener
 * and fetches the StatisticsController singleton, then restores the previous notifier.
 * onCreateView keeps the root view for lookups, onViewCreated fires the notifier, and
 * onViewChanged finds the toolbar and runs baseFragmentSetup. onDestroyView drops both view
 * references, and the nested builder creates instances carrying the builder's arguments.
 */
package pl.prilatro.redcdn.portal.fragments;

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

@SuppressWarnings("all")
public final class BaseFragment_<VC extends pl.draribex.foapp.apputils.ui.ViewConfig>
    extends pl.prilatro.redcdn.portal.fragments.BaseFragment<VC>
    implements BeanHolder, HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_ register this fragment on its own notifier, and restoring
        // afterwards leaves any enclosing notifier untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so statisticsController is already set when the base
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T)(contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared with the view so no destroyed toolbar is kept; it is found again on the next
        // onViewChanged.
        baseFragmentToolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        statisticsController = StatisticsController_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Super runs first, so the error presenter has its view before listeners run.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static <VC extends pl.draribex.foapp.apputils.ui.ViewConfig> pl.prilatro.redcdn.portal.fragments.BaseFragment_.FragmentBuilder_<VC> builder() {
        return new pl.prilatro.redcdn.portal.fragments.BaseFragment_.FragmentBuilder_<VC>();
    }

    /**
     * Beans keyed by class; getBean returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T)(beans_.get(beanClass)));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null when the layout has no R.id.toolbar, which baseFragmentSetup tolerates.
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        baseFragmentSetup();
    }

    @Override
    public void removeSelf() {
        // Skip when the fragment is no longer attached to an activity
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    public static class FragmentBuilder_<VC extends pl.draribex.foapp.apputils.ui.ViewConfig>
        extends FragmentBuilder<pl.prilatro.redcdn.portal.fragments.BaseFragment_.FragmentBuilder_<VC>, pl.prilatro.redcdn.portal.fragments.BaseFragment<VC>>
    {


        @Override
        public pl.prilatro.redcdn.portal.fragments.BaseFragment<VC> build() {
            // Raw instance; the builder's accumulated args become its arguments.
            pl.prilatro.redcdn.portal.fragments.BaseFragment_ fragment_ = new pl.prilatro.redcdn.portal.fragments.BaseFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
