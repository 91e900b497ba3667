/*
 * Concrete binding for widget_season_list, which has no variables, so binding only maps views and
 * clears the dirty state. The constructor maps three views into a bindings array, clears the
 * root's tag, sets the root tag and requests an initial rebind. executeBindings then only resets
 * mDirtyFlags, after which hasPendingBindings reports false.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import pl.draribex.foapp.view.mobile.gui.views.AmbTabLayout;
import pl.prilatro.redcdn.portal.R;

public class WidgetSeasonListBindingImpl extends WidgetSeasonListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The tab layout and pager are found by id into slots 1 and 2; the root in slot 0 is found
    // through its binding tag.
    sViewsWithIds.put(R.id.seasonsTabLayout, 1);
    sViewsWithIds.put(R.id.seasonsViewPager, 2);
  }

  /**
   * -1 marks bindings as pending until the constructor's invalidateAll sets 1; executeBindings
   * resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public WidgetSeasonListBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WidgetSeasonListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (AmbTabLayout) bindings[1]
      , (ViewPager2) bindings[2]
    );
    this.editTextInputLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields (local field count 0) there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so clearing the mask under the lock is the whole pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
