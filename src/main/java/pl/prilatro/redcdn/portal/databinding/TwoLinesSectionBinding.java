/*
 * Abstract binding for the two_lines_section layout. It exposes the ad container, the item
 * RecyclerView and the title TextView as public fields, and holds the bound section object. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.two_lines_section. The overloads without a component argument pass DataBindingUtil's
 * default component. The concrete subclass supplies setSection and the code that copies the
 * section into the views.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.fragments.sections.twoline.TwoLinesListItemSection;

public abstract class TwoLinesSectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView sectionItems;

  @NonNull
  public final TextView sectionTitle;

  @Bindable
  protected TwoLinesListItemSection mSection;

  protected TwoLinesSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, RecyclerView sectionItems, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.sectionItems = sectionItems;
    this.sectionTitle = sectionTitle;
  }

  public abstract void setSection(@Nullable TwoLinesListItemSection section);

  @Nullable
  public TwoLinesListItemSection getSection() {
    return mSection;
  }

  @NonNull
  public static TwoLinesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoLinesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through, so with attachToRoot true the inflated
    // layout is added to root and root also supplies its layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.two_lines_section, root, attachToRoot, component);
  }

  @NonNull
  public static TwoLinesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoLinesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the view detached, so no parent layout params
    // are applied to it.
    return ViewDataBinding.<TwoLinesSectionBinding>inflateInternal(inflater, R.layout.two_lines_section, null, false, component);
  }

  public static TwoLinesSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoLinesSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a two_lines_section layout, since bind looks the
    // binding up by that layout id.
    return (TwoLinesSectionBinding)bind(component, view, R.layout.two_lines_section);
  }
}
