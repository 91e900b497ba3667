/*
 * Holds typed references to every view with an id in the playback_ott_fragment layout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory passes the layout's resource id to ViewDataBinding.inflateInternal or bind, and the
 * data binding library returns the layout's concrete subclass. That subclass looks up the views
 * and passes them to the protected constructor, which stores them once in final fields that
 * callers read directly. No bindable variables are declared, so the class exposes views only.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.ixdador.ui.ControlsView;
import pl.draribex.ixdador.ui.SettingsView;
import pl.draribex.ixdador.ui.SubtitlesLayout;

/**
 * Abstract so that the layout's subclass supplies executeBindings and the dirty-flag handling;
 * this type only carries the view references.
 */
public abstract class PlaybackOttFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final LinearLayoutCompat askUserAboutBookmark;

  @NonNull
  public final ImageView askUserAboutBookmarkBackground;

  @NonNull
  public final TextView bitrate;

  @NonNull
  public final ProgressBar buffering;

  @NonNull
  public final ControlsView controls;

  /**
   * Typed as a plain View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View controlsTouchReceiver;

  @NonNull
  public final Button playFromBeginning;

  @NonNull
  public final Button playFromBookmark;

  @NonNull
  public final SettingsView settings;

  @NonNull
  public final SubtitlesLayout subtitles;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final View touchLayer;

  @NonNull
  public final AspectRatioFrameLayout videoFrame;

  @NonNull
  public final SurfaceView videoSurface;

  /**
   * Views arrive in alphabetical parameter order, not layout order, so a subclass must pass them
   * by position. For example, the first FrameLayout is adFrameLayout and the one after subtitles
   * is surfaceContainer. _localFieldCount sizes the base class's table of observed objects.
   */
  protected PlaybackOttFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrameLayout, LinearLayoutCompat askUserAboutBookmark,
      ImageView askUserAboutBookmarkBackground, TextView bitrate, ProgressBar buffering,
      ControlsView controls, View controlsTouchReceiver, Button playFromBeginning,
      Button playFromBookmark, SettingsView settings, SubtitlesLayout subtitles,
      FrameLayout surfaceContainer, View touchLayer, AspectRatioFrameLayout videoFrame,
      SurfaceView videoSurface) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrameLayout = adFrameLayout;
    this.askUserAboutBookmark = askUserAboutBookmark;
    this.askUserAboutBookmarkBackground = askUserAboutBookmarkBackground;
    this.bitrate = bitrate;
    this.buffering = buffering;
    this.controls = controls;
    this.controlsTouchReceiver = controlsTouchReceiver;
    this.playFromBeginning = playFromBeginning;
    this.playFromBookmark = playFromBookmark;
    this.settings = settings;
    this.subtitles = subtitles;
    this.surfaceContainer = surfaceContainer;
    this.touchLayer = touchLayer;
    this.videoFrame = videoFrame;
    this.videoSurface = videoSurface;
  }

  /**
   * Uses the process-wide default binding component, so binding adapters installed through
   * DataBindingUtil apply without passing a component.
   */
  @NonNull
  public static PlaybackOttFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackOttFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root still
    // supplies the layout params for the inflated root view.
    return ViewDataBinding.<PlaybackOttFragmentBinding>inflateInternal(inflater, R.layout.playback_ott_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets layout params only when a caller later adds it
   * to a container.
   */
  @NonNull
  public static PlaybackOttFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackOttFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag leave the inflated tree detached from any parent.
    return ViewDataBinding.<PlaybackOttFragmentBinding>inflateInternal(inflater, R.layout.playback_ott_fragment, null, false, component);
  }

  /**
   * For a view that was already inflated from playback_ott_fragment; the layout id, not the view's
   * class, selects the binding.
   */
  public static PlaybackOttFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackOttFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding keyed by the layout id, so this cast relies
    // on that id mapping to this type.
    return (PlaybackOttFragmentBinding)bind(component, view, R.layout.playback_ott_fragment);
  }
}
