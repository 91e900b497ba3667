/*
 * Binds a two_line_item row to a TwoLinesListItem, writing the item's title to the title view and
 * its image string to the image view through ImageBinding.setSrc. It watches no observables, so
 * only setItem or invalidateAll marks it dirty. executeBindings then reads both values from the
 * item in one pass.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.fragments.sections.twoline.TwoLinesListItem;

public class TwoLineItemBindingImpl extends TwoLineItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.badgeView, 3);
        sViewsWithIds.put(R.id.info, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TwoLineItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private TwoLineItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // There are zero observable slots, so changes inside the item do not trigger a rebind
        // unless setItem is called again.
        super(bindingComponent, root, 0
                ,(BadgeView) bindings[3]
                ,(AppCompatImageView) bindings[1]
                ,(AppCompatTextView) bindings[4]
                ,(AppCompatTextView) bindings[2]
        );
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 6 maps to setItem; other ids return false.
        if (6 == variableId) {
            setItem((TwoLinesListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TwoLinesListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is nothing to dispatch, so this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so a setItem arriving during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        String itemImage = null;
        TwoLinesListItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title and image null, and both are still passed to the
                // setters below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBinding.setSrc(this.image, itemImage);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
}
