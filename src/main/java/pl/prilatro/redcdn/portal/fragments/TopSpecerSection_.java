/*
 * Runtime wiring for TopSpecerSection, which takes no arguments. onCreate installs the instance
 * notifier, registers the listener and fetches the statistics bean. After the view exists, it
 * binds only the base toolbar and runs baseFragmentSetup; no setup step follows. onDestroyView
 * clears the root and toolbar references.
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

public final class TopSpecerSection_
    extends TopSpecerSection
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap covers only the registration in init_, and the previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
        // The base may supply the view; otherwise section_top_spacer is inflated without attaching
        // it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.section_top_spacer, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Only the root and toolbar are held, so only these two are cleared.
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The statistics bean is the only dependency, fetched before the base onCreate runs.
        statisticsController = StatisticsController_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static pl.prilatro.redcdn.portal.fragments.TopSpecerSection_.FragmentBuilder_ builder() {
        return new pl.prilatro.redcdn.portal.fragments.TopSpecerSection_.FragmentBuilder_();
    }

    public<T extends Object> T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        // baseFragmentSetup is the whole view setup here.
        baseFragmentSetup();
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

    public static class FragmentBuilder_ extends FragmentBuilder<pl.prilatro.redcdn.portal.fragments.TopSpecerSection_.FragmentBuilder_, TopSpecerSection> {

        @Override
        public TopSpecerSection build() {
            // Returns this subclass with an arguments Bundle that no builder method fills.
            pl.prilatro.redcdn.portal.fragments.TopSpecerSection_ fragment_ = new pl.prilatro.redcdn.portal.fragments.TopSpecerSection_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
