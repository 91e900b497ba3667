/*
 * Declares the three bindable inputs of the playback_start_from_bookmark layout: the
 * StartFromBookmarkDialog that handles clicks (f), a background image URI and the bookmark
 * position in seconds. The subclass implements each setter to record the value, mark a dirty bit
 * and schedule a rebind; the getters here return the stored fields. No view fields are exposed,
 * and inflate and bind resolve through ViewDataBinding using this layout's id.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog;

public abstract class PlaybackStartFromBookmarkBinding extends ViewDataBinding {
  /**
   * Null until setF runs; the subclass reads it when a button is tapped.
   */
  @Bindable
  protected StartFromBookmarkDialog mF;

  @Bindable
  protected String mBgImgUri;

  /**
   * A primitive int, so it reads 0 until setBookmarkTimeSec runs.
   */
  @Bindable
  protected int mBookmarkTimeSec;

  /**
   * Takes no views; the subclass keeps its own private view references.
   */
  protected PlaybackStartFromBookmarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each abstract setter must also mark the matching dirty bit, or the next pass skips the views
   * that depend on it.
   */
  public abstract void setF(@Nullable StartFromBookmarkDialog f);

  @Nullable
  public StartFromBookmarkDialog getF() {
    return mF;
  }

  public abstract void setBgImgUri(@Nullable String bgImgUri);

  @Nullable
  public String getBgImgUri() {
    return mBgImgUri;
  }

  public abstract void setBookmarkTimeSec(int bookmarkTimeSec);

  public int getBookmarkTimeSec() {
    return mBookmarkTimeSec;
  }

  @NonNull
  public static PlaybackStartFromBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackStartFromBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete subclass that inflateInternal returns.
    return ViewDataBinding.<PlaybackStartFromBookmarkBinding>inflateInternal(inflater, R.layout.playback_start_from_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybackStartFromBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackStartFromBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the root view has no container layout params.
    return ViewDataBinding.<PlaybackStartFromBookmarkBinding>inflateInternal(inflater, R.layout.playback_start_from_bookmark, null, false, component);
  }

  public static PlaybackStartFromBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackStartFromBookmarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from playback_start_from_bookmark.
    return (PlaybackStartFromBookmarkBinding)bind(component, view, R.layout.playback_start_from_bookmark);
  }
}
