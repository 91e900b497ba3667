/*
 * Subclass that wires SectionFragment at runtime. onCreate injects the Bundle arguments and beans
 * while this instance's OnViewChangedNotifier is installed. onViewCreated then fires
 * onViewChanged, which binds the views, hooks the header click and runs baseFragmentSetup followed
 * by setup. onDestroyView drops the view references so they are bound again on the next view
 * creation. FragmentBuilder_ writes arguments under the same keys that injectFragmentArguments_
 * reads.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import pl.prilatro.redcdn.portal.managers.ProductNavigator_;
import pl.prilatro.redcdn.portal.managers.StatisticsController_;
import pl.prilatro.redcdn.portal.utils.ActionHelper_;
import pl.prilatro.redcdn.portal.utils.ItemSizeResolver_;
import pl.prilatro.redcdn.portal.views.adapters.UniversalAdapter_;

public final class SectionFragment_
    extends SectionFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String SECTION_TAG_ARG = "sectionTag";
    public final static String MORE_VISIBLE_ARG = "moreVisible";
    public final static String FETCH_DATA_FROM_BASE_SECTIONS_PROVIDER_ARG = "fetchDataFromBaseSectionsProvider";
    public final static String SWIMLINE_POSITION_FROM_TOP_ARG = "swimlinePositionFromTop";
    public final static String AUTO_PLAY_ARG = "autoPlay";
    public final static String SECTION_ID_ARG = "sectionId";
    /**
     * Root view from onCreateView; internalFindViewById searches only inside it.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this instance's notifier is installed, registerOnViewChangedListener in init_
        // attaches this fragment to it. The previous notifier is restored afterwards, so any other
        // listener keeps its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments and beans are already set when base-class
        // onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView, or after onDestroyView, every lookup returns null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply the view; otherwise fragment_section is inflated without
        // attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_section, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Views are nulled after the base teardown so the fragment holds no stale views.
        // View-dependent code is only valid between onViewCreated and this point.
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
        sectionTitle = null;
        moreArrow = null;
        products = null;
        header = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Beans are fetched with the activity as context; the later ones also receive this
        // fragment.
        statisticsController = StatisticsController_.getInstance_(getActivity());
        itemSizeResolver = ItemSizeResolver_.getInstance_(getActivity(), this);
        adapter = UniversalAdapter_.getInstance_(getActivity(), this);
        actionHelper = ActionHelper_.getInstance_(getActivity(), this);
        productNavigator = ProductNavigator_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment as the HasViews, so views are looked up in
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static pl.prilatro.redcdn.portal.fragments.SectionFragment_.FragmentBuilder_ builder() {
        return new pl.prilatro.redcdn.portal.fragments.SectionFragment_.FragmentBuilder_();
    }

    public<T extends Object> T getBean(Class<T> beanClass) {
        // Returns null for any class that was never put.
        return ((T)beans_.get(beanClass));
    }

    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id, which is why header is checked
        // before a listener is attached.
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        sectionTitle = ((TextView) hasViews.internalFindViewById(R.id.sectionTitle));
        moreArrow = ((TextView) hasViews.internalFindViewById(R.id.more_arrow));
        products = ((RecyclerView) hasViews.internalFindViewById(R.id.products));
        header = ((LinearLayout) hasViews.internalFindViewById(R.id.header));
        if (header!= null) {
            // Plays the part of the @Click(R.id.header) binding by routing taps to onMoreClicked.
            header.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    pl.prilatro.redcdn.portal.fragments.SectionFragment_.this.onMoreClicked();
                }

            }
            );
        }
        // The base setup runs first, so base-class state is ready before setup resolves the
        // section.
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Only keys that are present overwrite fields; missing ones keep Java defaults. For
        // example, a builder without sectionId leaves sectionId at 0, which then goes to
        // getSectionById.
        if (args != null) {
            if (args.containsKey("fetchDataFromBaseSectionsProvider")) {
                fetchDataFromBaseSectionsProvider = args.getBoolean("fetchDataFromBaseSectionsProvider");
            }
            if (args.containsKey(SECTION_ID_ARG)) {
                sectionId = args.getInt(SECTION_ID_ARG);
            }
            if (args.containsKey("sectionTag")) {
                sectionTag = args.getString("sectionTag");
            }
            if (args.containsKey("swimlinePositionFromTop")) {
                swimlinePositionFromTop = args.getInt("swimlinePositionFromTop");
            }
            if (args.containsKey("moreVisible")) {
                moreVisible = args.getBoolean("moreVisible");
            }
            if (args.containsKey("autoPlay")) {
                autoPlay = args.getBoolean("autoPlay");
            }
        }
    }

    @Override
    public void removeSelf() {
        // Removal runs only while the fragment is attached to an activity; otherwise the call does
        // nothing.
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    /**
     * Per-instance notifier and bean store, created with the object so they already exist when
     * onCreate runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static class FragmentBuilder_ extends FragmentBuilder<pl.prilatro.redcdn.portal.fragments.SectionFragment_.FragmentBuilder_, SectionFragment> {

        @Override
        public SectionFragment build() {
            // Always builds this subclass so the injection steps run, and sets the collected
            // arguments before the fragment is returned.
            pl.prilatro.redcdn.portal.fragments.SectionFragment_ fragment_ = new pl.prilatro.redcdn.portal.fragments.SectionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public pl.prilatro.redcdn.portal.fragments.SectionFragment_.FragmentBuilder_ fetchDataFromBaseSectionsProvider(boolean fetchDataFromBaseSectionsProvider) {
            args.putBoolean("fetchDataFromBaseSectionsProvider", fetchDataFromBaseSectionsProvider);
            return this;
        }

        public pl.prilatro.redcdn.portal.fragments.SectionFragment_.FragmentBuilder_ sectionId(int sectionId) {
            args.putInt(SECTION_ID_ARG, sectionId);
            return this;
        }

        public pl.prilatro.redcdn.portal.fragments.SectionFragment_.FragmentBuilder_ sectionTag(String sectionTag) {
            args.putString("sectionTag", sectionTag);
            return this;
        }

        public pl.prilatro.redcdn.portal.fragments.SectionFragment_.FragmentBuilder_ swimlinePositionFromTop(int swimlinePositionFromTop) {
            args.putInt("swimlinePositionFromTop", swimlinePositionFromTop);
            return this;
        }

        public pl.prilatro.redcdn.portal.fragments.SectionFragment_.FragmentBuilder_ moreVisible(boolean moreVisible) {
            args.putBoolean("moreVisible", moreVisible);
            return this;
        }

        public pl.prilatro.redcdn.portal.fragments.SectionFragment_.FragmentBuilder_ autoPlay(boolean autoPlay) {
            args.putBoolean(AUTO_PLAY_ARG, autoPlay);
            return this;
        }

    }

}
