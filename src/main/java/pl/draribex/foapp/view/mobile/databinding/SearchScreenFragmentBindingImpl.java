/*
 * Drives the search screen from a SearchViewModel: a tip text, a progress bar and a results list.
 * The view model's three observables are registered as local fields 0 to 2. Their change callbacks
 * set bits 0x1, 0x2 and 0x4, setViewModel sets 0x8 and invalidateAll sets 0x10. On any of these
 * bits, executeBindings rereads all three observables and registers them again. It then writes the
 * tip text, shows either the progress bar or the list, and hands the items to
 * RecyclerViewBinding.bindList. Flag updates and reads are synchronized on the binding.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel;

/**
 * Concrete binding for the search layout: the tip text, the progress bar and the result list follow
 * the view model.
 */
public class SearchScreenFragmentBindingImpl extends SearchScreenFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the search view is found by id, at slot 4. Slots 0 to 3 are bound views, within the
        // count of 5 used at construction.
        sViewsWithIds.put(R.id.search, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ProgressBar mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers


    public SearchScreenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match cases 0 to 2 in onFieldChange and the updateRegistration slots
        // used in executeBindings. Slot 4 supplies the search view and slot 3 the results list.
        super(bindingComponent, root, 3
            , (SearchView) bindings[4]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        // The results list is a bound view, since its visibility and items are set in
        // executeBindings, so its tag is cleared like the others.
        this.searchSections.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit; it alone is enough to pass the 0x1f mask in
                // executeBindings.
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
        // BR.viewModel is the only id accepted; any other returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as replaced, while the OR keeps observable-change bits that are
            // still pending.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so the cases must stay in step
        // with those three calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipForUserTextObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowSearchProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItemsObservable((androidx.databinding.ObservableArrayList<pl.draribex.foapp.view.mobile.gui.model.section.SectionUi>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipForUserTextObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelTipForUserTextObservable, int fieldId) {
        // Only a whole-object change (BR._all) marks the tip bit and returns true, which asks the
        // base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSearchProgress(androidx.databinding.ObservableBoolean ViewModelShowSearchProgress, int fieldId) {
        // Uses the same BR._all rule for the progress flag, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsObservable(androidx.databinding.ObservableArrayList<pl.draribex.foapp.view.mobile.gui.model.section.SectionUi> ViewModelItemsObservable, int fieldId) {
        // Uses the same BR._all rule for the item list, marking bit 0x4.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;

        // Mask 0x1f covers all five bits, so any single change rebinds every view rather than only
        // the affected one.
        if ((dirtyFlags & 0x1fL) != 0) {
            ObservableField<String> viewModelTipForUserTextObservable = null;
            ObservableBoolean viewModelShowSearchProgress = null;
            ObservableArrayList<pl.draribex.foapp.view.mobile.gui.model.section.SectionUi> viewModelItems = null;
            // With a null view model, all three locals stay null and the views fall back to their
            // null cases below.
            if (viewModel != null) {
                // read viewModel.tipForUserTextObservable
                viewModelTipForUserTextObservable = viewModel.getTipForUserTextObservable();
                // read viewModel.showSearchProgress
                viewModelShowSearchProgress = viewModel.getShowSearchProgress();
                // read viewModel.itemsObservable
                viewModelItems = viewModel.getItemsObservable();
            }
            // Registration runs on each pass so that listeners move to the observables of a
            // replaced view model; a null value drops the old listener.
            updateRegistration(0, viewModelTipForUserTextObservable);
            updateRegistration(1, viewModelShowSearchProgress);
            updateRegistration(2, viewModelItems);
            // A missing observable counts as false, which hides the progress bar and shows the
            // list.
            boolean showSearchProgress = viewModelShowSearchProgress != null && viewModelShowSearchProgress.get();
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTipForUserTextObservable != null ? viewModelTipForUserTextObservable.get() : null);
            // Visibility here is the inverse of the list's below, so exactly one of the two is
            // visible. For example, when get() is true the progress bar is VISIBLE and the list is
            // GONE.
            this.mboundView2.setVisibility(showSearchProgress ? View.VISIBLE : View.GONE);
            this.searchSections.setVisibility(!showSearchProgress ? View.VISIBLE : View.GONE);
            // The list is passed even while hidden, and it is null when no view model is set.
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.searchSections, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tipForUserTextObservable
        flag 1 (0x2L): viewModel.showSearchProgress
        flag 2 (0x4L): viewModel.itemsObservable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
