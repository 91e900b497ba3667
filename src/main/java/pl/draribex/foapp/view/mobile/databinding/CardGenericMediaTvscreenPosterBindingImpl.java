/*
 * Concrete binding for card_generic_media_tvscreen_poster that copies a MediaItemUi's title and
 * poster image into a text view and an image view. setItem sets dirty bit 0x1 and invalidateAll
 * sets 0x2. executeBindings updates the views when either bit is set (mask 0x3): it reads the
 * item's getters once and passes the results to ImageBinding.setSrc and
 * TextViewBindingAdapter.setText. A null item sends null to both adapters.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.BR;

public class CardGenericMediaTvscreenPosterBindingImpl extends CardGenericMediaTvscreenPosterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so each bound view comes from its slot: 0 for the container,
        // 1 for the image and 2 for the title text.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public CardGenericMediaTvscreenPosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardGenericMediaTvscreenPosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.image.setTag(null);
        this.itemContainer.setTag(null);
        // The title view has no public field, so it is kept privately for executeBindings.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass even while mItem is null.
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
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((pl.draribex.foapp.view.mobile.gui.model.item.MediaItemUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.model.item.MediaItemUi Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemTitle = null;
        java.lang.String ItemPosterImage = null;
        // The item is read into a local once, so the whole pass works on the same item even if
        // setItem runs meanwhile.
        pl.draribex.foapp.view.mobile.gui.model.item.MediaItemUi item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the item is null, both strings stay null and the adapters receive null.
                if (item != null) {
                    // read Item.title
                    ItemTitle = item.getTitle();
                    // read Item.posterImage
                    ItemPosterImage = item.getPosterImage();
                }
        }
        // Uses the same mask as the read above. For example, after setItem the dirty value is 0x1,
        // and 0x1 & 0x3 = 1 is non-zero, so the views are updated.
        if ((dirtyFlags & 0x3L) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.ImageBinding.setSrc(this.image, ItemPosterImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
