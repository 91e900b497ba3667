/*
 * Binding for index_fragment that exposes the rows RecyclerView and holds one bindable
 * IndexSectionViewModel. The setter is left abstract for a concrete subclass. The static inflate
 * and bind overloads reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id, so the runtime can pick that subclass.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.fragments.index.IndexSectionViewModel;

public abstract class IndexFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rowsList;

  /**
   * Set through setViewModel; it may be null until a model is assigned.
   */
  @Bindable
  protected IndexSectionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected IndexFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rowsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowsList = rowsList;
  }

  public abstract void setViewModel(@Nullable IndexSectionViewModel viewModel);

  @Nullable
  public IndexSectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the root view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndexFragmentBinding>inflateInternal(inflater, R.layout.index_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to one.
    return ViewDataBinding.<IndexFragmentBinding>inflateInternal(inflater, R.layout.index_fragment, null, false, component);
  }

  public static IndexFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of index_fragment; the layout id selects the concrete class, which
    // makes the cast hold.
    return (IndexFragmentBinding)bind(component, view, R.layout.index_fragment);
  }
}
