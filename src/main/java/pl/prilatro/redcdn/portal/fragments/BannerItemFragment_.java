/*
 * Concrete BannerItemFragment that AndroidAnnotations wires up: it reads the sectionId argument,
 * resolves dimensions and helper singletons, inflates the banner layout, finds the views, and then
 * calls baseFragmentSetup and setup. Order matters: onCreate runs init_ with this fragment's
 * notifier installed, so registerOnViewChangedListener attaches to it. onViewCreated later fires
 * that notifier, whose onViewChanged looks up the views and only then calls setup. onDestroyView
 * nulls the view references that late image callbacks check, and FragmentBuilder_ creates
 * instances with the section id stored in their arguments.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import carbon.widget.ImageView;
import carbon.widget.ProgressBar;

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
import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge_;
import pl.prilatro.redcdn.portal.utils.ItemSizeResolver_;

@SuppressWarnings("all")
public final class BannerItemFragment_ extends BannerItemFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The Fragment argument name for the {@link BannerItemFragment#sectionId} field.
     */
    public final static String SECTION_ID_ARG = "sectionId";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Backing store for the BeanHolder getBean and putBean calls, keyed by class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static BannerItemFragment_.FragmentBuilder_ builder() {
        return new BannerItemFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaced, which is restored after super.onCreate
        // so later registrations do not land on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so view lookups outside that
        // window yield null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass is used if there is one; otherwise the banner layout is
        // inflated unattached, leaving the attach to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.banner, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        baseFragmentToolbar = null;
        image = null;
        descriptionView = null;
        titleView = null;
        progress = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Uses getActivity() directly, so this must run while the fragment is attached, as it does
        // from onCreate.
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        minImageHeight = resources_.getDimensionPixelSize(R.dimen.min_banner_height);
        parentPadding = resources_.getDimensionPixelSize(R.dimen.banners_padding);
        // Arguments are injected here so sectionId is set long before setup reads it in
        // onViewChanged.
        injectFragmentArguments_();
        statisticsController = StatisticsController_.getInstance_(getActivity());
        // ActionHelper_ and ItemSizeResolver_ also receive this fragment, unlike the other two
        // helpers.
        actionHelper = ActionHelper_.getInstance_(getActivity(), this);
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(getActivity());
        itemSizeResolver = ItemSizeResolver_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the layout lacks that id or the content view is gone.
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        image = ((ImageView) hasViews.internalFindViewById(R.id.image));
        descriptionView = ((TextView) hasViews.internalFindViewById(R.id.description));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.title));
        progress = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        {
            View view = hasViews.internalFindViewById(R.id.info);
            // The click listener is attached only when the layout has an info view.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BannerItemFragment_.this.onMoreInfoClicked();
                    }

                }
                );
            }
        }
        baseFragmentSetup();
        // setup comes last because it dereferences the view fields assigned just above.
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without the argument, sectionId keeps its default of 0.
            if (args_.containsKey(SECTION_ID_ARG)) {
                sectionId = args_.getInt(SECTION_ID_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // A call while detached from an activity is ignored.
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    /**
     * A builder to be used to build an instance of this fragment.
     * 
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<BannerItemFragment_.FragmentBuilder_, BannerItemFragment>
    {



        @Override
        public BannerItemFragment build() {
            BannerItemFragment_ fragment_ = new BannerItemFragment_();
            // The builder's argument Bundle, holding any sectionId set, becomes the fragment's
            // arguments, read back by injectFragmentArguments_ in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }


        public BannerItemFragment_.FragmentBuilder_ sectionId(int sectionId) {
            // Returns the builder for chaining, as in builder().sectionId(5).build().
            args.putInt(SECTION_ID_ARG, sectionId);
            return this;
        }



    }

}
