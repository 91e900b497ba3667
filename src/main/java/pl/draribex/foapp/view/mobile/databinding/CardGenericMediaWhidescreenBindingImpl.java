/*
 * Concrete binding for card_generic_media_whidescreen that shows a GenericMediaItemUi. The title
 * and subtitle info go into two text views, the wide image into the image view and the badge model
 * into the BadgeView. The time icon is found by id but gets no value here. setItem sets dirty bit
 * 0x1 and invalidateAll sets 0x2. executeBindings runs one pass whenever either bit is set: it
 * reads the item's four getters and hands the results to the BadgeViewBinding, ImageBinding and
 * TextViewBindingAdapter adapters.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;

public class CardGenericMediaWhidescreenBindingImpl extends CardGenericMediaWhidescreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the time icon is found by id, at slot 5; slots 0 to 4 hold the container, image,
        // badge, title and info views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeIcon, 5);
    }

    public CardGenericMediaWhidescreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardGenericMediaWhidescreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pl.draribex.foapp.view.mobile.gui.views.BadgeView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags are cleared on every bound view; the time icon, which has no binding, is skipped.
        this.badgeView.setTag(null);
        this.image.setTag(null);
        this.info.setTag(null);
        this.itemContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 alone lets the constructor's first pass bind all views before
                // any item is set.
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
        if (BR.item == variableId) {
            setItem((pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi Item) {
        // The item is stored before the dirty bit is set, so the pass that requestRebind triggers
        // sees it.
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
        java.lang.String ItemSubtitleInfo = null;
        pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi item = mItem;
        java.lang.String ItemWideImage = null;
        pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel ItemBadge = null;

        // Mask 0x3 covers both the item bit and the invalidate bit. For example, after
        // invalidateAll the dirty value is 0x2, and 0x2 & 0x3 = 2, so the item is read even when
        // it is null.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four values null, and those nulls are still passed to the
                // adapters below.
                if (item != null) {
                    // read Item.title
                    ItemTitle = item.getTitle();
                    // read Item.subtitleInfo
                    ItemSubtitleInfo = item.getSubtitleInfo();
                    // read Item.wideImage
                    ItemWideImage = item.getWideImage();
                    // read Item.badge
                    ItemBadge = item.getBadge();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The badge and the image go through the adapters in gui.binding, and each of those
            // adapters decides how it handles a null value.
            pl.draribex.foapp.view.mobile.gui.binding.BadgeViewBinding.bindBadge(this.badgeView, ItemBadge);
            pl.draribex.foapp.view.mobile.gui.binding.ImageBinding.setSrc(this.image, ItemWideImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, ItemSubtitleInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
