/*
 * Fills the alphabet-indexed section from an AlphabetIndexedSectionUi: its title goes to
 * titleView, its items to itemLine and its index characters to characterList, both lists through
 * RecyclerViewBinding.bindList. setItem and invalidateAll only set bits in mDirtyFlags and request
 * a rebind. executeBindings later copies and clears those bits under the lock and then pushes all
 * three values together. The two arrow images get their tags cleared but no bound value.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.draribex.foapp.view.mobile.BR;

public class SectionAlphabetIndexedBindingImpl extends SectionAlphabetIndexedBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, all six views are found through their layout tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView titleView;

  public SectionAlphabetIndexedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, matching the casts below: 0 is the root layout, 1 the title, 2 and 4 the arrow
    // images, 3 and 5 the two RecyclerViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SectionAlphabetIndexedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // Clears the tags that mapBindings matched, once each view is held in a field.
    this.backwardCharacter.setTag(null);
    this.characterList.setTag(null);
    this.forwardCharacter.setTag(null);
    this.itemLine.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces any pending 0x1, but 0x2 alone still passes the 0x3 mask, so every
        // view is rebound.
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
      // A value of another type for BR.item fails the cast with ClassCastException; other ids
      // return false below.
      setItem((pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps a pending 0x2, so both reasons survive until the next pass.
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
      // Reading and zeroing in one locked block means a setItem racing with this pass sets its bit
      // afterwards and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi item = mItem;
    // The getters run on every pass whenever the item is non-null, but their values reach the
    // views only under the mask below.
    java.lang.String itemTitle = null;
    java.util.List<pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi> itemItems = null;
    if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
        // read item.items
        itemItems = item.getItems();
    }
    // When the item is null, all three values stay null, so the title is cleared and both lists
    // are passed null.
    java.util.List<pl.draribex.foapp.view.mobile.gui.model.IndexCharUi> itemIndexChars = null;
    if (item != null) {
        // read item.indexChars
        itemIndexChars = item.getIndexChars();
    }
    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 0x2, so the title and
    // both lists are bound, with nulls if no item has been set.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
      pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.itemLine, itemItems);
      pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.characterList, itemIndexChars);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
