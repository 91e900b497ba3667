/*
 * Lets callers reach rowsList in section_screen_fragment and the SectionScreenViewModel bound to
 * the layout. The view model is held in mViewModel, read through getViewModel and set through
 * setViewModel, which the concrete subclass implements. On each rebind the subclass pulls the
 * sections list and the loading flag out of that view model. Static factories inflate or wrap the
 * layout through ViewDataBinding with the default component unless one is given.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenViewModel;

/**
 * Binding for R.layout.section_screen_fragment: the list of sections of the view model and a progress shown while they load.
 */
public abstract class SectionScreenFragmentBinding extends ViewDataBinding {
  /**
   * On each rebind it receives the view model's sections list through
   * RecyclerViewBinding.bindList.
   */
  @NonNull
  public final RecyclerView rowsList;

  /**
   * Stays null until setViewModel or setVariable(BR.viewModel, …) is called.
   */
  @Bindable
  protected SectionScreenViewModel mViewModel;

  /**
   * The implementation passes 2, one local field for each observable it watches inside the view
   * model.
   */
  protected SectionScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rowsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowsList = rowsList;
  }

  /**
   * The implementation stores the value, sets its dirty bit and schedules a rebind, so the list
   * and progress update on that later rebind.
   */
  public abstract void setViewModel(@Nullable SectionScreenViewModel viewModel);

  @Nullable
  public SectionScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SectionScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the result is cast to this binding type.
    return ViewDataBinding.<SectionScreenFragmentBinding>inflateInternal(inflater, R.layout.section_screen_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SectionScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the fragment's container supplies layout parameters when the view is
    // added.
    return ViewDataBinding.<SectionScreenFragmentBinding>inflateInternal(inflater, R.layout.section_screen_fragment, null, false, component);
  }

  @NonNull
  public static SectionScreenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from section_screen_fragment, or the cast fails.
    return (SectionScreenFragmentBinding)bind(component, view, R.layout.section_screen_fragment);
  }
}
