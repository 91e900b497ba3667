/*
 * Supplies one lazily created StartPlaybackDelegate per process, built on the application context.
 */
package pl.draribex.foapp.view.mobile.gui.playback;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StartPlaybackDelegate_ extends StartPlaybackDelegate {
  private Object rootFragment_;

  private Context context_;

  private static StartPlaybackDelegate_ instance_;

  /**
   * Not synchronized. The first call creates instance_, and later calls return it and ignore their
   * context argument.
   */
  public static StartPlaybackDelegate_ getInstance_(Context context) {
    if (instance_ == null) {
      // Clears the current view-change notifier while the instance is built and initialised, then
      // restores the previous one at 112.
      OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is stored rather than the caller's, so the cached instance holds
      // no short-lived context.
      instance_ = new StartPlaybackDelegate_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }
    return instance_;
  }

  private StartPlaybackDelegate_(Context context) {
    context_ = context;
  }

  private StartPlaybackDelegate_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  private void init_() {
  }
}
