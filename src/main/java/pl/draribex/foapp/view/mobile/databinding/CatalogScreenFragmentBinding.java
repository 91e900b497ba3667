/*
 * Declares the catalog screen binding's public views and its view-model slot, and leaves the
 * setter to the concrete subclass. Each static factory ends in one of two calls. Inflation goes
 * through inflateInternal with the catalog layout id, and an existing view goes through the base
 * bind. The default binding component is filled in when none is given.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenViewModel;

/**
 * Binding for R.layout.catalog_screen_fragment: the selected category (a tap opens the category list), the category list and the sections of the view model.
 */
public abstract class CatalogScreenFragmentBinding extends ViewDataBinding {
  /**
   * Holds the selected category's name, and in the concrete binding it is slot 1 of the bindings
   * array.
   */
  @NonNull
  public final LinearLayoutCompat selectedCategoryContainer;

  /**
   * Receives the view model's sections through RecyclerViewBinding.bindList.
   */
  @NonNull
  public final RecyclerView rowsList;

  /**
   * Receives the view model's categories in the same way.
   */
  @NonNull
  public final RecyclerView categoriesList;

  /**
   * Read by the concrete binding's executeBindings. It may be null, and then each list and the
   * name label are bound to null.
   */
  @Bindable
  protected CatalogScreenViewModel mViewModel;

  protected CatalogScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat selectedCategoryContainer, RecyclerView rowsList, RecyclerView categoriesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedCategoryContainer = selectedCategoryContainer;
    this.rowsList = rowsList;
    this.categoriesList = categoriesList;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind instead of binding at
   * once.
   */
  public abstract void setViewModel(@Nullable CatalogScreenViewModel viewModel);

  @Nullable
  public CatalogScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CatalogScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CatalogScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatalogScreenFragmentBinding>inflateInternal(inflater, R.layout.catalog_screen_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CatalogScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CatalogScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<CatalogScreenFragmentBinding>inflateInternal(inflater, R.layout.catalog_screen_fragment, null, false, component);
  }

  @NonNull
  public static CatalogScreenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CatalogScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from catalog_screen_fragment, or the cast fails.
    return (CatalogScreenFragmentBinding)bind(component, view, R.layout.catalog_screen_fragment);
  }
}
