/*
 * Binds the search screen layout to a SearchViewModel and watches four of its observables: the tip
 * text, the search-progress flag, the result sections and the initial-progress flag. Setting the
 * view model, or a change in any of these, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits and updates only the dependent views. The header
 * shows the tip and the list gets the sections. The content group hides while a search runs, the
 * search group hides during initial loading, and the progress bar shows when either progress flag
 * is on.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding;
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi;
import pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel;
import pl.prilatro.redcdn.portal.R;

public class SearchFragmentBindingImpl extends SearchFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.search, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchFragmentBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Eight slots: 0 root, 1 header, 2 list, 3 progress bar, 4 search group, 5 content group,
        // 6 toolbar, 7 search view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private SearchFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // 4 is the number of observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 4
                ,(ProgressBar) bindings[3]
                ,(SearchView) bindings[7]
                ,(Group) bindings[5]
                ,(Group) bindings[4]
                ,(TextView) bindings[1]
                ,(RecyclerView) bindings[2]
                ,(Toolbar) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are reset only on views found through bindings; the toolbar and search view, found
        // through sViewsWithIds, are left as they are.
        this.progressBar2.setTag(null);
        this.searchContentGroup.setTag(null);
        this.searchGroup.setTag(null);
        this.searchHeader.setTag(null);
        this.searchSections.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone suffices because every view mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        // Only id 11 is accepted and routed to setViewModel; other ids return false.
        if (11 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every view mask, so a new view model refreshes every bound view and
            // re-registers all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch follows the registration slot: 0 tip, 1 search progress, 2 items, 3 initial
        // progress. In each handler only fieldId 0 marks a bit; other ids return false and trigger
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipForUserTextObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowSearchProgress((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItemsObservable((ObservableArrayList<SectionUi>) object, fieldId);
            case 3 :
                return onChangeViewModelShowInitialProgress((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipForUserTextObservable(ObservableField<String> ViewModelTipForUserTextObservable, int fieldId) {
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
    private boolean onChangeViewModelShowSearchProgress(ObservableBoolean ViewModelShowSearchProgress, int fieldId) {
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
    private boolean onChangeViewModelItemsObservable(ObservableArrayList<SectionUi> ViewModelItemsObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowInitialProgress(ObservableBoolean ViewModelShowInitialProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so bits set by a concurrent change
            // survive for the next pass.
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;
        ObservableField<String> viewModelTipForUserTextObservable = null;
        String viewModelTipForUserTextObservableGet = null;
        ObservableBoolean viewModelShowSearchProgress = null;
        boolean viewModelShowSearchProgressGet = false;
        boolean notViewModelShowSearchProgressGet = false;
        int notViewModelShowSearchProgressGetViewVISIBLEViewGONE = 0;
        ObservableArrayList<SectionUi> viewModelItemsObservable = null;
        ObservableBoolean viewModelShowInitialProgress = null;
        boolean viewModelShowInitialProgressGet = false;
        boolean notViewModelShowInitialProgressGet = false;
        int notViewModelShowInitialProgressGetViewVISIBLEViewGONE = 0;
        boolean searchProgressShown = false;
        boolean progressShown = false;
        int progressShownViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means tip text, view model or invalidation. A null view model or null
            // observable leaves the text null for setText.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tipForUserTextObservable
                    viewModelTipForUserTextObservable = viewModel.getTipForUserTextObservable();
                }
                updateRegistration(0, viewModelTipForUserTextObservable);
                if (viewModelTipForUserTextObservable != null) {
                    // read viewModel.tipForUserTextObservable.get()
                    viewModelTipForUserTextObservableGet = viewModelTipForUserTextObservable.get();
                }
            }
            // 0x32 drives the content group, which is visible when no search is running and GONE
            // otherwise. A missing view model or flag counts as false, so the group shows.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSearchProgress
                    viewModelShowSearchProgress = viewModel.getShowSearchProgress();
                }
                updateRegistration(1, viewModelShowSearchProgress);
                if (viewModelShowSearchProgress != null) {
                    // read viewModel.showSearchProgress.get()
                    viewModelShowSearchProgressGet = viewModelShowSearchProgress.get();
                }
                // read !viewModel.showSearchProgress.get()
                notViewModelShowSearchProgressGet = !viewModelShowSearchProgressGet;
                if ((dirtyFlags & 0x32L) != 0) {
                    if (notViewModelShowSearchProgressGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read !viewModel.showSearchProgress.get() ? View.VISIBLE : View.GONE
                notViewModelShowSearchProgressGetViewVISIBLEViewGONE = notViewModelShowSearchProgressGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemsObservable
                    viewModelItemsObservable = viewModel.getItemsObservable();
                }
                updateRegistration(2, viewModelItemsObservable);
            }
            // 0x3a covers both progress flags because the progress bar depends on both; 0x38 below
            // narrows to the initial flag alone for the search group.
            if ((dirtyFlags & 0x3aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showInitialProgress
                    viewModelShowInitialProgress = viewModel.getShowInitialProgress();
                }
                updateRegistration(3, viewModelShowInitialProgress);
                if (viewModelShowInitialProgress != null) {
                    // read viewModel.showInitialProgress.get()
                    viewModelShowInitialProgressGet = viewModelShowInitialProgress.get();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    // read !viewModel.showInitialProgress.get()
                    notViewModelShowInitialProgressGet = !viewModelShowInitialProgressGet;
                    if ((dirtyFlags & 0x38L) != 0) {
                        if (notViewModelShowInitialProgressGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read !viewModel.showInitialProgress.get() ? View.VISIBLE : View.GONE
                    notViewModelShowInitialProgressGetViewVISIBLEViewGONE = notViewModelShowInitialProgressGet ? View.VISIBLE : View.GONE;
                }
                // Local bit 0x100 records that initial progress is off, which sends control to the
                // block below to consult the search flag; 0x200 marks it on.
                if ((dirtyFlags & 0x3aL) != 0) {
                    if (viewModelShowInitialProgressGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // the search progress is only consulted when the initial progress is not shown
        if ((dirtyFlags & 0x100L) != 0) {
            // The search flag is fetched again because the 0x32 block may not have run. Example:
            // only initial progress turned off (0x8), so 0x8 & 0x32 is zero, and the flag is read
            // and its listener re-registered here before the bar is decided.
            if (viewModel != null) {
                // read viewModel.showSearchProgress
                viewModelShowSearchProgress = viewModel.getShowSearchProgress();
            }
            updateRegistration(1, viewModelShowSearchProgress);
            if (viewModelShowSearchProgress != null) {
                // read viewModel.showSearchProgress.get()
                viewModelShowSearchProgressGet = viewModelShowSearchProgress.get();
            }
            searchProgressShown = viewModelShowSearchProgressGet;
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // read viewModel.showInitialProgress.get() ? true : viewModel.showSearchProgress.get()
            progressShown = viewModelShowInitialProgressGet ? true : searchProgressShown;
            if ((dirtyFlags & 0x3aL) != 0) {
                if (progressShown) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            progressShownViewVISIBLEViewGONE = progressShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // Each setter runs only under the mask that computed its value, so default locals are
            // never written to a view whose inputs did not change.
            this.progressBar2.setVisibility(progressShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.searchContentGroup.setVisibility(notViewModelShowSearchProgressGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.searchGroup.setVisibility(notViewModelShowInitialProgressGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.searchHeader, viewModelTipForUserTextObservableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Item changes reach only the list; with a null view model, bindList receives null.
            RecyclerViewBinding.bindList(this.searchSections, viewModelItemsObservable);
        }
    }
}
