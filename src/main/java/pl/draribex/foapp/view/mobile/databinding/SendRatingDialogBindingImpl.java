/*
 * Keeps the rating dialog's views in step with a RatingViewModel and a RatingDataViewConfig. The
 * setters, and the observed showProgress flag, set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits and applies the values to the views. While
 * showProgress is true the progress bar is shown and the rating bar hidden. The rating bar gets
 * its change listener only when both variables are set. Field slot 0 tracks the ObservableBoolean,
 * so onFieldChange routes its notifications back into the dirty flags.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.dialog.rating.AllTouchNotifyingSimpleRatingView;
import pl.draribex.foapp.view.mobile.gui.dialog.rating.RatingDataViewConfig;
import pl.draribex.foapp.view.mobile.gui.dialog.rating.RatingViewModel;

/**
 * Concrete binding for the rating dialog: the progress bar follows viewModel.showProgress, and the
 * rating bar reports to viewModel for data.productUi.
 */
public class SendRatingDialogBindingImpl extends SendRatingDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array: slot 2 is overallRating and slot 3 is
        // ratingBar. The root and the progress bar, in slots 0 and 1, are not found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overallRating, 2);
        sViewsWithIds.put(R.id.ratingBar, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers


    public SendRatingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array to cover slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SendRatingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot used by
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (AllTouchNotifyingSimpleRatingView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3, the catch-all bit. Because executeBindings tests the mask 0xf,
                // any one bit is enough to refresh every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is still set, including the all-ones starting value, until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown variable id so the caller can tell the variable does not
        // belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((RatingViewModel) variable);
        }
        else if (BR.data == variableId) {
            setData((RatingDataViewConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RatingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 marks the view model as changed. The bit is ORed in so pending flags from
            // other setters are kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setData(@Nullable RatingDataViewConfig Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 2 marks the data config as changed, ORed in like the view model flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the showProgress observable, is registered, so any other slot falls through
        // to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        // Only a whole-object notification (BR._all) dirties flag 0. A change reported with any
        // other field id returns false, so no rebind follows.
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
        // Copies and clears the flags under the lock, so a setter running at the same time sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingViewModel viewModel = mViewModel;
        RatingDataViewConfig data = mData;

        if ((dirtyFlags & 0xfL) != 0) {
            ObservableBoolean viewModelShowProgress = null;
            if (viewModel != null) {
                // read viewModel.showProgress
                viewModelShowProgress = viewModel.getShowProgress();
            }
            // Re-registers slot 0 on each pass so the binding listens to the current showProgress
            // object, or to nothing when the view model is absent.
            updateRegistration(0, viewModelShowProgress);
            // A null view model or null flag counts as false; for example, viewModel null gives
            // the progress bar GONE and the rating bar VISIBLE.
            boolean showProgress = viewModelShowProgress != null && viewModelShowProgress.get();
            this.mboundView1.setVisibility(showProgress ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the rating bar's space in the layout while the
            // progress bar shows.
            this.ratingBar.setVisibility(!showProgress ? View.VISIBLE : View.INVISIBLE);
            // The listener is bound only when both variables are present. If either is null, the
            // rating bar's listener is left as it was.
            if (viewModel != null && data != null) {
                pl.draribex.foapp.view.mobile.gui.binding.RatingBarBinding.bindRatingChangedListener(this.ratingBar, viewModel, data.getProductUi());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showProgress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
