/*
 * Declares the typed view references and the SearchViewModel variable for the search_fragment
 * layout, plus static factories that inflate that layout or bind an already inflated view. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.search_fragment.
 * Subclasses implement setViewModel and fill the final view fields through the protected
 * constructor.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel;
import pl.prilatro.redcdn.portal.R;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final SearchView search;

  @NonNull
  public final Group searchContentGroup;

  @NonNull
  public final Group searchGroup;

  @NonNull
  public final TextView searchHeader;

  @NonNull
  public final RecyclerView searchSections;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the current view model; subclasses assign it in setViewModel, and getViewModel returns
   * it as set, possibly null.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * The local field count tells the base class how many observables the subclass may watch; the
   * views arrive already located by the subclass.
   */
  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar2, SearchView search, Group searchContentGroup, Group searchGroup,
      TextView searchHeader, RecyclerView searchSections, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar2 = progressBar2;
    this.search = search;
    this.searchContentGroup = searchContentGroup;
    this.searchGroup = searchGroup;
    this.searchHeader = searchHeader;
    this.searchSections = searchSections;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true the inflated root is added
    // to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, component);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a search_fragment layout; the result is cast to this type.
    return (SearchFragmentBinding)bind(component, view, R.layout.search_fragment);
  }
}
