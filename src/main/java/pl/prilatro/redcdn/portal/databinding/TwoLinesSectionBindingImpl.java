/*
 * Concrete binding for two_lines_section that pushes a section's name into the title (as HTML) and
 * its item list into the RecyclerView. Pending work is tracked in the mDirtyFlags bitmask:
 * setSection ORs in 0x1 and invalidateAll sets 0x2. executeBindings copies and clears the mask
 * under the object lock, then rebinds both views if either bit was set. setVariable maps variable
 * id 9 to setSection, so generic data-binding code can assign the section.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding;
import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.fragments.sections.twoline.TwoLinesListItem;
import pl.prilatro.redcdn.portal.fragments.sections.twoline.TwoLinesListItemSection;

public class TwoLinesSectionBindingImpl extends TwoLinesSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the ad container is looked up by id, into slot 3 of the bindings array; the other views
    // are found through their binding tags, which the constructor later clears with setTag(null).
    sViewsWithIds.put(R.id.adContainer, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1 (every bit set), so hasPendingBindings is already true before the constructor's
   * invalidateAll replaces the value with 2.
   */
  private long mDirtyFlags = -1L;

  public TwoLinesSectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-slot array: 0 is the root LinearLayout, 1 the title, 2 the item
    // list and 3 the ad container; the private constructor casts the slots in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TwoLinesSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[3]
      , (RecyclerView) bindings[2]
      , (TextView) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sectionItems.setTag(null);
    this.sectionTitle.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings, which binds whatever section is set at that moment,
    // possibly null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing drops a pending 0x1, which loses nothing because
      // executeBindings tests both bits with the same 0x3 mask.
      mDirtyFlags = 2L;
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
    // 9 is the binding id of the "section" variable
    if (9 == variableId) {
      setSection((TwoLinesListItemSection) variable);
    }
    else {
      // Any id other than 9 is reported as not handled by returning false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSection(@Nullable TwoLinesListItemSection Section) {
    this.mSection = Section;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the section property are notified before the rebind is scheduled.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is read and zeroed under one lock, so a setSection on another thread after this
    // point sets 0x1 again and triggers a new pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String sectionName = null;
    TwoLinesListItemSection section = mSection;
    java.util.List<TwoLinesListItem> sectionItems = null;
    // Example: after only setSection the mask is 0x1, and 0x1 & 0x3 = 1, so both views are
    // rebound; with a null section both locals stay null and those nulls are passed to bindList
    // and bindHtml.
    if ((dirtyFlags & 0x3L) != 0) {
      if (section != null) {
        // read section.name
        sectionName = section.getName();
        // read section.items
        sectionItems = section.getItems();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      RecyclerViewBinding.bindList(this.sectionItems, sectionItems);
      TextViewBinding.bindHtml(this.sectionTitle, sectionName);
    }
  }
}
