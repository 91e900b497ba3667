/*
 * Connects a SeasonRowUi to the row's title TextView and its two RecyclerViews. setItem stores the
 * item and sets bit 0x1 of mDirtyFlags, invalidateAll sets bit 0x2, and both then request a
 * rebind. executeBindings later reads and clears the flags under the object's lock and, when
 * either bit is set, pushes the title, the seasons and the episodes into the views. A value passed
 * to setItem reaches the views only once executeBindings runs.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi;

/**
 * Concrete binding for the details_seasons_with_episodes_row layout.
 */
public class DetailsSeasonsWithEpisodesRowBindingImpl extends DetailsSeasonsWithEpisodesRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices are the slots mapBindings fills and must match the casts in the private
        // constructor; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.episodeLine, 1);
        sViewsWithIds.put(R.id.seasonLine, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers


    public DetailsSeasonsWithEpisodesRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailsSeasonsWithEpisodesRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags instead of adding to them; bit 0x2 alone is enough
                // because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.item == variableId) {
            setItem((SeasonRowUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SeasonRowUi Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a setItem that races with this
            // pass re-marks the flags for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeasonRowUi item = mItem;

        // Example: after only setItem, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the views are
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item nothing is written, so the views keep whatever they last showed.
            if (item != null) {
                // read item.title
                TextViewBindingAdapter.setText(this.title, item.getTitle());
                // read item.seasons
                pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.seasonLine, item.getSeasons());
                // read item.episodes
                pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.episodeLine, item.getEpisodes());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
