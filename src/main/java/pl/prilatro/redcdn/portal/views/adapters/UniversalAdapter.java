/*
 * Shows a mixed list of products in one RecyclerView by sending each position to one of five
 * specialised adapters. getItemViewType sorts each product into a ViewType ordinal, and
 * onCreateViewHolder and onBindViewHolder switch on that ordinal to hand the work to the matching
 * child. All item data comes from one UniversalAdapter.ProductClickListener. setup wraps that
 * listener for each child, so every child reads the same list by the outer position and sends
 * clicks back to it. The size setters pass their value on to all five children.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.models.EpgProgram;
import pl.prilatro.redcdn.portal.models.Product;
import pl.prilatro.redcdn.portal.models.Section;
import pl.prilatro.redcdn.portal.utils.EventBus;
import pl.prilatro.redcdn.portal.views.VodAdapter;

public class UniversalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ConfigurableAdapter {

    /**
     * The child adapters are assigned by UniversalAdapter_ before setup runs. setup and both size
     * setters expect all five to be present.
     */
    protected VodAdapter vodAdapter;
    protected SeriesAdapter seriesAdapter;
    protected SectionsAdapter sectionsAdapter;
    protected EpisodeAdapter episodeAdapter;
    protected EpgProgramAdapter epgProgramAdapter;
    protected EventBus bus;
    protected MainActivity activity;
    private ProductClickListener productClickListener;

    /**
     * All five children get the same width. SeriesAdapter compares it with the height to choose
     * between a vertical and a horizontal image.
     */
    @Override
    public void setBigItemWidth(int itemBigWidth) {
        sectionsAdapter.setItemWidth(itemBigWidth);
        seriesAdapter.setItemWidth(itemBigWidth);
        episodeAdapter.setItemWidth(itemBigWidth);
        epgProgramAdapter.setItemWidth(itemBigWidth);
        vodAdapter.setItemWidth(itemBigWidth);
    }

    @Override
    public void setBigItemHeight(int itemBigHeight) {
        sectionsAdapter.setItemHeight(itemBigHeight);
        seriesAdapter.setItemHeight(itemBigHeight);
        episodeAdapter.setItemHeight(itemBigHeight);
        epgProgramAdapter.setItemHeight(itemBigHeight);
        vodAdapter.setItemHeight(itemBigHeight);
    }

    /**
     * Each wrapper reads the productClickListener field when it is called, not when setup runs. So
     * setProductClickListener can be called after setup, and replacing the listener later affects
     * every child. Children are bound with the outer position, so their get and size calls match
     * this adapter's list.
     */
    protected void setup() {
        sectionsAdapter.setProductClickListener(new ProductAdapter.ProductClickListener() {
            @Override
            public void productClicked(Product product, int position) {
                productClickListener.productClicked(product, position);
            }

            @Override
            public Product get(int position) {
                return productClickListener.get(position);
            }

            @Override
            public int size() {
                return productClickListener.size();
            }
        });
        seriesAdapter.setProductClickListener(new ProductAdapter.ProductClickListener() {
            @Override
            public void productClicked(Product product, int position) {
                productClickListener.productClicked(product, position);
            }

            @Override
            public Product get(int position) {
                return productClickListener.get(position);
            }

            @Override
            public int size() {
                return productClickListener.size();
            }
        });
        episodeAdapter.setProductClickListener(new ProductAdapter.ProductClickListener() {
            @Override
            public void productClicked(Product product, int position) {
                productClickListener.productClicked(product, position);
            }

            @Override
            public Product get(int position) {
                return productClickListener.get(position);
            }

            @Override
            public int size() {
                return productClickListener.size();
            }
        });
        epgProgramAdapter.setProvider(new EpgProgramAdapter.EpgProgramProvider() {
            @Override
            public EpgProgram getProgram(int position) {
                // Positions that hold something other than an EpgProgram give null, not a
                // ClassCastException.
                Product product = productClickListener.get(position);
                return product instanceof EpgProgram ? (EpgProgram)product : null;
            }

            @Override
            public int getEpgProgramsCount() {
                return productClickListener.size();
            }

            @Override
            public void onEpgProgramClicked(EpgProgram program, int adapterPosition) {
                productClickListener.productClicked(program, adapterPosition);
            }
        });
        vodAdapter.setProductClickListener(new ProductAdapter.ProductClickListener() {
            @Override
            public void productClicked(Product product, int position) {
                productClickListener.productClicked(product, position);
            }

            @Override
            public Product get(int position) {
                return productClickListener.get(position);
            }

            @Override
            public int size() {
                return productClickListener.size();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the ordinal returned by getItemViewType, turned back into its constant. Each
        // child is given type 0 because it builds its own single layout.
        switch (ViewType.values()[viewType]) {
            case Vod:
                return vodAdapter.onCreateViewHolder(parent, 0);
            case Series:
                return seriesAdapter.onCreateViewHolder(parent, 0);
            case Episode:
                return episodeAdapter.onCreateViewHolder(parent, 0);
            case EpgProgram:
                return epgProgramAdapter.onCreateViewHolder(parent, 0);
            case Section:
                return sectionsAdapter.onCreateViewHolder(parent, 0);
        }
        // Every constant returns inside the switch. This throw is there because Java needs a
        // return or throw after a switch that is not exhaustive.
        throw new RuntimeException("unsupported view type");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the product, so it matches the type the holder was
        // created for as long as the product at this position has not changed kind.
        int viewType = getItemViewType(position);
        switch (ViewType.values()[viewType]) {
            case Vod:
                // RecyclerView's bindViewHolder records the position on the holder and then calls
                // the child's onBindViewHolder.
                vodAdapter.bindViewHolder(holder, position);
                break;
            case Series:
                seriesAdapter.bindViewHolder(holder, position);
                break;
            case Episode:
                episodeAdapter.bindViewHolder(holder, position);
                break;
            case EpgProgram:
                // The EPG child's bind method takes its own Holder class. The cast holds because
                // holders of this type come from epgProgramAdapter.onCreateViewHolder.
                epgProgramAdapter.bindViewHolder((EpgProgramAdapter.Holder)holder, position);
                break;
            case Section:
                sectionsAdapter.bindViewHolder(holder, position);
                break;
            default:
                throw new RuntimeException("unsupported view type");
        }
    }

    @Override
    public int getItemCount() {
        return productClickListener.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the product's own id, so the same product keeps the same id when it moves
        // to another position.
        return productClickListener.get(position).getId();
    }

    /**
     * The order of the checks decides ties: a product that is both VOD and serial counts as Vod. A
     * product that matches no flag also falls back to Vod.
     */
    @Override
    public int getItemViewType(int position) {
        Product product = productClickListener.get(position);
        if (product.isVod()) {
            return ViewType.Vod.ordinal();
        } else if (product.isSerial()) {
            return ViewType.Series.ordinal();
        } else if(product.isLiveEpgProgramme()) {
            return ViewType.EpgProgram.ordinal();
        } else if(product.isSection()) {
            return ViewType.Section.ordinal();
        } else if (product.isEpisode()) {
            return ViewType.Episode.ordinal();
        } else {
            return ViewType.Vod.ordinal();
        }
    }

    public void setProductClickListener(ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    @Override
    public RecyclerView.Adapter asAdapter() {
        return this;
    }

    /**
     * RecyclerView stores these ordinals as view types: Vod 0, Series 1, EpgProgram 2, Section 3,
     * Episode 4.
     */
    private enum ViewType {
        Vod,
        Series,
        EpgProgram,
        Section,
        Episode
    }

    /**
     * The one data source for the whole list: the item at a position, the number of items, and the
     * callback for clicks.
     */
    public interface ProductClickListener {
        void productClicked(Product product, int position);
        Product get(int position);
        int size();
        Section getSection();
    }
}
