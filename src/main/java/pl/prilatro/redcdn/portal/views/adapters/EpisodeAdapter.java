/*
 * Binds episode tiles into a RecyclerView. onCreateViewHolder inflates one tile layout and, when
 * both item sizes are set, forces the tile width and the image box size. onBindViewHolder fills
 * the tile from the Product that the ProductClickListener returns for the position. That listener
 * is both the data source and the click sink: getItemCount and onBindViewHolder read from it, and
 * the ViewHolder reports image taps back to it, so it must be set before the list is laid out. The
 * image loader, badge helper, watched manager and Activity fields are read during binding and must
 * be filled first, as EpisodeAdapter_ does at construction.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;

import java.util.Objects;

import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter;
import pl.draribex.foapp.view.mobile.gui.util.UiRawData;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.managers.WatchedManager;
import pl.prilatro.redcdn.portal.models.Product;
import pl.prilatro.redcdn.portal.models.ProductBadge;
import pl.prilatro.redcdn.portal.utils.BadgeHelper;
import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge;
import pl.prilatro.redcdn.portal.utils.Strings;
import pl.prilatro.redcdn.portal.views.ProgressBar;

public class EpisodeAdapter extends ProductAdapter {

    protected ImageLoaderBridge imageLoaderBridge;
    protected Strings strings;
    protected Activity activity;
    protected BadgeHelper badgeHelper;
    protected WatchedManager watchedManager;
    protected ProductClickListener productClickListener;
    private int itemWidth;
    private int itemHeight;
    /**
     * Starts at 1, and each toggleViewType call adds one. getItemViewType returns this same value
     * for every position, so all rows share one type at a time.
     */
    int viewType = 1;

    @Override
    public void toggleViewType() {
        viewType++;
    }

    /**
     * RecyclerView pools holders by view type, so after toggleViewType the holders pooled under
     * the old value are no longer reused.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout is inflated whatever viewType is passed in.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.episode_item_avod, parent, false);
        FrameLayout imageContainer = inflate.findViewById(R.id.image_container);

        // The sizes apply only when both are positive, so with either left at its default of 0 the
        // XML sizes stay. The width goes on both the root and the image box, but the height goes
        // only on the image box, so the text below keeps its own height.
        if (itemWidth > 0 && itemHeight > 0) {
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            layoutParams.width = itemWidth;
            inflate.setLayoutParams(layoutParams);
            layoutParams = imageContainer.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            imageContainer.setLayoutParams(layoutParams);
        }

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        ViewHolder inflate = (ViewHolder) holder;
        final Product product = productClickListener.get(position);
        // Storing the product lets a tap on a recycled holder report the product shown now, not
        // one from an earlier binding.
        inflate.setProduct(product);
        imageLoaderBridge.pickHorizontalImageMini(product).loadInto(inflate.image);
        // Objects.equals counts two nulls as equal, so a product with both titles null also gets
        // an empty serial title.
        boolean isTitleTheSame = Objects.equals(product.getSerialTitle(), product.getTitle());

        inflate.getTitle().setText(product.getTitle());
        if (!isTitleTheSame) {
            inflate.serialTitle.setText(product.getSerialTitle());
        } else {
            inflate.serialTitle.setText("");
        }
        inflate.metaData.setText(UiDataFormatter.INSTANCE.createMetaData(
                inflate.itemView.getResources(),
                new UiRawData.SeasonAndEpisode(
                        product.getSeasonNumber(),
                        product.getShowSerialEpisodeNumber() == false ? 0 : product.getEpisode()
                ),
                new UiRawData.Duration(product.getDuration(), true)));

        // Each of the three text views is hidden when its text ends up empty, so blank lines take
        // no space. This must run after the setText calls, since it reads the text just set.
        inflate.metaData.setVisibility(TextUtils.isEmpty(inflate.metaData.getText().toString()) ? View.GONE : View.VISIBLE);

        inflate.title.setVisibility(TextUtils.isEmpty(inflate.title.getText().toString()) ? View.GONE : View.VISIBLE);

        inflate.serialTitle.setVisibility(TextUtils.isEmpty(inflate.serialTitle.getText().toString()) ? View.GONE : View.VISIBLE);

        // The bar shows only when the product has a watching progress. A bookmark percent from
        // WatchedManager for the same id overrides it: for example, progress 30 with bookmark 75
        // gives 75 / 100f = 0.75 passed to the bar.
        if (product.getProgressWatching() != null) {
            int progressPercent = (int) product.getProgressWatching();

            if (watchedManager.getBookmarkPercent(product.getId()) != null)
                progressPercent = watchedManager.getBookmarkPercent(product.getId());
            inflate.progress.setVisibility(View.VISIBLE);
            inflate.progress.setProgress(progressPercent / 100f);
        } else
            inflate.progress.setVisibility(View.GONE);


        // The badge label comes from a string resource id through activity.getString, so this
        // needs the Activity field, which EpisodeAdapter_ fills only when built from an Activity
        // context.
        ProductBadge productBadge = badgeHelper.getBadgeFromProduct(product);
        if (productBadge != null) {
            inflate.badgeView.setVisibility(View.VISIBLE);
            inflate.badgeView.setupBadge(
                    productBadge.getBackgroundColor(),
                    activity.getString(productBadge.getName()),
                    BadgeView.BadgeType.TILE);
        } else {
            inflate.badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The listener must be set before RecyclerView asks for the count.
        return productClickListener.size();
    }

    /**
     * Only the image is given this click listener, so taps on the text views are not reported.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Product product;
        private final ImageView image;
        private final TextView metaData;
        private final TextView title;
        private final TextView serialTitle;
        private final ProgressBar progress;
        private final BadgeView badgeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            metaData = itemView.findViewById(R.id.info);
            title = itemView.findViewById(R.id.title);
            serialTitle = itemView.findViewById(R.id.serialTitle);
            image.setOnClickListener(this);
            progress = itemView.findViewById(R.id.progress);
            badgeView = itemView.findViewById(R.id.badge_view);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time, so after list changes it can differ from the
            // position at bind, or be RecyclerView.NO_POSITION.
            if (productClickListener != null)
                productClickListener.productClicked(product, getAdapterPosition());
        }

        public void setProduct(Product product) {
            this.product = product;
        }

        public ImageView getImage() {
            return image;
        }

        public TextView getTitle() {
            return title;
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
    }

    /**
     * Read only in onCreateViewHolder, so set both sizes before holders are created; holders made
     * earlier keep their old size.
     */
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

}
