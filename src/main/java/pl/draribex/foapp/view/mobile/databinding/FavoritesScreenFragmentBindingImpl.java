/*
 * Feeds the favourites RecyclerView from the rows LiveData of a FavoritesScreenViewModel. Three
 * flag bits drive it: 0x1 when the observed LiveData reports a change, 0x2 when setVm replaces the
 * model, and 0x4 from invalidateAll. On any of them, executeBindings reads vm.rows again, moves
 * the single LiveData observation (local field 0) to that instance through
 * updateLiveDataRegistration, and passes its current value to RecyclerViewBinding.bindList.
 * onFieldChange closes the loop by turning a later LiveData change into bit 0x1 and another
 * rebind.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.favs.FavoritesScreenViewModel;

/**
 * Concrete binding for the favourites layout: the list follows the vm.rows LiveData while a lifecycle
 * owner is set.
 */
public class FavoritesScreenFragmentBindingImpl extends FavoritesScreenFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favouritesRecyclerView, 1);
        sViewsWithIds.put(R.id.redirectButton, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers


    public FavoritesScreenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FavoritesScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: slot 0, the rows LiveData watched through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (Button) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x7 mask, so invalidateAll re-reads vm.rows and
                // re-registers the observation.
                mDirtyFlags = 0x4L;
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
        // Only vm is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((FavoritesScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable FavoritesScreenViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Setting vm does not subscribe to its rows by itself; the observation moves only when
            // executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is always the vm.rows LiveData registered in executeBindings.
            case 0 :
                return onChangeVmRows((androidx.lifecycle.LiveData<java.util.List<pl.draribex.foapp.view.mobile.gui.model.section.SectionUi>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRows(androidx.lifecycle.LiveData<java.util.List<pl.draribex.foapp.view.mobile.gui.model.section.SectionUi>> VmRows, int fieldId) {
        // A LiveData change is reported with BR._all. Returning true tells the base class to
        // schedule a rebind, and other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a LiveData change that arrives during this
            // pass sets 0x1 again for the next one.
            mDirtyFlags = 0;
        }
        FavoritesScreenViewModel vm = mVm;

        // Example: a new list emitted by rows gives dirtyFlags 0x1, and 0x1 & 0x7 is non-zero, so
        // the list is bound again.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<java.util.List<pl.draribex.foapp.view.mobile.gui.model.section.SectionUi>> vmRows = null;
            java.util.List<pl.draribex.foapp.view.mobile.gui.model.section.SectionUi> vmRowsGetValue = null;
            if (vm != null) {
                // read vm.rows
                vmRows = vm.getRows();
            }
            // Registering null when vm or its rows is null drops the previous observation, so an
            // earlier model's LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, vmRows);
            if (vmRows != null) {
                // read vm.rows.getValue()
                vmRowsGetValue = vmRows.getValue();
            }
            // This runs even when no value is available, in which case bindList receives null.
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.favouritesRecyclerView, vmRowsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.rows
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
