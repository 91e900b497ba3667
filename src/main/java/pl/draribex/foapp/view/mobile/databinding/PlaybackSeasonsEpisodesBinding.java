/*
 * Exposes the close button and the two lists of the playback_seasons_episodes layout, together
 * with a bindable PlaybackSeasonsEpisodeViewModel. The subclass's setViewModel stores the model in
 * mViewModel and triggers a rebind; getViewModel reads the field back. Every static inflate and
 * bind helper resolves through ViewDataBinding using this layout's resource id.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel;

public abstract class PlaybackSeasonsEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final RecyclerView seasonsList;

  @Bindable
  protected PlaybackSeasonsEpisodeViewModel mViewModel;

  /**
   * Parameters are in alphabetical order, so a subclass must pass episodeList and seasonsList by
   * name, not by their place in the layout.
   */
  protected PlaybackSeasonsEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton close, RecyclerView episodeList, RecyclerView seasonsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.episodeList = episodeList;
    this.seasonsList = seasonsList;
  }

  /**
   * Abstract because storing the field is not enough: the implementation must also mark its dirty
   * bit and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PlaybackSeasonsEpisodeViewModel viewModel);

  @Nullable
  public PlaybackSeasonsEpisodeViewModel getViewModel() {
    // Returns the last model set, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static PlaybackSeasonsEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so adapters registered globally through DataBindingUtil
    // take effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackSeasonsEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete subclass that inflateInternal returns.
    return ViewDataBinding.<PlaybackSeasonsEpisodesBinding>inflateInternal(inflater, R.layout.playback_seasons_episodes, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybackSeasonsEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackSeasonsEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, with no layout params from a container.
    return ViewDataBinding.<PlaybackSeasonsEpisodesBinding>inflateInternal(inflater, R.layout.playback_seasons_episodes, null, false, component);
  }

  public static PlaybackSeasonsEpisodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackSeasonsEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from playback_seasons_episodes, since the layout id
    // drives the lookup.
    return (PlaybackSeasonsEpisodesBinding)bind(component, view, R.layout.playback_seasons_episodes);
  }
}
