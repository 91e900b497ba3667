/*
 * Concrete binding for a category row that writes the item's name into the label and its
 * isSelected flag onto the root container's selected state. setItem marks bit 0x1 and schedules a
 * rebind. executeBindings takes and clears the bits under the lock. If the item bit or the
 * full-invalidation bit 0x2 is set, it applies both values.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.draribex.foapp.view.mobile.BR;

public class CategorySelectorItemBindingImpl extends CategorySelectorItemBinding {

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
  private final androidx.appcompat.widget.AppCompatTextView nameView;

  public CategorySelectorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root container passed up as catCont, and 1 is the name label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CategorySelectorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields, because the CategoryUi is read once per pass and never observed, so
    // onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        );
    this.catCont.setTag(null);
    this.nameView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.nameView.setTag(null);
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
    if (BR.item == variableId) {
      setItem((pl.draribex.foapp.view.mobile.gui.model.CategoryUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.model.CategoryUi Item) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pl.draribex.foapp.view.mobile.gui.model.CategoryUi item = mItem;
    java.lang.String itemName = null;
    boolean itemIsSelected = false;
    // A null item leaves the name null and the selection false, so the row shows no name and is
    // deselected.
    if (item != null) {
        // read item.name
        itemName = item.getName();
        // read item.isSelected
        itemIsSelected = item.isSelected();
    }
    // 0x3 covers both bits. For example, after setItem the flags are 0x1, which passes the mask.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
      this.catCont.setSelected(itemIsSelected);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
