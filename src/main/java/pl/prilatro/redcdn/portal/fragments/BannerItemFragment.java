/*
 * Shows one randomly chosen product from a section as a banner, with a title, an HTML description
 * and artwork, and a progress bar until the image load ends. setup gets the product through the
 * section provider found on the parent fragment or activity. It sizes the image from the screen
 * width and an aspect ratio, then starts the load with this fragment as the callback. onSuccess
 * and onError both hide the progress bar and reveal the texts. onMoreInfoClicked opens the stored
 * banner by its app URL, or by its type when that URL is empty; the view fields, sectionId and
 * helpers must be set before setup runs.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import carbon.widget.ImageView;
import carbon.widget.ProgressBar;

import java.util.List;
import java.util.Random;

import org.threeten.bp.LocalDateTime;

import pl.prilatro.redcdn.portal.models.Product;
import pl.prilatro.redcdn.portal.models.Section;
import pl.prilatro.redcdn.portal.utils.ActionHelper;
import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge;
import pl.prilatro.redcdn.portal.utils.ItemSizeResolver;

import timber.log.Timber;

public class BannerItemFragment extends BaseFragment implements View.OnTouchListener, ImageLoaderBridge.SimpleImageLoadingCallback {
    /**
     * Image width-to-height ratios: 1.4 on phones and 16:9 on tablets.
     */
    final float PHONE_AR = 1.4f;
    final float TAB_AR = 1.7777778f;
    protected int sectionId;
    protected ProgressBar progress;
    protected TextView descriptionView;
    protected TextView titleView;
    protected ActionHelper actionHelper;
    protected ImageLoaderBridge imageLoaderBridge;
    protected ItemSizeResolver itemSizeResolver;
    protected ImageView image;
    protected int minImageHeight;
    protected int parentPadding;
    private Product banner;

    protected void setup() {
        Product item = getRandomProduct();
        // The choice is stored even when null, so onMoreInfoClicked ignores clicks when no banner
        // was shown.
        banner = item;
        if (item == null) {
            return;
        }
        CharSequence desc;
        // Episodes show the title of their series rather than their own title.
        String title = item.isEpisode() ? item.getSerialTitle() : item.getTitle();
        if (TextUtils.isEmpty(item.getDescription())) {
            desc = item.getLead();
        } else {
            desc = item.getDescription();
        }
        progress.setVisibility(View.VISIBLE);
        // An empty description is set as it is, so Html.fromHtml runs only on non-empty text,
        // whose markup is rendered.
        descriptionView.setText((TextUtils.isEmpty(desc) ? desc : Html.fromHtml(desc.toString())));

        titleView.setText(title);
        // Height is computed only when the view has none yet; e.g. screen width 1080 and padding
        // 24 give (1080 - 48) / 1.4 = 737 px on a phone, or 1032 / 1.7777778 = 580 px on a tablet.
        if (image.getHeight() <= 0) {
            image.setHeight((int) ((itemSizeResolver.getDeviceScreenWidth() - parentPadding * 2) / (isTablet() ? TAB_AR : PHONE_AR)));
        }
        image.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        // Tablets load horizontal artwork and phones square artwork; this fragment receives
        // onSuccess or onError when the load ends.
        imageLoaderBridge.pickArtwork(item, isTablet() ? ImageLoaderBridge.ImageType.HORIZONTAL : ImageLoaderBridge.ImageType.SQUARE)
                .setCallback(this)
                .loadInto(image);

        image.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the image's normal touch handling still
        // runs.
        return false;
    }

    @Override
    public void onSuccess() {
        showTexts();
        // The null check covers a load that finishes after the view references were cleared.
        if (image != null) {
            getView().requestLayout();
        }
    }

    @Override
    public void onError() {
        showTexts();
        if (image != null) {
            // If the artwork fails, the minimum height keeps the banner area from collapsing.
            image.setMinimumHeight(minImageHeight);
        }
    }

    public void onMoreInfoClicked() {
        if (banner == null) {
            return;
        }
        // An app URL takes priority; only when it is empty is the click handled by the product's
        // type.
        if (TextUtils.isEmpty(banner.getUrlApp())) {
            Timber.i("FOLLOW by type " + banner.getType() + " " + banner.getId());
            // follow type
            actionHelper.onClicked(banner);
        } else {
            Timber.i("FOLLOW by app url " + banner.getUrlApp());
            actionHelper.follow(banner.getUrlApp());
        }
    }

    private void showTexts() {
        // Only progress is tested, on the basis that the three view fields are set and cleared
        // together.
        if (progress != null) {
            progress.setVisibility(View.GONE);
            descriptionView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    private Product getRandomProduct() {
        Section itemsSection = getProvider().getProvider().getSectionById(sectionId);
        if (itemsSection == null) {
            return null;
        }
        // Only products valid at the current date and time are eligible; with three of them
        // nextInt(3) returns index 0, 1 or 2.
        List<Product> products = itemsSection.getItemsByDateTime(LocalDateTime.now());
        if (products.isEmpty()) {
            return null;
        }
        return products.get(new Random().nextInt(products.size()));
    }

    private SectionFragment.SectionProviderHolder getProvider() {
        // The parent fragment is tried before the activity; if neither implements the holder
        // interface, a RuntimeException is thrown.
        if (getParentFragment() instanceof SectionFragment.SectionProviderHolder) {
            return (SectionFragment.SectionProviderHolder) getParentFragment();
        } else if (getActivity() instanceof SectionFragment.SectionProviderHolder) {
            return (SectionFragment.SectionProviderHolder) getActivity();
        }
        throw new RuntimeException("parent must implement SectionProviderHolder iface");
    }
}
