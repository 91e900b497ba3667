package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel;

/**
 * A view binding for <code>R.layout.search_screen_fragment</code> resource layout.
 */
public abstract class SearchScreenFragmentBinding extends ViewDataBinding {
  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final SearchView search;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final RecyclerView searchSections;

  /**
   * Public getter for {@link #mViewModel} field.
   * @return The ViewModel instance to bind views to.
   */
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Public setter for {@link #mViewModel} field.
   * @param viewModel The ViewModel instance to bind views to.
   */
  public abstract void setViewModel(SearchViewModel viewModel);

  @Bindable
  @Nullable
  protected SearchViewModel mViewModel;

  /**
   * Protected constructor accessible by subclasses only.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @param root root node.
   * @param localFieldCount the number of local variables and fields associated with this binding.
   * @param search the {@link SearchView} managed by this binding.
   * @param searchSections the {@link RecyclerView} managed by this binding.
   */
  protected SearchScreenFragmentBinding(Object bindingComponent, View root,
      int localFieldCount, @NonNull SearchView search, @NonNull RecyclerView searchSections) {
    super(bindingComponent, root, localFieldCount);
    this.search = search;
    this.searchSections = searchSections;
  }

  /**
   * Inflates and binds the layout <code>R.layout.search_screen_fragment</code> from <code>R.layout.search_screen_fragment</code> resource layout without attaching to a parent view.
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static SearchScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A view binding method super set version of inflate methods.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @return The binding of an inflated fragment layout.
   */
  @Deprecated
  @NonNull
  public static SearchScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
      return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * Inflates and binds the layout for a <code>R.layout.search_screen_fragment</code> resource layout.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The container that will hold the inflated View.
   * @param attachToRoot Whether the inflated View should be attached to the container.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static SearchScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A view binding method super set version of inflate methods.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The container that will hold the inflated View.
   * @param attachToRoot Whether the inflated View should be attached to the container.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @return The binding of an inflated fragment layout.
   */
  @Deprecated
  @NonNull
  public static SearchScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((SearchScreenFragmentBinding)inflateInternal(inflater, R.layout.search_screen_fragment, root, attachToRoot, bindingComponent));
  }

  /**
   * Binds a new instance of the layout <code>R.layout.search_screen_fragment</code> from a <code>View</code> instance that is already attached to the view hierarchy.
   * @param view The layout-root View.
   * @return The binding of an fragment layout.
   */
  @NonNull
  public static SearchScreenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A view binding method super set version of bind method.
   * @param view The layout-root View.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @return The binding of an fragment layout.
   */
  @Deprecated
  @NonNull
  public static SearchScreenFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ((SearchScreenFragmentBinding)bind(bindingComponent, view, R.layout.search_screen_fragment));
  }
}
