/*
 * Lets callers reach the adContainer frame of section_leaderboard through static factories that
 * either inflate the layout or wrap a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin. As a
 * result, all inflation goes through ViewDataBinding.inflateInternal and all wrapping through
 * ViewDataBinding.bind.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pl.draribex.foapp.view.mobile.R;

/**
 * Binding for R.layout.section_leaderboard: the container a leaderboard banner ad is put into.
 */
public abstract class SectionLeaderboardBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the concrete binding found in the layout, so it
   * keeps pointing at the same frame for the life of the binding.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * The local field count is how many observed objects the subclass tracks; the leaderboard
   * implementation passes zero.
   */
  protected SectionLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  @NonNull
  public static SectionLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionLeaderboardBinding>inflateInternal(inflater, R.layout.section_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  public static SectionLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SectionLeaderboardBinding>inflateInternal(inflater, R.layout.section_leaderboard, null, false, component);
  }

  @NonNull
  public static SectionLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from section_leaderboard, or the cast fails.
    return (SectionLeaderboardBinding)bind(component, view, R.layout.section_leaderboard);
  }
}
