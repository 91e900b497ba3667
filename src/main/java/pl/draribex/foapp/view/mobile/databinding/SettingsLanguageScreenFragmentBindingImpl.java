/*
 * Binds the settings_language_screen_fragment layout: a root LinearLayout holding the langListView
 * RecyclerView and the saveChanges button, plus one SettingsScreenViewModel variable. setVariable
 * routes BR.viewModel to setViewModel, which stores the model, sets flag 0, notifies observers of
 * the property and requests a rebind. executeBindings takes and clears the flags and reads the
 * stored model, but no view property is set from it here.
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
import androidx.recyclerview.widget.RecyclerView;
import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel;

/**
 * Concrete binding for the settings_language_screen_fragment layout.
 */
public class SettingsLanguageScreenFragmentBindingImpl extends SettingsLanguageScreenFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.langListView, 1);
        // Slots 1 and 2 hold the list and the button, matching the casts in the constructor.
        sViewsWithIds.put(R.id.saveChanges, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers


    public SettingsLanguageScreenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsLanguageScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the view model is a plain variable, not an observable field, so
        // changes inside it trigger no rebind.
        super(bindingComponent, root, 0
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
                // Flag 1 is the catch-all bit; flag 0 belongs to the view model.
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
        // Any other id returns false; for example, BR.data is refused here, telling the caller
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((SettingsScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SettingsScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in flag 0 so a pending catch-all flag from invalidateAll survives until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable mViewModel property declared in the parent class.
        notifyPropertyChanged(BR.viewModel);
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
            // Flags are taken and reset under the lock; the pass then reads the model, but nothing
            // in it depends on the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsScreenViewModel viewModel = mViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
