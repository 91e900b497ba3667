/*
 * Keeps the main screen in step with MainViewModel: the toolbar's visibility and title, the logo's
 * visibility and the drawer menu list follow three observables read from the model. A long of
 * dirty bits records what changed. setVm, invalidateAll and the observable callbacks in
 * onFieldChange set bits and request a rebind. executeBindings later snapshots and clears the
 * bits, re-reads only the affected observables and pushes their values into the views. Bit 0x10
 * forces a full pass and bit 0x8 marks a new model; both reach every view.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding;
import pl.draribex.foapp.view.mobile.gui.model.MenuItemUi;
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel;

public class MainActivityBindingImpl extends MainActivityBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that carry only an id and no expression are found by id. The value is their index in
    // the array mapBindings returns; indexes 0–3 belong to the views with bound expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drawerLayoutContent, 4);
    sViewsWithIds.put(R.id.bottomMenu, 5);
    sViewsWithIds.put(R.id.splashScreen, 6);
    sViewsWithIds.put(R.id.navigationDrawerContainer, 7);
  }

  public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns eight views indexed as listed in the
    // private constructor; index 0 is the root DrawerLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed fields and matches registration ids 0–2 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (BottomNavigationView) bindings[5]
        , (DrawerLayout) bindings[0]
        , (RelativeLayout) bindings[4]
        , (RecyclerView) bindings[3]
        , (FrameLayout) bindings[7]
        , (FragmentContainerView) bindings[6]
        , (Toolbar) bindings[1]
        , (AppCompatImageView) bindings[2]
        );
    // Clears the binding markers that mapBindings used to locate these views.
    this.drawerLayout.setTag(null);
    this.drawerMenuList.setTag(null);
    this.toolbar.setTag(null);
    this.toolbarLogo.setTag(null);
    // Stores this binding on the root so later binding lookups on the root view find it.
    setRootTag(root);
    // Schedules the first full pass. By this point the field initializer's all-ones value is
    // replaced by 0x10.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 alone matches all three masks in executeBindings (0x19,
        // 0x1a, 0x1c), so every view is refreshed.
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
    // Only the vm variable is known. Any other id returns false and leaves the binding unchanged.
    if (BR.vm == variableId) {
      setVm((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable MainViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x8 is part of every mask in executeBindings, so a new or null model refreshes all views
      // and re-registers all three observables.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration. Each case sets one bit, and that bit
    // selects one section of executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeVmToolbarVisibility((ObservableInt) object, fieldId);
      case 1 :
        return onChangeVmToolbarTitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeVmDrawerMenu((ObservableArrayList<MenuItemUi>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmToolbarVisibility(ObservableInt VmToolbarVisibility, int fieldId) {
    // Only a whole-value change (BR._all) counts. 0x1 matches just mask 0x19, so only the toolbar
    // visibility is rebound.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmToolbarTitle(ObservableField<String> VmToolbarTitle, int fieldId) {
    // 0x2 matches only mask 0x1a, so the toolbar title and the logo visibility are rebound
    // together.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmDrawerMenu(ObservableArrayList<MenuItemUi> VmDrawerMenu, int fieldId) {
    // 0x4 matches only mask 0x1c, so only the drawer list is handed over again.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the bits under the lock, so a change arriving during this pass sets new
    // bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int vmToolbarTitleIsEmptyViewVisibleViewGone = 0;
    String vmToolbarTitleGetValue = null;
    int vmToolbarVisibilityGet = 0;
    ObservableInt vmToolbarVisibility = null;
    ObservableField<String> vmToolbarTitle = null;
    ObservableArrayList<MenuItemUi> vmDrawerMenu = null;
    boolean vmToolbarTitleIsEmpty = false;

    // With a null model every read below is skipped: visibility stays 0 (View.VISIBLE), the title
    // stays null and the list stays null.
    MainViewModel vm = mVm;
    if ((dirtyFlags & 0x1fL) != 0) {

      if ((dirtyFlags & 0x19L) != 0) {

        if (vm != null) {
          // read vm.toolbarVisibility
          vmToolbarVisibility = vm.getToolbarVisibility();
        }
        // Moves the listener to the current observable, or removes it when the value is null.
        // Changes to a replaced model's observable therefore stop reaching this binding.
        updateRegistration(0, vmToolbarVisibility);


        if (vmToolbarVisibility != null) {
          // read vm.toolbarVisibility.get()
          vmToolbarVisibilityGet = vmToolbarVisibility.get();
        }
      }
      // Example: a title of "Home" has length 4, so it is not empty and the logo gets View.GONE. A
      // null or "" title gives View.VISIBLE.
      if ((dirtyFlags & 0x1aL) != 0) {

        if (vm != null) {
          // read vm.toolbarTitle
          vmToolbarTitle = vm.getToolbarTitle();
        }
        updateRegistration(1, vmToolbarTitle);


        if (vmToolbarTitle != null) {
          // read vm.toolbarTitle.get()
          vmToolbarTitleGetValue = vmToolbarTitle.get();
        }


        // a missing title counts as empty
        vmToolbarTitleIsEmpty = (vmToolbarTitleGetValue != null ? vmToolbarTitleGetValue.length() : 0) == 0;
        if((dirtyFlags & 0x1aL) != 0) {
          if(vmToolbarTitleIsEmpty) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
        }
        // read vm.toolbarTitle.get().isEmpty() ? View.VISIBLE : View.GONE
        vmToolbarTitleIsEmptyViewVisibleViewGone = ((vmToolbarTitleIsEmpty) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (vm != null) {
          // read vm.drawerMenu
          vmDrawerMenu = vm.getDrawerMenu();
        }
        // The same list object is registered for change callbacks here and, below, passed to
        // RecyclerViewBinding.bindList, possibly as null.
        updateRegistration(2, vmDrawerMenu);
      }
    }
    // View updates come after all reads, each under the same mask as its read, so a view is
    // touched only when its source was marked dirty.
    if ((dirtyFlags & 0x1cL) != 0) {

      RecyclerViewBinding.bindList(this.drawerMenuList, vmDrawerMenu);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // The int from the model goes straight to setVisibility, so it is expected to hold a View
      // visibility constant.
      this.toolbar.setVisibility(vmToolbarVisibilityGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      this.toolbar.setTitle(vmToolbarTitleGetValue);
      this.toolbarLogo.setVisibility(vmToolbarTitleIsEmptyViewVisibleViewGone);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): vm.toolbarVisibility
        flag 1 (0x2L): vm.toolbarTitle
        flag 2 (0x4L): vm.drawerMenu
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.toolbarTitle.get().isEmpty() ? View.VISIBLE : View.GONE == false
        flag 6 (0x40L): vm.toolbarTitle.get().isEmpty() ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
