/*
 * Wraps the section_two_lines views and keeps the title and card list in step with the bound
 * SectionUi. setItem or setVariable(BR.item, …) stores the item, sets bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the title and
 * items from the current item. It then sends the title to titleView and the items to itemLine
 * through RecyclerViewBinding.bindList. adContainer is only mapped and cleared of its tag.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.draribex.foapp.view.mobile.BR;

public class SectionTwoLinesBindingImpl extends SectionTwoLinesBinding {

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
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView titleView;

  public SectionTwoLinesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root LinearLayoutCompat, 1 is titleView, 2 is itemLine and 3 is
    // adContainer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SectionTwoLinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        );
    this.itemLine.setTag(null);
    this.adContainer.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Private because the title is written only by executeBindings, from item.title.
    this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.titleView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with the full-rebind bit 0x2 and schedules the first
    // rebind.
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
      // A value that is not a SectionUi throws ClassCastException, while null is stored and clears
      // the views on the next rebind.
      setItem((pl.draribex.foapp.view.mobile.gui.model.section.SectionUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.model.section.SectionUi Item) {
    // The field is written before the flag so the rebind triggered by that flag reads this item.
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
    // Flags are taken and zeroed under the lock, so an update during the rebind sets a new bit and
    // schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pl.draribex.foapp.view.mobile.gui.model.section.SectionUi item = mItem;
    java.lang.String itemTitle = null;
    java.util.List<pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi> itemItems = null;
    // With a null item both values stay null, so titleView shows no text and bindList gets a null
    // list.
    if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
        // read item.items
        itemItems = item.getItems();
    }
    // Example: setItem leaves the flags at 0x1 and 0x1 & 0x3 = 1; invalidateAll leaves them at 0x2
    // and 0x2 & 0x3 = 2. Both cases rewrite the title and the list together.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
      pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.itemLine, itemItems);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
