/*
 * Wires LanguagesFragment into the AndroidAnnotations lifecycle. In onCreate it swaps in this
 * fragment's notifier, injects the statistics controller and the languages adapter, and then lets
 * the parent create itself. onCreateView keeps the parent's view or inflates the languages layout.
 * onViewCreated then fires the notifier, whose onViewChanged callback looks up the toolbar, list
 * and save button, attaches the close listener and runs baseFragmentSetup followed by setup.
 * onDestroyView clears the content view and each bound view field, so no reference outlives its
 * view.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.managers.StatisticsController_;
import pl.prilatro.redcdn.portal.views.adapters.LanguagesAdapter_;

@Deprecated
@SuppressWarnings("unused")
public final class LanguagesFragment_
    extends LanguagesFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered in init_ and calls them from onViewCreated, once the
     * layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment bean store that is filled only through putBean; getBean returns null for any
     * class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is replaced while init_ runs, so
        // registerOnViewChangedListener attaches to this fragment's notifier. The previous
        // notifier is restored after super.onCreate so that later registrations elsewhere are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so lookups in onViewChanged
        // yield null rather than throwing.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The languages layout is inflated only when the parent supplies no view of its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.languages, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
        languages = null;
        saveChanges = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Dependencies are resolved in onCreate, before any view exists, so they are already
        // assigned when setup runs from onViewChanged.
        statisticsController = StatisticsController_.getInstance_(getActivity());
        adapter = LanguagesAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LanguagesFragment_.FragmentBuilder_ builder() {
        return new LanguagesFragment_.FragmentBuilder_();
    }

    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        // Each lookup can be null if the layout lacks that id; only the close button is
        // null-checked below.
        languages = ((RecyclerView) hasViews.internalFindViewById(R.id.languages));
        saveChanges = ((Button) hasViews.internalFindViewById(R.id.save_changes));
        {
            View view = hasViews.internalFindViewById(R.id.close_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LanguagesFragment_.this.onCloseButtonClick();
                    }

                }
                );
            }
        }
        // baseFragmentSetup runs before setup, so the toolbar and the fields assigned above are in
        // place for both.
        baseFragmentSetup();
        setup();
    }

    public void removeSelf() {
        // Skips removal once the fragment is detached, because getActivity then returns null.
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    @SuppressWarnings("unused")
    public static class FragmentBuilder_
        extends FragmentBuilder<LanguagesFragment_.FragmentBuilder_, LanguagesFragment>
    {


        @Override
        public LanguagesFragment build() {
            LanguagesFragment_ fragment_ = new LanguagesFragment_();
            // The arguments collected by the builder become the fragment's arguments bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
