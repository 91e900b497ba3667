/*
 * Concrete binding for settings_view: mapBindings fills an 8-slot array from the view tree using
 * the id-to-slot table, and the private constructor casts the slots into the parent's fields. The
 * dirty flag drives an invalidate, schedule and clear cycle, with executeBindings only clearing it
 * because the layout declares no variables.
 */
package pl.draribex.lib.redgalaxyplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.lib.redgalaxyplayer.R;

public class SettingsViewBindingImpl extends SettingsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root LinearLayoutCompat, so seven ids plus the root give the size
        // 8 used below; e.g. R.id.qualityPicker maps to 7 and is read as the fourth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeSettingsButton, 1);
        sViewsWithIds.put(R.id.audioLabel, 2);
        sViewsWithIds.put(R.id.audioTrackPicker, 3);
        sViewsWithIds.put(R.id.textLabel, 4);
        sViewsWithIds.put(R.id.subtitlesPicker, 5);
        sViewsWithIds.put(R.id.videoLabel, 6);
        sViewsWithIds.put(R.id.qualityPicker, 7);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public SettingsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (pl.draribex.ixdador.ui.TrackFormatPicker) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (pl.draribex.ixdador.ui.TrackFormatPicker) bindings[7]
            , (pl.draribex.ixdador.ui.TrackFormatPicker) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag, dropping the value it carried while the tree was mapped.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so later lookups for that view return this
        // instance.
        setRootTag(root);
        // Runs after the field initialiser, so mDirtyFlags ends at 0x1 and requestRebind schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is still outstanding since construction or the last
            // invalidateAll.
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
        // No observable fields exist, so field notifications never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to the views, so this only clears the flag and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
