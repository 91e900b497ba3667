/*
 * Declares the typed handles and bindable SectionItemUi for the random banner layout: an image, a
 * play button and, in the subclass, a title view. Static factories inflate
 * R.layout.section_banner_random or wrap an existing view from it, and resolve through
 * ViewDataBinding to SectionBannerRandomBindingImpl. setItem is abstract: the subclass stores the
 * item and schedules the rebind that loads the wide image and title, while getItem reads the field
 * back.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi;

/**
 * Binding for R.layout.section_banner_random: one banner item picked from the section, its image, title and play button.
 */
public abstract class SectionBannerRandomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView playButton;

  /**
   * Set through setItem in the subclass and null until then.
   */
  @Bindable
  protected SectionItemUi mItem;

  /**
   * image and playButton come from mapBindings slots 1 and 3; the title at slot 2 stays in the
   * subclass.
   */
  protected SectionBannerRandomBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, AppCompatImageView playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.playButton = playButton;
  }

  /**
   * In SectionBannerRandomBindingImpl this stores the item, marks it dirty and requests a rebind;
   * null clears the image source and title on the next pass.
   */
  public abstract void setItem(@Nullable SectionItemUi item);

  @Nullable
  public SectionItemUi getItem() {
    return mItem;
  }

  @NonNull
  public static SectionBannerRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionBannerRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<SectionBannerRandomBinding>inflateInternal(inflater, R.layout.section_banner_random, root, attachToRoot, component);
  }

  @NonNull
  public static SectionBannerRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionBannerRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container layout params.
    return ViewDataBinding.<SectionBannerRandomBinding>inflateInternal(inflater, R.layout.section_banner_random, null, false, component);
  }

  @NonNull
  public static SectionBannerRandomBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionBannerRandomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from section_banner_random, or the cast fails.
    return (SectionBannerRandomBinding)bind(component, view, R.layout.section_banner_random);
  }
}
