/*
 * Runs setup() once the view is inflated. The constructor registers this view as a listener on its
 * own OnViewChangedNotifier, and the first onFinishInflate fires that notifier, which calls
 * onViewChanged and then setup().
 */
package pl.prilatro.redcdn.portal.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FixedRelativeLayout_ extends FixedRelativeLayout
    implements HasViews,
        OnViewChangedListener {

  /**
   * Makes the notification happen only once, even if onFinishInflate runs again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public FixedRelativeLayout_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static FixedRelativeLayout build(Context context, AttributeSet attrs) {
    FixedRelativeLayout_ instance = new FixedRelativeLayout_(context, attrs);
    // Views built in code are not inflated from XML, so onFinishInflate is called by hand to
    // trigger setup().
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Registration goes to whichever notifier is current, so this view's notifier is swapped in
    // briefly and the previous one is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    setup();
  }
}
