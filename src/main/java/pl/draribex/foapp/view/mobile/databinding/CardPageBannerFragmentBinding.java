/*
 * Exposes the three views of the card_page_banner_fragment layout as public final fields, with
 * static entry points to inflate the layout or attach to a view already inflated from it. The
 * layout declares no binding variables, so callers fill these views themselves through the fields;
 * the concrete subclass only maps them. Overloads without a component pass DataBindingUtil's
 * default component on to inflateInternal or bind.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pl.draribex.foapp.view.mobile.R;

/**
 * Binding for R.layout.card_page_banner_fragment: one page of the hero pager, an image, a title and an action button.
 */
public abstract class CardPageBannerFragmentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; no binding expression writes to it, so its content comes from the
   * caller.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The binding sets no click listener on this button.
   */
  @NonNull
  public final AppCompatButton action;

  /**
   * Parameter order fixes which mapped view lands in which field; the subclass passes bindings[1],
   * [2] and [3] in that order.
   */
  protected CardPageBannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, AppCompatTextView title, AppCompatButton action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.action = action;
  }

  @NonNull
  public static CardPageBannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardPageBannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardPageBannerFragmentBinding>inflateInternal(inflater, R.layout.card_page_banner_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CardPageBannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardPageBannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the returned view is not yet
    // in any hierarchy.
    return ViewDataBinding.<CardPageBannerFragmentBinding>inflateInternal(inflater, R.layout.card_page_banner_fragment, null, false, component);
  }

  @NonNull
  public static CardPageBannerFragmentBinding bind(@NonNull View view) {
    // Use for a view inflated elsewhere, such as by a pager adapter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardPageBannerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from card_page_banner_fragment, or the cast fails.
    return (CardPageBannerFragmentBinding)bind(component, view, R.layout.card_page_banner_fragment);
  }
}
