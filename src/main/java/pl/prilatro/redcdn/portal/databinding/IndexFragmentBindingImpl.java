/*
 * Binds the index screen's layout to an IndexSectionViewModel, covering a root FrameLayout, the
 * rowsList RecyclerView and a ProgressBar. Setting the view model, or a change in either of its
 * two observables (the sections list and the loading flag), sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * inputs changed. The sections go to RecyclerViewBinding.bindList, and the loading flag switches
 * the progress bar between VISIBLE and GONE.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem;
import pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding;
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi;
import pl.prilatro.redcdn.portal.fragments.index.IndexSectionViewModel;

public class IndexFragmentBindingImpl extends IndexFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IndexFragmentBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings fills three slots: 0 is the root, 1 is the list and 2 is the progress bar.
        // There are no includes and no id-only views, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private IndexFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 2
                ,(RecyclerView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.rowsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, and 0x8 alone is enough because both
                // view masks in executeBindings (0xd and 0xe) include it.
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
        // Id 11 is the only variable accepted; any other id changes nothing and returns false.
        if (11 == variableId) {
            setViewModel((IndexSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IndexSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model re-reads both observables and moves the
            // listeners onto the new instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot passed to updateRegistration: 0 for the sections, 1 for
                // the loading flag. Only fieldId 0 marks a bit, and returning true makes the base
                // class schedule a rebind.
                return onChangeViewModelSections((ObservableArrayList<EnumRenderableListItem<BaseSectionUi.RenderType>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSectionsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSections(ObservableArrayList<EnumRenderableListItem<BaseSectionUi.RenderType>> ViewModelSections, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsSectionsLoading(ObservableBoolean ViewModelIsSectionsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndexSectionViewModel viewModel = mViewModel;
        ObservableArrayList<EnumRenderableListItem<BaseSectionUi.RenderType>> viewModelSections = null;
        ObservableBoolean viewModelIsSectionsLoading = null;
        boolean viewModelIsSectionsLoadingGet = false;
        int viewModelIsSectionsLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means sections, view model or full invalidation. Example: only the list changed
            // (0x1), so 0x1 & 0xd is set but 0x1 & 0xe is not; the list is rebound and the
            // progress bar is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.sections
                    viewModelSections = viewModel.getSections();
                }
                // This runs even with null, so an earlier list stops reporting; a null view model
                // hands a null list to bindList.
                updateRegistration(0, viewModelSections);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSectionsLoading
                    viewModelIsSectionsLoading = viewModel.isSectionsLoading();
                }
                updateRegistration(1, viewModelIsSectionsLoading);
                if (viewModelIsSectionsLoading != null) {
                    // read viewModel.isSectionsLoading.get()
                    viewModelIsSectionsLoadingGet = viewModelIsSectionsLoading.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelIsSectionsLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read viewModel.isSectionsLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsSectionsLoadingViewVISIBLEViewGONE = viewModelIsSectionsLoadingGet ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The bar is only written under the mask that computed its value, so the default 0 is
            // never applied by accident; a null view model or flag yields GONE.
            this.mboundView2.setVisibility(viewModelIsSectionsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerViewBinding.bindList(this.rowsList, viewModelSections);
        }
    }
}
