/*
 * Exposes the pager and the two scroll buttons of fragment_view_pager_section_hero and supplies
 * static factories for that layout. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind. Callers therefore get a binding whose fields already point at views found
 * in the tree.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import pl.prilatro.redcdn.portal.R;

public abstract class FragmentViewPagerSectionHeroBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 heroViewPager;

  @NonNull
  public final Button scrollLeft;

  @NonNull
  public final Button scrollRight;

  /**
   * Stores the three views resolved by the subclass; there is no bindable variable, so nothing
   * else is kept.
   */
  protected FragmentViewPagerSectionHeroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 heroViewPager, Button scrollLeft, Button scrollRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heroViewPager = heroViewPager;
    this.scrollLeft = scrollLeft;
    this.scrollRight = scrollRight;
  }

  @NonNull
  public static FragmentViewPagerSectionHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewPagerSectionHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewPagerSectionHeroBinding>inflateInternal(inflater, R.layout.fragment_view_pager_section_hero, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewPagerSectionHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // root is null and attachToRoot is false, so the caller must add binding.getRoot() to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewPagerSectionHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentViewPagerSectionHeroBinding>inflateInternal(inflater, R.layout.fragment_view_pager_section_hero, null, false, component);
  }

  public static FragmentViewPagerSectionHeroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewPagerSectionHeroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which concrete binding to create, which makes this cast
    // valid.
    return (FragmentViewPagerSectionHeroBinding)bind(component, view, R.layout.fragment_view_pager_section_hero);
  }
}
