/*
 * Binds a RecommendationRowUi to the recommendations row: the row's title goes into the text view,
 * and its list of GenericMediaItemUi goes to RecyclerViewBinding.bindList. setItem and
 * invalidateAll set bits in mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings later takes and clears those bits and applies both values together.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.BR;

public class DetailsRecommendationsRowBindingImpl extends DetailsRecommendationsRowBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView titleView;

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  /**
   * Bit 0x1 marks that setItem was called, and 0x2 marks invalidateAll; any non-zero value means a
   * pass is pending.
   */
  private long mDirtyFlags = -1L;

  public DetailsRecommendationsRowBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns three views: index 0 is the root LinearLayoutCompat, 1 is the title
    // view, and 2 is the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DetailsRecommendationsRowBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.itemList.setTag(null);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.titleView.setTag(null);
    setRootTag(root);
    // The first pass runs with mItem still null, so the views start empty.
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
    // Only BR.item is accepted; any other id returns false, and a value of the wrong type fails
    // the cast with a ClassCastException.
    if (BR.item == variableId) {
      setItem((pl.draribex.foapp.view.mobile.gui.screen.details.model.row.RecommendationRowUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(
      @Nullable pl.draribex.foapp.view.mobile.gui.screen.details.model.row.RecommendationRowUi Item) {
    this.mItem = Item;
    synchronized(this) {
      // The OR keeps an earlier invalidate bit, so flags of 0x2 become 0x3 and both paths still
      // lead to one rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields (field count 0), so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and reset in one locked step, so a setItem that arrives during the pass
      // sets a new bit and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleItemTitle = null;
    java.util.List<pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi> itemItems = null;
    pl.draribex.foapp.view.mobile.gui.screen.details.model.row.RecommendationRowUi item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the title and the list null, so the text is cleared and
                // bindList receives a null list.
                if (item != null) {
                    // read item.title
                    titleItemTitle = item.getTitle();
                    // read item.items
                    itemItems = item.getItems();
                }
    }
    // The mask 0x3 covers both bits, so either an item change or a full invalidate reapplies the
    // title and the list.
    if ((dirtyFlags & 0x3L) != 0) {
        pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.itemList, itemItems);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleItemTitle);
    }
  }
}
