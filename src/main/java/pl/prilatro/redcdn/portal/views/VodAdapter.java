/*
 * RecyclerView adapter for VOD tiles. productClickListener supplies both the items and the clicks:
 * getItemCount and onBindViewHolder read its size and get, and each ViewHolder reports taps back
 * to it with the bound product and position. The item width and height shape newly created holders
 * and choose vertical or horizontal artwork on every bind. Binding also builds the title with the
 * age rating, the watch progress bar and the badge. VodAdapter_ assigns the helpers and the
 * activity.
 */
package pl.prilatro.redcdn.portal.views;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.views.BadgeView;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.managers.WatchedManager;
import pl.prilatro.redcdn.portal.models.Product;
import pl.prilatro.redcdn.portal.models.ProductBadge;
import pl.prilatro.redcdn.portal.utils.BadgeHelper;
import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge;
import pl.prilatro.redcdn.portal.utils.Strings;
import pl.prilatro.redcdn.portal.views.adapters.ProductAdapter;

public class VodAdapter extends ProductAdapter {

    /**
     * Every position reports this same type; it starts at 1.
     */
    int viewType = 1;

    protected Activity activity;
    protected ImageLoaderBridge imageLoaderBridge;
    protected WatchedManager watchedManager;
    protected Strings strings;
    protected BadgeHelper badgeHelper;
    protected int itemHeight;
    protected int itemWidth;
    private ProductClickListener productClickListener;

    @Override
    public void toggleViewType() {
        // RecyclerView pools holders by view type, so after this change holders pooled under the
        // old type are no longer reused for later binds.
        viewType++;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.vod_item, viewGroup, false);
        FrameLayout imageContainer = ((FrameLayout)view.findViewById(R.id.image_container));
        // Sizing applies only when both sizes are positive; otherwise the layout's own dimensions
        // stand. The image container gets both sizes, while the root gets only the width, so its
        // height stays as the layout defines it.
        if (itemWidth > 0 && itemHeight > 0) {
            ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            imageContainer.setLayoutParams(params);

            params = view.getLayoutParams();
            params.width = itemWidth;
            view.setLayoutParams(params);
        }


        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Products come from the listener by position, so the listener must be set before the
        // RecyclerView binds.
        Product product = this.productClickListener.get(i);
        holder.setProduct(product);
        holder.getView().setContentDescription(product.getTitle());
        // Portrait tiles get vertical art; equal sizes, including both left unset at 0, get
        // horizontal art.
        if (itemHeight > itemWidth)
            imageLoaderBridge.pickVerticalImageMini(product).loadInto(holder.image);
        else
            imageLoaderBridge.pickHorizontalImageMini(product).loadInto(holder.image);

        // init text
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (product.getTitle() != null) builder.append(product.getTitle());
        // For example, title "Film" and rating 12 give "Film | 12+", with " | 12+" coloured
        // secondTitle; a null title leaves just " | 12+".
        if (product.getRating() != null) {
            // age rating
            int start = builder.length();
            CharacterStyle style = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.secondTitle));
            String rating = String.valueOf(product.getRating());
            builder.append(" | ");
            builder.append(rating);
            builder.append("+");
            builder.setSpan(style, start, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.title.setText(builder);

        // set progress
        if (product.getProgressWatching() != null) {
            int progress = product.getProgressWatching();
            // A stored bookmark percent overrides the product's own value; a percent of 45 becomes
            // 0.45 for the bar.
            if (watchedManager.getBookmarkPercent(product.getId()) != null) {
                progress = watchedManager.getBookmarkPercent(product.getId());
            }
            holder.progress.setVisibility(View.VISIBLE);
            holder.progress.setProgress(progress / 100f);
        } else {
            // Hiding the bar explicitly stops a recycled holder from showing an earlier item's
            // progress.
            holder.progress.setVisibility(View.GONE);
        }

        // set badge
        ProductBadge productBadge = badgeHelper.getBadgeFromProduct(product);
        // The badge is hidden when none applies, so recycled holders don't keep a previous
        // product's badge.
        if (productBadge != null) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setupBadge(productBadge.getBackgroundColor(),
                    activity.getString(productBadge.getName()),
                    BadgeView.BadgeType.TILE);
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.productClickListener.size();
    }

    /**
     * onCreateViewHolder reads this only for new holders, but onBindViewHolder reads it on every
     * bind.
     */
    public void setItemWidth(int width) {
        this.itemWidth = width;
    }

    public void setItemHeight(int height) {
        this.itemHeight = height;
    }

    @Override
    public void setProductClickListener(ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView image;
        private final TextView title;
        private final View view;
        private final ProgressBar progress;
        private final BadgeView badgeView;
        /**
         * Set on each bind, so a click reports the item currently shown.
         */
        private Product product;

        public ViewHolder(View view) {
            super(view);

            this.view = view;
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            progress = view.findViewById(R.id.progress);
            badgeView = view.findViewById(R.id.badge_view);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The click is ignored while no listener is set; getAdapterPosition returns
            // NO_POSITION (-1) if the holder is no longer attached to adapter data.
            if (productClickListener != null)
                productClickListener.productClicked(product, getAdapterPosition());
        }

        public ImageView getImage() {
            return image;
        }

        public TextView getTitle() {
            return title;
        }

        public View getView() {
            return view;
        }

        public ProgressBar getProgress() {
            return progress;
        }

        public BadgeView getBadgeView() {
            return badgeView;
        }

        public Product getProduct() {
            return product;
        }

        public void setProduct(Product product) {
            this.product = product;
        }
    }
}
