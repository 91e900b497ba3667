/*
 * Shows one season label in a single TextView, taken from a SeasonTabItem. setItem, or setVariable
 * with BR.item, stores the item, sets bit 0x1 and requests a rebind, while invalidateAll sets the
 * flags to 0x2. executeBindings then takes the flags under the object lock, formats
 * R.string.season_number with the item's number and writes it into the text. Every read and write
 * of mDirtyFlags holds the binding's monitor.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem;

/**
 * Concrete binding for the season_item_tab layout.
 */
public class SeasonItemTabBindingImpl extends SeasonItemTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Empty rather than null, so no view is looked up by id; the one slot requested below is
        // filled from layout tags alone.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final TextView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers


    public SeasonItemTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SeasonItemTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The bound TextView is the root itself; its tag is cleared once mapBindings has matched
        // it, so the tag is free again.
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so a pending 0x1 is replaced; 0x2 still passes the 0x3 mask,
                // and the next pass rebinds the text anyway.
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
        // Any other id returns false and changes no state; a value that is not a SeasonTabItem
        // fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((SeasonTabItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SeasonTabItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, so setItem right after invalidateAll leaves 0x3.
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
            // Copy and clear happen in one locked block, so a setItem that runs after this sets
            // its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeasonTabItem item = mItem;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is 0x1, which is nonzero, so the
        // text is rewritten; with 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read mboundView0.getResources().getString(R.string.season_number, item.number)
                TextViewBindingAdapter.setText(this.mboundView0, mboundView0.getResources().getString(R.string.season_number, item.getNumber()));
            } else {
                // A null item clears the label instead of formatting the string.
                TextViewBindingAdapter.setText(this.mboundView0, null);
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
