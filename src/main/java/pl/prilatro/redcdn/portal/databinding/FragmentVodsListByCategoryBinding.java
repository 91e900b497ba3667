/*
 * Binding for fragment_vods_list_by_category. It exposes the section title and the size-bounded
 * list and carries one bindable variable, a CatalogViewModel. setViewModel is abstract: the
 * subclass stores the model, marks it dirty and requests a rebind, while getViewModel just returns
 * the stored value. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.ui.SizeBoundedRecyclerView;
import pl.prilatro.redcdn.portal.ui.vod.CatalogViewModel;

public abstract class FragmentVodsListByCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final SizeBoundedRecyclerView vodList;

  /**
   * Write this only through setViewModel so the change reaches the binding; null is allowed and
   * leaves the list bound to null.
   */
  @Bindable
  protected CatalogViewModel mViewModel;

  /**
   * The subclass passes 1 as _localFieldCount, a slot for the view model's observed item list.
   */
  protected FragmentVodsListByCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sectionTitle, SizeBoundedRecyclerView vodList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitle = sectionTitle;
    this.vodList = vodList;
  }

  /**
   * Implementations must also schedule a rebind, otherwise the list would not pick up the new
   * model.
   */
  public abstract void setViewModel(@Nullable CatalogViewModel viewModel);

  @Nullable
  public CatalogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVodsListByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVodsListByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVodsListByCategoryBinding>inflateInternal(inflater, R.layout.fragment_vods_list_by_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVodsListByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVodsListByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentVodsListByCategoryBinding>inflateInternal(inflater, R.layout.fragment_vods_list_by_category, null, false, component);
  }

  public static FragmentVodsListByCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVodsListByCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVodsListByCategoryBinding)bind(component, view, R.layout.fragment_vods_list_by_category);
  }
}
