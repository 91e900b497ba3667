/*
 * Concrete binding for playback_ott_fragment that finds the fifteen views with ids and hands them
 * to the abstract parent, keeping a dirty-flag word for the rebind cycle. The static table maps
 * each view id to a slot number. mapBindings fills a 16-slot array in which slot 0 is the root
 * RelativeLayout and slots 1 to 15 are the views from that table. The layout declares no variables
 * or expressions, so executeBindings only clears the flag and no view is ever changed by binding.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;

public class PlaybackOttFragmentBindingImpl extends PlaybackOttFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The integers are slot numbers that the private constructor reads back with bindings[n];
        // adFrameLayout, for example, is put at 6 and read from bindings[6], so renumbering here
        // must be matched there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surfaceContainer, 1);
        sViewsWithIds.put(R.id.videoFrame, 2);
        sViewsWithIds.put(R.id.videoSurface, 3);
        sViewsWithIds.put(R.id.subtitles, 4);
        sViewsWithIds.put(R.id.controlsTouchReceiver, 5);
        sViewsWithIds.put(R.id.adFrameLayout, 6);
        sViewsWithIds.put(R.id.controls, 7);
        sViewsWithIds.put(R.id.settings, 8);
        sViewsWithIds.put(R.id.buffering, 9);
        sViewsWithIds.put(R.id.askUserAboutBookmarkBackground, 10);
        sViewsWithIds.put(R.id.askUserAboutBookmark, 11);
        sViewsWithIds.put(R.id.playFromBeginning, 12);
        sViewsWithIds.put(R.id.playFromBookmark, 13);
        sViewsWithIds.put(R.id.bitrate, 14);
        sViewsWithIds.put(R.id.touchLayer, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public PlaybackOttFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, one for the root plus fifteen mapped views; a null sIncludes means
        // the layout includes no other binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PlaybackOttFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing observable is tracked. Slots are listed in the
        // parent's parameter order, which is why the indices jump (6, 11, 10, and so on) instead
        // of rising.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[9]
            , (pl.draribex.ixdador.ui.ControlsView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (pl.draribex.ixdador.ui.SettingsView) bindings[8]
            , (pl.draribex.ixdador.ui.SubtitlesLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[15]
            , (com.google.android.exoplayer2.ui.AspectRatioFrameLayout) bindings[2]
            , (android.view.SurfaceView) bindings[3]
            );
        // Slot 0 always holds the root; its lookup tag is cleared, and setRootTag then records
        // this binding on root so later binding lookups on that view can find it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag map lists only bit 0, with no expression behind it, so setting 0x1 is
                // enough to make hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the writers hold, so a flag set by invalidateAll on
            // another thread is seen.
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
        // No observable fields are registered, so no change notification can mark the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
