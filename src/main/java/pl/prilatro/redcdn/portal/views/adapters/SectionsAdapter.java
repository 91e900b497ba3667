/*
 * RecyclerView adapter for a row of section tiles. The ProductClickListener both supplies the
 * items by position and receives the clicks. The item width and height, when set before holders
 * are created, size the image container. A tile taller than it is wide loads the vertical main
 * image, and any other tile loads the horizontal mini image.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.models.Product;
import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge;

/**
 * Tiles of section elements that lead to another section: the image and the title.
 */
public class SectionsAdapter extends ProductAdapter {

    /**
     * Every position reports this same type. toggleViewType increments it, so holders created
     * before a toggle are not reused.
     */
    int viewType = 1;

    /**
     * These are set from outside. onBindViewHolder and getItemCount use productClickListener
     * without a null check, so it must be set before the adapter is attached.
     */
    protected ImageLoaderBridge imageLoaderBridge;
    protected Activity activity;
    protected ProductClickListener productClickListener;

    /**
     * Sizes are in pixels; 0, the default, leaves the layout's own size.
     */
    private int itemWidth;
    private int itemHeight;

    @Override
    public void toggleViewType() {
        viewType++;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_item, parent, false);

        FrameLayout imageContainer = holderView.findViewById(R.id.image_container);
        // Applied only when both sizes are positive. The root gets only the width, so its height
        // still comes from the layout.
        if (itemWidth > 0 && itemHeight > 0) {
            ViewGroup.LayoutParams containerLayoutParams = imageContainer.getLayoutParams();
            containerLayoutParams.width = itemWidth;
            containerLayoutParams.height = itemHeight;
            imageContainer.setLayoutParams(containerLayoutParams);
            ViewGroup.LayoutParams rootLayoutParams = holderView.getLayoutParams();
            rootLayoutParams.width = itemWidth;
            holderView.setLayoutParams(rootLayoutParams);
        }

        return new ViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder sectionHolder = (ViewHolder) holder;
        Product product = productClickListener.get(position);

        sectionHolder.setProduct(product);
        // Example: 200 by 300 is portrait and loads the vertical image, while 300 by 169 or equal
        // sizes load the horizontal one. With no sizes set (0 and 0) the horizontal image is used.
        if (itemWidth < itemHeight) {
            imageLoaderBridge.pickVerticalImageMain(product).loadInto(sectionHolder.image);
        } else {
            imageLoaderBridge.pickHorizontalImageMini(product).loadInto(sectionHolder.image);
        }
        sectionHolder.title.setText(product.getTitle());
    }

    @Override
    public int getItemCount() {
        return productClickListener.size();
    }

    /**
     * Read only in onCreateViewHolder, so holders that already exist keep their old size.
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

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Product product;
        private final ImageView image;
        private final TextView title;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's current adapter position, which can be NO_POSITION (-1) while
            // the layout is changing.
            if (productClickListener != null) {
                productClickListener.productClicked(product, getAdapterPosition());
            }
        }

        /**
         * Set on each bind, so a reused holder reports the product it now shows.
         */
        public void setProduct(Product product) {
            this.product = product;
        }
    }
}
