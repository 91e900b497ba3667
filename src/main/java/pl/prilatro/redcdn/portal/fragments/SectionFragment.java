/*
 * Shows one section as a titled horizontal strip of products, with a header that can be tapped to
 * ask for more. The section is looked up by sectionId from the sections provider of the parent
 * fragment or activity. That host must implement SectionProviderHolder, and it also receives the
 * header taps. setup wires and sizes the list once the views exist, and update refreshes the
 * title, the arrow and the header on every resume. The adapter reads items back through get, size
 * and getSection. If the id matches no section, the fragment hides its view and removes itself.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.managers.BaseSectionsProvider;
import pl.prilatro.redcdn.portal.managers.ProductNavigator;
import pl.prilatro.redcdn.portal.models.Product;
import pl.prilatro.redcdn.portal.models.Section;
import pl.prilatro.redcdn.portal.models.SectionElement;
import pl.prilatro.redcdn.portal.utils.ActionHelper;
import pl.prilatro.redcdn.portal.utils.ItemSizeResolver;
import pl.prilatro.redcdn.portal.views.adapters.UniversalAdapter;

import timber.log.Timber;

@EFragment(R.layout.fragment_section)
public class SectionFragment extends BaseFragment implements UniversalAdapter.ProductClickListener {

    @FragmentArg("fetchDataFromBaseSectionsProvider")
    protected boolean fetchDataFromBaseSectionsProvider;

    @FragmentArg("sectionId")
    protected int sectionId;

    @FragmentArg("sectionTag")
    protected String sectionTag;

    @FragmentArg("swimlinePositionFromTop")
    protected int swimlinePositionFromTop;

    @FragmentArg("moreVisible")
    protected boolean moreVisible;

    @FragmentArg("autoPlay")
    protected boolean autoPlay;

    @ViewById(R.id.sectionTitle)
    protected TextView sectionTitle;

    @ViewById(R.id.more_arrow)
    protected TextView moreArrow;

    @ViewById(R.id.products)
    protected RecyclerView products;

    @Bean
    protected ItemSizeResolver itemSizeResolver;

    @Bean
    protected UniversalAdapter adapter;

    @Bean
    protected ActionHelper actionHelper;

    @Bean
    protected ProductNavigator productNavigator;

    @ViewById(R.id.header)
    protected LinearLayout header;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private Section section;

    /**
     * Forwards the tap to whichever holder getProvider finds, passing only the numeric section id.
     */
    @Click(R.id.header)
    protected void onMoreClicked() {
        getProvider().moreClicked(sectionId);
    }

    /**
     * Runs once the views are bound. An unknown id is logged as an exception, then the fragment
     * hides and removes itself before any adapter wiring happens, so section stays null.
     */
    @AfterViews
    protected void setup() {
        section = getProvider().getProvider().getSectionById(sectionId);
        if (section == null) {
            Timber.e(new IllegalStateException("section == null, sectionId=" + sectionId));
            getView().setVisibility(View.GONE);
            removeSelf();
            return;
        }

        // The adapter gets this fragment as its click listener, and through the same interface it
        // pulls items with get, size and getSection.
        adapter.setProductClickListener(this);

        // Tells RecyclerView that its own size does not change when the adapter content changes.
        products.setHasFixedSize(true);

        final LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        products.setLayoutManager(llm);
        products.setAdapter(adapter);

        ItemSizeResolver.LayoutParams lp;
        // Collection layouts get the SectionTVOD item metrics; every other layout value gets
        // SectionList.
        if (section.getLayout().equals(Section.LT_COLLECTION)) {
            lp = itemSizeResolver.calculateMetricsAndUpdateDecorations(products, ItemSizeResolver.Type.SectionTVOD);
        } else {
            lp = itemSizeResolver.calculateMetricsAndUpdateDecorations(products, ItemSizeResolver.Type.SectionList);
        }

        // When the resolver returns null, the adapter keeps whatever item size it already had.
        if (lp != null) {
            adapter.setBigItemWidth(lp.getWidth());
            adapter.setBigItemHeight(lp.getHeight());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to the screen re-reads the title and the mobile-URL
        // flag from the Section fetched in setup.
        update();
    }

    @Override
    public void onDestroy() {
        // clear disposes the held subscriptions but leaves the container usable.
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * The parent fragment is checked before the activity, and a RuntimeException is thrown when
     * neither implements the interface. The lookup runs on each call, so the result follows the
     * current attachment.
     */
    private SectionProviderHolder getProvider() {
        if (getParentFragment() instanceof SectionProviderHolder) {
            return (SectionProviderHolder) getParentFragment();
        } else if (getActivity() instanceof SectionProviderHolder) {
            return (SectionProviderHolder) getActivity();
        } else {
            throw new RuntimeException("parent must implement SectionProviderHolder iface");
        }
    }

    protected BaseSectionsProvider getSectionsProvider() {
        return getProvider().getProvider();
    }

    private void update() {
        // Same exit as in setup: a section that could not be resolved makes every resume log, hide
        // the view and try removal again.
        if(section == null) {
            Timber.e(new IllegalStateException("section == null, sectionId=" + sectionId));
            getView().setVisibility(View.GONE);
            removeSelf();
            return;
        }
        final String tmp = section.getFormattedTitle(getProfileName());
        // A null formatted title becomes an empty string, so Html.fromHtml always receives text
        // and the title view is simply cleared.
        final Spanned title = Html.fromHtml(tmp == null ? "" : tmp);
        sectionTitle.setText(title);
        // The rendered title is also kept as the list's tag.
        products.setTag(title);
        // Overwrites the moreVisible argument, so the arrow follows hasMobileUrl and not the value
        // passed in the Bundle.
        moreVisible = section.hasMobileUrl();
        moreArrow.setVisibility(moreVisible ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        // The header is shown only when the adapter reports at least one item; for example, zero
        // elements gives GONE.
        if (adapter.getItemCount() > 0) {
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }
    }

    private String getProfileName() {
        // Returns null when no main activity is attached, and getFormattedTitle receives that
        // null.
        return getMainActivity() == null ? null : getMainActivity().getProfileName();
    }

    @Override
    public void productClicked(Product product, int position) {
        actionHelper.onClicked(product, autoPlay);
    }

    @Override
    public Product get(int position) {
        // Maps a list position to the item of the SectionElement at that index; every element is
        // assumed to be a SectionElement.
        return ((SectionElement) section.getElements().get(position)).item;
    }

    @Override
    public Section getSection() {
        return section;
    }

    @Override
    public int size() {
        // Returns 0 while no section is resolved, so the adapter shows nothing.
        return section == null ? 0 : section.getElements().size();
    }

    /**
     * Contract for the host: it supplies the sections provider and handles taps on a section's
     * more header.
     */
    public interface SectionProviderHolder {
        BaseSectionsProvider getProvider();

        void moreClicked(int sectionId);
    }
}
