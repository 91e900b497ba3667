/*
 * Binds a PlaybackSeasonsEpisodeViewModel to the seasons and episodes screen: its two lists feed
 * the RecyclerViews, and a tap on close calls the model's close. Four dirty bits drive this: bits
 * 0 and 1 flag changes inside the episodes and seasons ObservableArrayLists, bit 2 a new view
 * model, and bit 3 a full invalidation. setViewModel and the list-change callbacks set bits and
 * request a rebind. executeBindings then takes and clears the bits under the lock, reads the
 * lists, moves the list observers in slots 0 and 1, and passes the lists to
 * RecyclerViewBinding.bindList.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.BR;

public class PlaybackSeasonsEpisodesBindingImpl extends PlaybackSeasonsEpisodesBinding implements pl.draribex.foapp.view.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public PlaybackSeasonsEpisodesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root and three tagged views; sViewsWithIds is null because every
        // view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlaybackSeasonsEpisodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for the episodes list and slot 1 for
        // the seasons list, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.close.setTag(null);
        this.episodeList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seasonsList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, yet 0x8 falls inside both list masks (0xd and 0xe), so the
                // first pass attaches the click listener and binds both lists.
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
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 lies inside both 0xd and 0xe, so a new model makes the next pass re-read and
            // rebind both lists.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers come from the updateRegistration calls in executeBindings: 0 for
                // episodes, 1 for seasons.
                return onChangeViewModelEpisodesUiList((androidx.databinding.ObservableArrayList<pl.draribex.foapp.apputils.recyclerview.RenderableListItem>) object, fieldId);
            case 1 :
                return onChangeViewModelSeasonsUiList((androidx.databinding.ObservableArrayList<pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEpisodesUiList(androidx.databinding.ObservableArrayList<pl.draribex.foapp.apputils.recyclerview.RenderableListItem> ViewModelEpisodesUiList, int fieldId) {
        // List observers report changes under BR._all, so any change to the episodes list sets bit
        // 0 and returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeasonsUiList(androidx.databinding.ObservableArrayList<pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem> ViewModelSeasonsUiList, int fieldId) {
        // Same rule for the seasons list, setting bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside the lock, so a change that arrives during the
            // pass sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so one pass works with a single model even if setViewModel runs meanwhile.
        pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem> viewModelSeasonsUiList = null;
        androidx.databinding.ObservableArrayList<pl.draribex.foapp.apputils.recyclerview.RenderableListItem> viewModelEpisodesUiList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3. A seasons-only change gives 0x2, and 0x2 & 0xd is 0, so
            // this branch is skipped and only the seasons branch runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    // A null model leaves the list null; the observer is then dropped and bindList
                    // receives null.
                    if (viewModel != null) {
                        // read viewModel.episodesUiList
                        viewModelEpisodesUiList = viewModel.getEpisodesUiList();
                    }
                    // Re-registering moves the observer from the previous list to the current one,
                    // so edits to a replaced list no longer trigger rebinds.
                    updateRegistration(0, viewModelEpisodesUiList);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seasonsUiList
                        viewModelSeasonsUiList = viewModel.getSeasonsUiList();
                    }
                    updateRegistration(1, viewModelSeasonsUiList);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Bit 3 comes only from invalidateAll or the all-ones start value, so the listener is
            // attached on full passes only.
            this.close.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under the same mask as the read above, so it always gets the list read in this
            // pass, possibly null.
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.episodeList, viewModelEpisodesUiList);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.seasonsList, viewModelSeasonsUiList);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read when the tap happens; taps before a model is set, or after it is
        // cleared, do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.episodesUiList
        flag 1 (0x2L): viewModel.seasonsUiList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
