/*
 * Concrete binding for fragment_section_hero_avod. Its constructor walks the inflated view tree
 * once, collects fourteen id-tagged views plus the root into an array and hands them to the parent
 * constructor. The layout has no variables or observed fields, so the dirty-flag logic tracks a
 * single bit: invalidateAll sets it and executeBindings clears it without touching any view.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.views.BadgeView;
import pl.prilatro.redcdn.portal.R;

public class FragmentSectionHeroAvodBindingImpl extends FragmentSectionHeroAvodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSectionHeroAvodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, with slot 0 for the root and slots 1 to 14 for the ids registered
        // in the static block; sIncludes is null because there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSectionHeroAvodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches a value put into sViewsWithIds, e.g. bindings[9] is R.id.action and
        // bindings[14] is R.id.countdown, so the order here and in the static block must stay in
        // step.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (TextView) bindings[11]
            , (BadgeView) bindings[5]
            , (TextView) bindings[14]
            , (ImageView) bindings[13]
            , (AppCompatTextView) bindings[7]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (View) bindings[1]
            , (ProgressBar) bindings[12]
            , (View) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; only the pending flag is cleared, so hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array built by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.badge_view, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.action, 9);
        sViewsWithIds.put(R.id.action_icon, 10);
        sViewsWithIds.put(R.id.action_text, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.countdownIcon, 13);
        sViewsWithIds.put(R.id.countdown, 14);
    }
}
