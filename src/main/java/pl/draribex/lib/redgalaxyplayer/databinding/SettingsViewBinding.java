/*
 * Holds typed references to the settings_view layout's labels, close icon and three
 * TrackFormatPicker views, and supplies static inflate and bind entry points. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the Object-typed versions,
 * which pass R.layout.settings_view to ViewDataBinding. A concrete subclass finds the views and
 * hands them to the protected constructor, which assigns each final field once.
 */
package pl.draribex.lib.redgalaxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.lib.redgalaxyplayer.R;
import pl.draribex.ixdador.ui.TrackFormatPicker;

public abstract class SettingsViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView audioLabel;

  @NonNull
  public final TrackFormatPicker audioTrackPicker;

  @NonNull
  public final AppCompatImageView closeSettingsButton;

  @NonNull
  public final TrackFormatPicker qualityPicker;

  @NonNull
  public final TrackFormatPicker subtitlesPicker;

  @NonNull
  public final AppCompatTextView textLabel;

  @NonNull
  public final AppCompatTextView videoLabel;

  /**
   * Three TrackFormatPicker and three AppCompatTextView parameters sit in this list, so a subclass
   * passing them out of order still compiles but binds, for instance, qualityPicker to the
   * subtitle picker's view; the order must follow the fields.
   */
  protected SettingsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView audioLabel, TrackFormatPicker audioTrackPicker,
      AppCompatImageView closeSettingsButton, TrackFormatPicker qualityPicker,
      TrackFormatPicker subtitlesPicker, AppCompatTextView textLabel, AppCompatTextView videoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioLabel = audioLabel;
    this.audioTrackPicker = audioTrackPicker;
    this.closeSettingsButton = closeSettingsButton;
    this.qualityPicker = qualityPicker;
    this.subtitlesPicker = subtitlesPicker;
    this.textLabel = textLabel;
    this.videoLabel = videoLabel;
  }

  /**
   * root lends layout params to the inflated root view and, with attachToRoot true, receives the
   * inflated tree as a child.
   */
  @NonNull
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which chooses the binding class
    // registered for this layout id.
    return ViewDataBinding.<SettingsViewBinding>inflateInternal(inflater, R.layout.settings_view, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root's layout params go unresolved and the caller must add
   * getRoot() to a container.
   */
  @NonNull
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsViewBinding>inflateInternal(inflater, R.layout.settings_view, null, false, component);
  }

  /**
   * The view must be the root of a settings_view tree; the layout id passed on decides which
   * binding class is created.
   */
  public static SettingsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SettingsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binder for R.layout.settings_view yields something other
    // than a SettingsViewBinding.
    return (SettingsViewBinding)bind(component, view, R.layout.settings_view);
  }
}
