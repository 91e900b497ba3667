/*
 * Shows one RelatedLinkUi item in a row: a name text and a link text. setItem stores the item,
 * sets bit 0x1, notifies listeners and requests a rebind. invalidateAll instead sets bit 0x2.
 * executeBindings runs when either bit is set. It writes the item's name into the first TextView
 * and passes the url and description to TextViewBinding.bindLink for the second. A null item
 * blanks both texts. Every access to the dirty flags is guarded by a lock on this binding.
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
import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi;

/**
 * Concrete binding for the related_link_item layout.
 */
public class RelatedLinkItemBindingImpl extends RelatedLinkItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id mapping is needed because all three slots are bound views of the layout; their
        // count of 3 is passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers


    public RelatedLinkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RelatedLinkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Bound views have their tags cleared after mapping, in the same way as the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, while 0x1 is reserved for item changes.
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
        // BR.item is the only id accepted; any other id returns false so callers can detect it.
        if (BR.item == variableId) {
            setItem((RelatedLinkUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable RelatedLinkUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any other pending bit, and the lock matches the one executeBindings holds
            // while clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // A rebind is requested on every set, including when the same item or null is passed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelatedLinkUi item = mItem;

        // Mask 0x3 is 0x1 (item) OR 0x2 (full refresh). After construction the flags are 0x2, so
        // 0x2 & 0x3 = 2 and the row binds. After setItem, 0x1 also triggers the row.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.name
                TextViewBindingAdapter.setText(this.mboundView1, item.getName());
                // read item.url, item.description
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindLink(this.mboundView2, item.getUrl(), item.getDescription());
            } else {
                // Both texts are set to null so that a row given a null item shows nothing from an
                // earlier item.
                TextViewBindingAdapter.setText(this.mboundView1, null);
                TextViewBindingAdapter.setText(this.mboundView2, null);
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
