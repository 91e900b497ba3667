/*
 * Binds a ClipRowUi to the clip row. setItem stores the model and sets a dirty bit, and the
 * binding pass in executeBindings copies the title into the text view and hands the item list to
 * RecyclerViewBinding.bindList. mapBindings looks the three views up once, and final fields keep
 * them. A long of dirty bits, guarded by synchronized(this), records changes between a setter and
 * the next pass.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.BR;

public class DetailsClipsRowBindingImpl extends DetailsClipsRowBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView titleView;

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  /**
   * Bit 0x1 marks a setItem call and bit 0x2 marks invalidateAll; executeBindings reads both and
   * clears them.
   */
  private long mDirtyFlags = -1L;

  public DetailsClipsRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views are mapped: index 0 is the LinearLayoutCompat root, index 1 is the title text
    // view, and index 2 is the RecyclerView handed to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DetailsClipsRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.itemLine.setTag(null);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.titleView.setTag(null);
    setRootTag(root);
    // Forces a first pass while mItem is still null, so the title and list start out bound to
    // null.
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
      setItem((pl.draribex.foapp.view.mobile.gui.screen.details.model.row.ClipRowUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.screen.details.model.row.ClipRowUi Item) {
    this.mItem = Item;
    synchronized(this) {
      // The OR keeps a pending invalidate; for example, flags of 0x2 become 0x3, and either bit
      // makes the next pass rebind both views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is nothing to react to
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and reset happen under the lock, so a setItem arriving mid-pass sets a fresh
      // bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleItemTitle = null;
    pl.draribex.foapp.view.mobile.gui.screen.details.model.row.ClipRowUi item = mItem;
    java.util.List<pl.draribex.foapp.view.mobile.gui.model.ClipUi> itemItems = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // When item is null both locals stay null, so setText clears the title and
                // bindList receives a null list.
                if (item != null) {
                    // read item.title
                    titleItemTitle = item.getTitle();
                    // read item.items
                    itemItems = item.getItems();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.itemLine, itemItems);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleItemTitle);
    }
  }
}
