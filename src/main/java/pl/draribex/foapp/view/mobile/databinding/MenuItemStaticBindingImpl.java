/*
 * Binds one MenuItemUi to a menu row. executeBindings copies the item's icon, label and selected
 * state into the image, the text and an unnamed view inside the row. The item is not observed, so
 * the row refreshes only when setItem or invalidateAll marks it dirty and a rebind runs. Changes
 * made inside an item afterwards are not shown until the next setItem.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding;
import pl.draribex.foapp.view.mobile.gui.model.MenuItemUi;

public class MenuItemStaticBindingImpl extends MenuItemStaticBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There are no id-only views; all four views are found through binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final View mboundView1;

  public MenuItemStaticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns four slots: 0 the container, 1 a view without an id, 2 the icon and 3
    // the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MenuItemStaticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (LinearLayoutCompat) bindings[0]
        , (AppCompatTextView) bindings[3]
        );
    this.image.setTag(null);
    // Kept private because it has no public field; it receives only the selected state.
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.menuItemContainer.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is covered by mask 0x3 in executeBindings, so the first pass binds even if no item
        // was set.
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
    // Only the item variable is accepted. Other ids return false and nothing changes.
    if (BR.item == variableId) {
      setItem((MenuItemUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable MenuItemUi Item) {
    this.mItem = Item;
    synchronized(this) {
      // 0x1 also falls under mask 0x3, so setting the same or an equal item still rebinds the
      // whole row.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty because the local field count is 0 and nothing is registered, so no callback arrives.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears under the lock, so a setItem during the pass leaves its bit for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemIsSelected = false;
    Uri itemIcon = null;
    String itemLabel = null;

    MenuItemUi item = mItem;
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null item the defaults remain: selected false, icon null and label null are
            // still pushed to the views below.
            if (item != null) {
                // read item.isSelected
                itemIsSelected = item.isSelected();
                // read item.icon
                itemIcon = item.getIcon();
                // read item.label
                itemLabel = item.getLabel();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The Uri goes to ImageBinding.setSrc. The selection is set on the unnamed view, not on the
      // container.
      ImageBinding.setSrc(this.image, itemIcon);
      this.mboundView1.setSelected(itemIsSelected);
      TextViewBindingAdapter.setText(this.text, itemLabel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
