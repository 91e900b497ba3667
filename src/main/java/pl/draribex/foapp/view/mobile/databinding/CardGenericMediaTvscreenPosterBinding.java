/*
 * Typed view holder for the card_generic_media_tvscreen_poster layout, exposing its image and item
 * container and holding a MediaItemUi item variable. The subclass's setItem stores the item and
 * schedules a rebind, and that rebind pushes the item's data into the views. getItem returns the
 * last item set, or null. The inflate and bind forms without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which hand the layout id to ViewDataBinding.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.item.MediaItemUi;

public abstract class CardGenericMediaTvscreenPosterBinding extends ViewDataBinding {
  @Bindable
  protected MediaItemUi mItem;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayoutCompat itemContainer;

  /**
   * itemContainer is the layout's root view, which the subclass passes in from slot 0.
   */
  protected CardGenericMediaTvscreenPosterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, LinearLayoutCompat itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.itemContainer = itemContainer;
  }

  /**
   * Implementations mark the binding dirty and request a rebind, so the views change on the next
   * binding pass rather than inside this call.
   */
  public abstract void setItem(@Nullable MediaItemUi item);

  @Nullable
  public MediaItemUi getItem() {
    return mItem;
  }

  @NonNull
  public static CardGenericMediaTvscreenPosterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardGenericMediaTvscreenPosterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<CardGenericMediaTvscreenPosterBinding>inflateInternal(inflater, R.layout.card_generic_media_tvscreen_poster, parent, attachToParent, component);
  }

  @NonNull
  public static CardGenericMediaTvscreenPosterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardGenericMediaTvscreenPosterBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CardGenericMediaTvscreenPosterBinding>inflateInternal(inflater, R.layout.card_generic_media_tvscreen_poster, null, false, component);
  }

  public static CardGenericMediaTvscreenPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardGenericMediaTvscreenPosterBinding bind(@NonNull View view, Object component) {
    return (CardGenericMediaTvscreenPosterBinding)bind(component, view, R.layout.card_generic_media_tvscreen_poster);
  }
}
