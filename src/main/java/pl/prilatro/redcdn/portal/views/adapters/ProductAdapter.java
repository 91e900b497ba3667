/*
 * Contract for product adapters: a ProductClickListener supplies items by index, gives the item
 * count and receives taps, and toggleViewType changes the view type. EpisodeAdapter reads both its
 * data and its clicks through that one listener.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.redcdn.portal.models.Product;

public abstract class ProductAdapter extends RecyclerView.Adapter{
    public interface ProductClickListener {
        void productClicked(Product product, int position);

        /**
         * The adapter binds each position from get and takes its item count from size.
         */
        Product get(int i);

        int size();
    }

    public abstract void setProductClickListener(ProductClickListener productClickListener);

    public abstract void toggleViewType();
}
