/*
 * Concrete catalog screen binding that watches three observables of the view model and pushes them
 * into the two lists and the selected-category label. Setting the view model, or a change reported
 * by any watched observable, sets a dirty bit. executeBindings then swaps the bits out under the
 * lock, re-reads sections, categories and the selected category, and re-registers their observers.
 * It then rebinds all three views together. Registration slots 0 to 2 pair with dirty bits 0x1,
 * 0x2 and 0x4, and bit 0x10 marks a full invalidation.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.draribex.foapp.view.mobile.BR;

public class CatalogScreenFragmentBindingImpl extends CatalogScreenFragmentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, mapBindings finds each bound view only through the binding tag it carries in
    // the layout.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView selectedCategoryName;

  public CatalogScreenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots hold the root, the container, the name label and the two lists, at indices 0 to 4
    // as the private constructor reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CatalogScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one for each observable registered in executeBindings.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.selectedCategoryContainer.setTag(null);
    this.rowsList.setTag(null);
    this.categoriesList.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.selectedCategoryName = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.selectedCategoryName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies inside the 0x1f mask, so a full invalidation rebinds every view.
        mDirtyFlags = 0x10L;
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
      setViewModel((pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot sets only its own bit, and returns true to request a rebind when the whole object
    // changed (BR._all). A change to a single named property returns false and is ignored. For
    // example, a set on the selected-category field reports slot 2, which gives bit 0x4.
    switch (localFieldId) {
      case 0 :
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
      case 2 :
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x4L;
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
    pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem<pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType>> viewModelSections = null;
    androidx.databinding.ObservableArrayList<pl.draribex.foapp.view.mobile.gui.model.CategoryUi> viewModelCategories = null;
    androidx.databinding.ObservableField<pl.draribex.foapp.view.mobile.gui.model.CategoryUi> viewModelSelectedCategory = null;
    pl.draribex.foapp.view.mobile.gui.model.CategoryUi viewModelSelectedCategoryGet = null;
    java.lang.String viewModelSelectedCategoryName = null;
    if (viewModel != null) {
        // read viewModel.sections
        viewModelSections = viewModel.getSections();
        // read viewModel.categories
        viewModelCategories = viewModel.getCategories();
        // read viewModel.selectedCategory
        viewModelSelectedCategory = viewModel.getSelectedCategory();
    }
    // Registration runs on every pass. It replaces the observer when the view model returns a
    // different object and drops it when the value is null.
    updateRegistration(0, viewModelSections);
    updateRegistration(1, viewModelCategories);
    updateRegistration(2, viewModelSelectedCategory);
    if (viewModelSelectedCategory != null) {
        // read viewModel.selectedCategory.get()
        viewModelSelectedCategoryGet = viewModelSelectedCategory.get();
    }
    // Only the name is copied out, and later edits to that CategoryUi's name are not watched. The
    // label changes only when the field itself is set or another bit fires.
    if (viewModelSelectedCategoryGet != null) {
        // read viewModel.selectedCategory.get().name
        viewModelSelectedCategoryName = viewModelSelectedCategoryGet.getName();
    }
    // 0x1f covers all five bits, so any change rebinds all three views. For example, setViewModel
    // leaves 0x8, and 0x8 & 0x1f is nonzero.
    if ((dirtyFlags & 0x1fL) != 0) {
      pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.rowsList, viewModelSections);
      pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.categoriesList, viewModelCategories);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedCategoryName, viewModelSelectedCategoryName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.sections
        flag 1 (0x2L): viewModel.categories
        flag 2 (0x4L): viewModel.selectedCategory
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
