/*
 * Binds one SectionItemUi into the random banner: its wide image URL-or-path string goes to the
 * image through ImageBinding.setSrc and its title to titleView. setItem sets bit 0x1 and
 * invalidateAll sets 0x2, and each requests a rebind. executeBindings copies and clears the bits
 * under the lock and then applies both values. The play button and root are found and untagged,
 * but take no bound value.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.draribex.foapp.view.mobile.BR;

public class SectionBannerRandomBindingImpl extends SectionBannerRandomBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView titleView;

  public SectionBannerRandomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root FrameLayout, 1 the image, 2 the title, 3 the play button, so the
    // title sits between the two images.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SectionBannerRandomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    this.image.setTag(null);
    // Tags are cleared once mapBindings has matched each view and the view is held in a field.
    this.playButton.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, so a pending 0x1 is dropped; 0x2 still passes the 0x3 mask and rebinds both
        // views.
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
      // Only BR.item is handled; a value of another type fails this cast.
      setItem((pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps a pending 0x2, so invalidateAll followed by setItem leaves 0x3.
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
      dirtyFlags = mDirtyFlags;
      // Copy and clear happen in one locked block, so a concurrent setItem sets its bit after the
      // clear and is handled on the next pass.
      mDirtyFlags = 0;
    }
    pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi item = mItem;
    java.lang.String itemTitle = null;
    java.lang.String itemWideImage = null;
    // For a null item both values stay null, so setSrc receives null and the title is cleared.
    if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
        // read item.wideImage
        itemWideImage = item.getWideImage();
    }
    // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so both the image and
    // the title are rebound.
    if ((dirtyFlags & 0x3L) != 0) {
      pl.draribex.foapp.view.mobile.gui.binding.ImageBinding.setSrc(this.image, itemWideImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
