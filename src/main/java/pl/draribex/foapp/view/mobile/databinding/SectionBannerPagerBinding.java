/*
 * Declares the typed handles for the banner pager layout, a ViewPager2 and two arrow images, and
 * static factories that inflate R.layout.section_banner_pager or wrap a view already inflated from
 * it. It has no bindable variable, so a binding from here carries views only. Each inflate and
 * bind call resolves through ViewDataBinding to SectionBannerPagerBindingImpl and is cast back to
 * this type.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import pl.draribex.foapp.view.mobile.R;

/**
 * Binding for R.layout.section_banner_pager: the hero pager and its left and right scroll arrows.
 */
public abstract class SectionBannerPagerBinding extends ViewDataBinding {
  /**
   * Public and final, so code holding the binding reaches the pager directly without a view
   * lookup.
   */
  @NonNull
  public final ViewPager2 heroViewPager;

  @NonNull
  public final AppCompatImageView scrollLeft;

  @NonNull
  public final AppCompatImageView scrollRight;

  /**
   * The three views come from the subclass, which reads them from its mapBindings array at slots 1
   * to 3.
   */
  protected SectionBannerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 heroViewPager, AppCompatImageView scrollLeft, AppCompatImageView scrollRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heroViewPager = heroViewPager;
    this.scrollLeft = scrollLeft;
    this.scrollRight = scrollRight;
  }

  @NonNull
  public static SectionBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null when no default component was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; with attachToRoot false the new view only takes layout params from root
    // and is not added to it.
    return ViewDataBinding.<SectionBannerPagerBinding>inflateInternal(inflater, R.layout.section_banner_pager, root, attachToRoot, component);
  }

  @NonNull
  public static SectionBannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<SectionBannerPagerBinding>inflateInternal(inflater, R.layout.section_banner_pager, null, false, component);
  }

  @NonNull
  public static SectionBannerPagerBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionBannerPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from section_banner_pager, or the cast fails.
    return (SectionBannerPagerBinding)bind(component, view, R.layout.section_banner_pager);
  }
}
