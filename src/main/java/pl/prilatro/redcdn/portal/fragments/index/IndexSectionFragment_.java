/*
 * Adds dependency and toolbar wiring to IndexSectionFragment. In onCreate it swaps in its own
 * view-change notifier, registers itself and fetches the statistics controller and sections
 * provider via the hosting activity. It then runs super.onCreate and restores the previous
 * notifier. After the superclass has built its view, onViewCreated notifies listeners, and
 * onViewChanged looks up the toolbar and calls baseFragmentSetup. A nested builder creates
 * instances carrying whatever arguments were set on it.
 */
package pl.prilatro.redcdn.portal.fragments.index;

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
import pl.prilatro.redcdn.portal.managers.VodSectionsProvider_;

public final class IndexSectionFragment_
    extends IndexSectionFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener inside init_ attaches to whichever notifier is current, so
        // its own notifier is installed first and the previous one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so sectionsProvider is already set when loadData calls
        // reload during onViewCreated.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    public static IndexSectionFragment_.FragmentBuilder_ builder() {
        return new IndexSectionFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is whatever the superclass inflated through its binding; there is no fallback
        // layout here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Only the root and the toolbar reference are cleared; the next onViewChanged assigns the
        // toolbar again.
        baseFragmentToolbar = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The toolbar is searched for inside the binding's root, and the field is null if that
        // layout has no R.id.toolbar.
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        baseFragmentSetup();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        statisticsController = StatisticsController_.getInstance_(getActivity());
        sectionsProvider = VodSectionsProvider_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.onViewCreated runs loadData first, so data is requested before the toolbar is
        // found and baseFragmentSetup runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void removeSelf() {
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<IndexSectionFragment_.FragmentBuilder_, IndexSectionFragment>
    {


        @Override
        public IndexSectionFragment build() {
            // Each call creates a new fragment carrying the builder's args bundle; this builder
            // defines no argument setters of its own.
            IndexSectionFragment_ fragment_ = new IndexSectionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
