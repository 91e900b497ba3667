/*
 * Holds direct references to the views of the fragment_section_hero_avod layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the layout id, and both bind overloads end
 * in ViewDataBinding.bind. That lets the data binding runtime build the concrete subclass, which
 * looks the views up and passes them into the protected constructor. The class declares no
 * bindable variable, so a binding of this type only exposes views.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.views.BadgeView;
import pl.prilatro.redcdn.portal.R;

public abstract class FragmentSectionHeroAvodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout action;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView countdownIcon;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View view;

  /**
   * The views arrive already cast by the subclass and are only stored here, so a view of the wrong
   * type fails with a ClassCastException in the subclass, not in this constructor.
   */
  protected FragmentSectionHeroAvodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout action, AppCompatImageView actionIcon,
      TextView actionText, BadgeView badgeView, TextView countdown, ImageView countdownIcon,
      AppCompatTextView description, Guideline guidelineEnd, Guideline guidelineStart, View image,
      ProgressBar progressBar, View separator, AppCompatTextView title, View view) {
    // _localFieldCount tells the base class how many observable fields it must track; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.badgeView = badgeView;
    this.countdown = countdown;
    this.countdownIcon = countdownIcon;
    this.description = description;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.image = image;
    this.progressBar = progressBar;
    this.separator = separator;
    this.title = title;
    this.view = view;
  }

  /**
   * Uses the default component set through DataBindingUtil; with attachToRoot true the inflated
   * view is added to root.
   */
  @NonNull
  public static FragmentSectionHeroAvodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSectionHeroAvodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root view;
    // component is passed on so adapter instances can be supplied per call.
    return ViewDataBinding.<FragmentSectionHeroAvodBinding>inflateInternal(inflater, R.layout.fragment_section_hero_avod, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSectionHeroAvodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and the caller must attach binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSectionHeroAvodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSectionHeroAvodBinding>inflateInternal(inflater, R.layout.fragment_section_hero_avod, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_section_hero_avod; the view must be that layout's
   * root.
   */
  public static FragmentSectionHeroAvodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSectionHeroAvodBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the concrete class from the layout id, which is why the result can be cast
    // to this type.
    return (FragmentSectionHeroAvodBinding)bind(component, view, R.layout.fragment_section_hero_avod);
  }
}
