/*
 * Builds the concrete binding for controls_view: a static table maps each view id to a slot, the
 * public constructor has mapBindings walk the inflated tree once to fill a 24-slot array, and the
 * private constructor casts each slot into the parent's typed fields. The layout declares no
 * variables or expressions, so the dirty flag is the only state; invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings merely clears it, which is what
 * hasPendingBindings reports.
 */
package pl.draribex.lib.redgalaxyplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.lib.redgalaxyplayer.R;

public class ControlsViewBindingImpl extends ControlsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids are numbered from 1 and the array size passed
        // to mapBindings is 23 ids plus one, giving 24; adding a view here means raising that size
        // and extending the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.touchReceiver, 1);
        sViewsWithIds.put(R.id.controlsContainer, 2);
        sViewsWithIds.put(R.id.closePlaybackButton, 3);
        sViewsWithIds.put(R.id.centerButtonsContainer, 4);
        sViewsWithIds.put(R.id.seekBackButton, 5);
        sViewsWithIds.put(R.id.playPauseBigButton, 6);
        sViewsWithIds.put(R.id.seekForwardButton, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.episodeNumber, 9);
        sViewsWithIds.put(R.id.actionButtonsContainer, 10);
        sViewsWithIds.put(R.id.skipIntroButton, 11);
        sViewsWithIds.put(R.id.watchCreditsButton, 12);
        sViewsWithIds.put(R.id.nextEpisodeButton, 13);
        sViewsWithIds.put(R.id.preview, 14);
        sViewsWithIds.put(R.id.controlsBar, 15);
        sViewsWithIds.put(R.id.playPauseButton, 16);
        sViewsWithIds.put(R.id.playFromBeginningButton, 17);
        sViewsWithIds.put(R.id.playbackProgress, 18);
        sViewsWithIds.put(R.id.jumpToNextItemButton, 19);
        sViewsWithIds.put(R.id.showRelatedItemsButton, 20);
        sViewsWithIds.put(R.id.progressTime, 21);
        sViewsWithIds.put(R.id.liveButton, 22);
        sViewsWithIds.put(R.id.playbackSettingsButton, 23);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ControlsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings stores each view whose id appears in sViewsWithIds at the slot the table
        // gives, e.g. the view with R.id.actionButtonsContainer lands at index 10, which the
        // private constructor reads as its first view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ControlsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields; each cast must match the view's class in the
        // layout, or a ClassCastException is thrown while the binding is built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Overwrites the root frame's tag with this fixed string, replacing the tag it carried
        // while the tree was mapped.
        this.mboundView0.setTag("controlsContainerFrame");
        // Stores this binding on the root view so a later lookup of the binding for that view
        // returns this instance instead of creating another.
        setRootTag(root);
        // Field initialisers run before this body, so the initial value of mDirtyFlags is replaced
        // here by 0x1, and requestRebind schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this instance serializes the flag write here with the write in
        // executeBindings and the read in hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still outstanding; this stays true from
            // construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing whose change should trigger a rebind, so every
        // notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written into the views, so executing bindings only clears the flag;
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
