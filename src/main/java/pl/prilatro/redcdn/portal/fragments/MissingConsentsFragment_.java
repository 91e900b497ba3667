/*
 * Wires MissingConsentsFragment up at runtime. onCreate swaps in this fragment's notifier so that
 * init_ registers it as a listener, then fills the title string and the singleton beans before
 * super.onCreate runs. onCreateView keeps the superclass view or inflates missing_consents, and
 * stores it in contentView_, which internalFindViewById searches. onViewCreated fires the
 * notifier; onViewChanged then binds the toolbar and title label, attaches the two click handlers,
 * and runs baseFragmentSetup and setup. onDestroyView drops the view references, so they are valid
 * only between these two callbacks.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
import pl.prilatro.redcdn.portal.utils.ActionHelper_;
import pl.prilatro.redcdn.portal.utils.EventBus_;

/**
 * Subclass of MissingConsentsFragment that binds its beans, views, string and click listeners.
 * Create instances through builder() so this wiring runs.
 */
@SuppressWarnings("unused")
public final class MissingConsentsFragment_
    extends MissingConsentsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this fragment's notifier as the current static one and returns
        // the old one. The registration inside init_ goes to whichever notifier is current, so it
        // must happen between this swap and the restore below.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back means later components register with their own
        // notifier, not with this fragment's.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups in onViewChanged
        // then give null views and the click bindings are skipped.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates missing_consents only when the superclass supplies no view. attachToRoot is
        // false because the fragment manager attaches the returned view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.missing_consents, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so these fields are cleared to avoid holding a
        // destroyed hierarchy; they are bound again on the next onViewChanged.
        contentView_ = null;
        baseFragmentToolbar = null;
        errorTitleLabel = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() has to be non-null here, which holds in onCreate once the fragment is
        // attached.
        errorTitleString = getActivity().getResources().getString(R.string.missing_consents_title);
        statisticsController = StatisticsController_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MissingConsentsFragment_.FragmentBuilder_ builder() {
        return new MissingConsentsFragment_.FragmentBuilder_();
    }

    public<T >T getBean(Class<T> beanClass) {
        // Unchecked cast of whatever putBean stored under that class; null when nothing was
        // stored.
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        errorTitleLabel = ((TextView) hasViews.internalFindViewById(R.id.error_title_label));
        {
            View view = hasViews.internalFindViewById(R.id.log_out);
            // A layout without this id simply gets no log-out handler.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MissingConsentsFragment_.this.logOut();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.open_partners_page);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MissingConsentsFragment_.this.openPartnersPage();
                    }

                }
                );
            }
        }
        // Runs after the toolbar, label and listeners are bound, so both setup methods can use
        // those fields.
        baseFragmentSetup();
        setup();
    }

    @SuppressWarnings("unused")
    public static class FragmentBuilder_
        extends FragmentBuilder<MissingConsentsFragment_.FragmentBuilder_, MissingConsentsFragment>
    {


        @Override
        public MissingConsentsFragment build() {
            MissingConsentsFragment_ fragment_ = new MissingConsentsFragment_();
            // args is the Bundle that FragmentBuilder collects, set before the fragment is added.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
