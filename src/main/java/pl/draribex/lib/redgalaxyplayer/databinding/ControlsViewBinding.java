/*
 * Holds typed references to the views of the controls_view layout and offers static entry points
 * that produce an instance either by inflating that layout or by attaching to a view tree already
 * inflated from it. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its Object-typed twin, which hands the
 * layout id to ViewDataBinding. The fields are final and assigned once in the constructor, so
 * every view reference stays fixed for the life of the binding object.
 */
package pl.draribex.lib.redgalaxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import pl.draribex.lib.redgalaxyplayer.R;

/**
 * Abstract, so a concrete subclass such as ControlsViewBindingImpl must supply the views; it finds
 * them in the inflated tree and passes them to the constructor.
 */
public abstract class ControlsViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat actionButtonsContainer;

  @NonNull
  public final LinearLayoutCompat centerButtonsContainer;

  @NonNull
  public final AppCompatImageView closePlaybackButton;

  @NonNull
  public final LinearLayoutCompat controlsBar;

  @NonNull
  public final RelativeLayout controlsContainer;

  @NonNull
  public final AppCompatTextView episodeNumber;

  @NonNull
  public final AppCompatImageView jumpToNextItemButton;

  @NonNull
  public final AppCompatImageButton liveButton;

  @NonNull
  public final AppCompatButton nextEpisodeButton;

  @NonNull
  public final AppCompatImageView playFromBeginningButton;

  @NonNull
  public final AppCompatImageButton playPauseBigButton;

  @NonNull
  public final AppCompatImageView playPauseButton;

  /**
   * DefaultTimeBar is ExoPlayer's seek bar widget, so callers can set position, buffered position
   * and duration on it directly through this field.
   */
  @NonNull
  public final DefaultTimeBar playbackProgress;

  @NonNull
  public final AppCompatImageButton playbackSettingsButton;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final AppCompatTextView progressTime;

  @NonNull
  public final AppCompatImageButton seekBackButton;

  @NonNull
  public final AppCompatImageButton seekForwardButton;

  @NonNull
  public final AppCompatImageView showRelatedItemsButton;

  @NonNull
  public final AppCompatButton skipIntroButton;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View touchReceiver;

  @NonNull
  public final AppCompatButton watchCreditsButton;

  /**
   * The view parameters come in alphabetical order of field name and are stored one-to-one; a
   * subclass must pass them in exactly this order, because neighbouring parameters often share a
   * type (actionButtonsContainer and centerButtonsContainer are both LinearLayoutCompat) and a
   * swapped pair would compile yet bind the wrong view.
   */
  protected ControlsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat actionButtonsContainer, LinearLayoutCompat centerButtonsContainer,
      AppCompatImageView closePlaybackButton, LinearLayoutCompat controlsBar,
      RelativeLayout controlsContainer, AppCompatTextView episodeNumber,
      AppCompatImageView jumpToNextItemButton, AppCompatImageButton liveButton,
      AppCompatButton nextEpisodeButton, AppCompatImageView playFromBeginningButton,
      AppCompatImageButton playPauseBigButton, AppCompatImageView playPauseButton,
      DefaultTimeBar playbackProgress, AppCompatImageButton playbackSettingsButton,
      ImageView preview, AppCompatTextView progressTime, AppCompatImageButton seekBackButton,
      AppCompatImageButton seekForwardButton, AppCompatImageView showRelatedItemsButton,
      AppCompatButton skipIntroButton, AppCompatTextView title, View touchReceiver,
      AppCompatButton watchCreditsButton) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsContainer = actionButtonsContainer;
    this.centerButtonsContainer = centerButtonsContainer;
    this.closePlaybackButton = closePlaybackButton;
    this.controlsBar = controlsBar;
    this.controlsContainer = controlsContainer;
    this.episodeNumber = episodeNumber;
    this.jumpToNextItemButton = jumpToNextItemButton;
    this.liveButton = liveButton;
    this.nextEpisodeButton = nextEpisodeButton;
    this.playFromBeginningButton = playFromBeginningButton;
    this.playPauseBigButton = playPauseBigButton;
    this.playPauseButton = playPauseButton;
    this.playbackProgress = playbackProgress;
    this.playbackSettingsButton = playbackSettingsButton;
    this.preview = preview;
    this.progressTime = progressTime;
    this.seekBackButton = seekBackButton;
    this.seekForwardButton = seekForwardButton;
    this.showRelatedItemsButton = showRelatedItemsButton;
    this.skipIntroButton = skipIntroButton;
    this.title = title;
    this.touchReceiver = touchReceiver;
    this.watchCreditsButton = watchCreditsButton;
  }

  /**
   * root supplies layout params for the inflated root view and, when attachToRoot is true, also
   * receives it as a child.
   */
  @NonNull
  public static ControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.controls_view through DataBindingUtil, which picks the
    // binding class registered for that layout id and returns it cast to this type.
    return ViewDataBinding.<ControlsViewBinding>inflateInternal(inflater, R.layout.controls_view, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root's layout params are not resolved against a container, so the
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ControlsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ControlsViewBinding>inflateInternal(inflater, R.layout.controls_view, null, false, component);
  }

  /**
   * The view must be the root of a controls_view tree, since the layout id passed on decides which
   * binding class is created for it.
   */
  public static ControlsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ControlsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binder registered for R.layout.controls_view yields a
    // ControlsViewBinding subclass; otherwise it throws ClassCastException.
    return (ControlsViewBinding)bind(component, view, R.layout.controls_view);
  }
}
