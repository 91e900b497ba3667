/*
 * Keeps the section list and the progress bar in step with a SectionScreenViewModel and with two
 * observables inside it, the sections ObservableArrayList and the isSectionsLoading
 * ObservableBoolean. Flag bits track each source: 0x1 for sections, 0x2 for the loading flag, 0x4
 * for the view model and 0x8 for a full rebind. Changes arrive through setViewModel or through
 * onFieldChange for the two registered observables. executeBindings re-registers listeners on the
 * current observables, then passes the list to rowsList and shows or hides progress.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.draribex.foapp.view.mobile.BR;

public class SectionScreenFragmentBindingImpl extends SectionScreenFragmentBinding {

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
  private final android.widget.ProgressBar progress;

  public SectionScreenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root FrameLayout, 1 is rowsList and 2 is progress.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SectionScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: id 0 is the sections list and id 1 is the loading flag, matching
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rowsList.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progress = (android.widget.ProgressBar) bindings[2];
    this.progress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-rebind bit is set here; the first rebind sees 0x8 & 0xf != 0 and fills
        // both views.
        mDirtyFlags = 0x8L;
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
    if (BR.viewModel == variableId) {
      // A non-SectionScreenViewModel value throws ClassCastException; null is accepted and empties
      // the bindings on the next rebind.
      setViewModel((pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenViewModel ViewModel) {
    // The field is set before the flag so the scheduled rebind reads the new view model and
    // re-registers its observables.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration: 0 for sections and 1 for
    // isSectionsLoading.
    switch (localFieldId) {
      case 0 :
        // Only a change reported as BR._all marks the flag. Returning true asks ViewDataBinding to
        // schedule a rebind; any other field id returns false and is ignored.
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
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
    pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem<pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType>> viewModelSections = null;
    androidx.databinding.ObservableBoolean viewModelIsSectionsLoading = null;
    boolean viewModelIsSectionsLoadingGet = false;
    // A null view model leaves both observables null, which unregisters the old listeners and
    // leaves the loading flag false.
    if (viewModel != null) {
        // read viewModel.sections
        viewModelSections = viewModel.getSections();
        // read viewModel.isSectionsLoading
        viewModelIsSectionsLoading = viewModel.isSectionsLoading();
    }
    // Registration runs on every rebind, before the dirty check. When the view model or its
    // observables are replaced, the listeners move from the old objects to the new ones.
    updateRegistration(0, viewModelSections);
    updateRegistration(1, viewModelIsSectionsLoading);
    // A null ObservableBoolean counts as not loading, so progress ends up GONE.
    if (viewModelIsSectionsLoading != null) {
        // read viewModel.isSectionsLoading.get()
        viewModelIsSectionsLoadingGet = viewModelIsSectionsLoading.get();
    }
    // Example: setting isSectionsLoading to true calls onFieldChange(1, …, BR._all), which sets
    // 0x2. Then 0x2 & 0xf != 0, so rowsList is rebound and progress turns VISIBLE. Any set bit
    // rewrites both views, not only the changed one.
    if ((dirtyFlags & 0xfL) != 0) {
      pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.rowsList, viewModelSections);
      // GONE, rather than INVISIBLE, also removes the bar from layout.
      this.progress.setVisibility(viewModelIsSectionsLoadingGet ? View.VISIBLE : View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.sections
        flag 1 (0x2L): viewModel.isSectionsLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
