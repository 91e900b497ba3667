/*
 * Concrete binding for fragment_vods_list_by_category that feeds the view model's item list into
 * the list view. setViewModel, or setVariable with id 11, stores the model and sets dirty bit 0x2.
 * A whole-object change of the observed ObservableArrayList reaches onFieldChange and sets 0x1,
 * and invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock, reads
 * viewModel.getItems again, re-registers observation of that list in slot 0 and passes it to
 * RecyclerViewBinding.bindList.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.apputils.recyclerview.RenderableListItem;
import pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.ui.SizeBoundedRecyclerView;
import pl.prilatro.redcdn.portal.ui.vod.CatalogViewModel;

public class FragmentVodsListByCategoryBindingImpl extends FragmentVodsListByCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentVodsListByCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root at 0, vodList at 1 and sectionTitle at 2; only
        // sectionTitle is listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentVodsListByCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the items list watched through updateRegistration.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (SizeBoundedRecyclerView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vodList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; executeBindings masks with 0x7, so any of the three
                // bits triggers a full rebind.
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
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((CatalogViewModel) variable);
        }
        else {
            // Any other id is rejected, so the caller learns that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CatalogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bits already pending from a list change.
            mDirtyFlags |= 0x2L;
        }
        // Informs callbacks registered on this binding that property 11 changed.
        notifyPropertyChanged(11);
        // requestRebind schedules executeBindings for a later frame instead of binding at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 was registered in executeBindings with viewModel.items, so the object
                // here is that list.
                return onChangeViewModelItems((ObservableArrayList<RenderableListItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableArrayList<RenderableListItem> ViewModelItems, int fieldId) {
        // 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        // Other field ids are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes that arrive during this
            // pass set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<RenderableListItem> viewModelItems = null;
        CatalogViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so a list change, a new model or invalidateAll all lead to
        // the same steps; e.g. flags 0x2 & 0x7 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Registering again on each pass moves observation to the current list; with a
                // null model the registration gets null and the old list is no longer watched.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // bindList receives null when there is no model.
            RecyclerViewBinding.bindList(this.vodList, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // sectionTitle is the only view that needs an id lookup.
        sViewsWithIds.put(R.id.sectionTitle, 2);
    }
}
