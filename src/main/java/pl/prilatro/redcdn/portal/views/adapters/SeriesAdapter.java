/*
 * Shows series products as tiles in a RecyclerView. Items, item count and clicks all go through a
 * ProductClickListener, which must be set before the list binds. setItemWidth and setItemHeight
 * set the tile size. When both are positive, onCreateViewHolder forces that size on each new tile,
 * and onBindViewHolder uses the shape of the tile to pick a vertical or a horizontal image. Each
 * bind builds a title line from the product's title and rating, and shows or hides a badge chosen
 * by BadgeHelper. The image loader, badge helper and activity are filled in by SeriesAdapter_.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;

import pl.draribex.foapp.view.mobile.gui.views.BadgeView;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.models.Product;
import pl.prilatro.redcdn.portal.models.ProductBadge;
import pl.prilatro.redcdn.portal.utils.BadgeHelper;
import pl.prilatro.redcdn.portal.utils.CustomTypefaceSpan;
import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge;
import pl.prilatro.redcdn.portal.utils.Strings;

public class SeriesAdapter extends ProductAdapter {

    /**
     * getItemViewType returns this one value for every position, so all items share one view type.
     * onCreateViewHolder ignores the type and always inflates the same layout.
     */
    int viewType = 1;

    protected ImageLoaderBridge imageLoaderBridge;
    protected Strings strings;
    protected BadgeHelper badgeHelper;
    protected Activity activity;
    private int itemWidth, itemHeight;
    protected ProductClickListener productClickListener;

    @Override
    public void toggleViewType() {
        // Each call adds one rather than switching between two values: starting from 1, two calls
        // give 3.
        viewType++;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_item_avod, parent, false);

        FrameLayout imageContainer = holderView.findViewById(R.id.image_container);
        // Sizes of zero or less, which are the values before the setters run, keep the dimensions
        // from the layout file. On the root view only the width is forced, so its height still
        // follows its content.
        if (itemWidth > 0 && itemHeight > 0) {
            ViewGroup.LayoutParams parenLayoutParams = imageContainer.getLayoutParams();
            parenLayoutParams.width = itemWidth;
            parenLayoutParams.height = itemHeight;
            imageContainer.setLayoutParams(parenLayoutParams);
            ViewGroup.LayoutParams rootLayoutParams = holderView.getLayoutParams();
            rootLayoutParams.width = itemWidth;
            holderView.setLayoutParams(rootLayoutParams);
        }

        return new ViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vodHolder = (ViewHolder) holder;
        // Products come by position from the same listener that getItemCount uses for the size, so
        // the two always describe one list.
        Product product = productClickListener.get(position);

        vodHolder.setProduct(product);

        // Example: width 200 and height 300 give a vertical main image. Equal sizes, including the
        // unset 0 and 0, fail the test and give a horizontal mini image.
        if (itemWidth < itemHeight) {
            imageLoaderBridge.pickVerticalImageMain(product).loadInto(vodHolder.image);
        } else {
            imageLoaderBridge.pickHorizontalImageMini(product).loadInto(vodHolder.image);
        }

        Typeface type = ResourcesCompat.getFont(holder.itemView.getContext(), R.font.lato_bold);

        SpannableStringBuilder span = new SpannableStringBuilder();
        // The bold span runs from index 0 to the title's length, so it covers only the title and
        // never the rating suffix. With a null title the text starts directly with " | ".
        if (product.getTitle() != null) {
            span.append(product.getTitle());
            span.setSpan(new CustomTypefaceSpan(Typeface.create(type, Typeface.NORMAL)), 0, product.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Example: title "Pilot" with rating 12 becomes "Pilot | 12+". With no rating, only the
        // title is shown.
        if (product.getRating() != null) {
            span.append(" | ");
            span.append(String.valueOf(product.getRating()));
            span.append("+");
        }
        vodHolder.title.setText(span);

        ProductBadge productBadge = badgeHelper.getBadgeFromProduct(product);
        if (productBadge != null) {
            vodHolder.badgeView.setVisibility(View.VISIBLE);
            // The badge name is a string resource id, which is turned into text through activity;
            // SeriesAdapter_ sets that field from an Activity context.
            vodHolder.badgeView.setupBadge(productBadge.getBackgroundColor(), activity.getString(productBadge.getName()), BadgeView.BadgeType.TILE);
        } else {
            vodHolder.badgeView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return productClickListener.size();
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    @Override
    public void setProductClickListener(ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    /**
     * Only the image is clickable. A click reports the product stored by the last bind, together
     * with the holder's current adapter position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Product product;
        private final ImageView image;
        private final TextView title;
        private final BadgeView badgeView;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            badgeView = view.findViewById(R.id.badge_view);

            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks that come while no listener is set are ignored.
            if (productClickListener != null) {
                productClickListener.productClicked(product, getAdapterPosition());
            }
        }

        public void setProduct(Product product) {
            this.product = product;
        }
    }
}
