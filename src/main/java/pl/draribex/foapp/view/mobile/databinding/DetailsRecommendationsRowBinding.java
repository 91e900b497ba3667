/*
 * Typed access to the details_recommendations_row layout, exposing its RecyclerView and the
 * RecommendationRowUi bound to it. The static inflate and bind overloads resolve to the layout id
 * R.layout.details_recommendations_row through ViewDataBinding. The concrete subclass those calls
 * produce implements setItem, which stores the model and triggers a refresh.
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
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.RecommendationRowUi;

public abstract class DetailsRecommendationsRowBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor to the RecyclerView that the subclass found in the
   * layout.
   */
  @NonNull
  public final RecyclerView itemList;

  @Bindable
  protected RecommendationRowUi mItem;

  protected DetailsRecommendationsRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
  }

  public abstract void setItem(@Nullable RecommendationRowUi item);

  @Nullable
  public RecommendationRowUi getItem() {
    return mItem;
  }

  @NonNull
  public static DetailsRecommendationsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A shortcut that passes the default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsRecommendationsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailsRecommendationsRowBinding>inflateInternal(inflater, R.layout.details_recommendations_row, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsRecommendationsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsRecommendationsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree comes back unattached, and the caller must
    // add getRoot() to a parent.
    return ViewDataBinding.<DetailsRecommendationsRowBinding>inflateInternal(inflater, R.layout.details_recommendations_row, null, false, component);
  }

  public static DetailsRecommendationsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsRecommendationsRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if view is the root of a details_recommendations_row inflation.
    return (DetailsRecommendationsRowBinding)bind(component, view, R.layout.details_recommendations_row);
  }
}
