/*
 * Typed handle on the details_screen_fragment layout. It has a final field for each named view,
 * plus two bindable variables, a DetailsViewModel and a DetailMetaData, which a concrete subclass
 * binds into those views. Instances come from the inflate overloads, which inflate
 * R.layout.details_screen_fragment, or from bind, which wraps a view already inflated from that
 * layout. Callers store the variables with setViewModel and setData and read them back through the
 * getters, while the subclass's setters decide when the views refresh.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData;
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;
import pl.draribex.foapp.view.mobile.gui.views.RateInfoView;
import pl.draribex.foapp.view.mobile.gui.views.TwoColumnDetailsView;

public abstract class DetailsScreenFragmentBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are reachable without a cast; dividerLine and
   * separator are typed the same way.
   */
  @NonNull
  public final View action;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final TextView actionText;

  /**
   * Typed as ImageView rather than AppCompatImageView, like countdownIcon and share, so
   * AppCompat-specific methods need a cast.
   */
  @NonNull
  public final ImageView addToFavourite;

  @NonNull
  public final TextView availableHeader;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final TextView breadCrumbs;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView countdownIcon;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ConstraintLayout descriptionPartLayout;

  @NonNull
  public final View dividerLine;

  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing; views constrained to
   * them move when their position changes, for example through setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Guideline innerDividerDescriptionSectionGuideline;

  @NonNull
  public final Guideline innerRelatedLinksStartGuideline;

  @NonNull
  public final TextView movieDescription;

  @NonNull
  public final AppCompatImageView overlayGradient;

  /**
   * TwoColumnDetailsView, RateInfoView and BadgeView are app views, so their API comes from their
   * own classes, not from this binding.
   */
  @NonNull
  public final TwoColumnDetailsView personColumns;

  @NonNull
  public final TextView programmePeriodTime;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RateInfoView rateInfoView;

  @NonNull
  public final TextView relatedLinkHeader;

  /**
   * relatedLinksList and rowsView are separate RecyclerView instances, so an adapter set on one
   * does not affect the other.
   */
  @NonNull
  public final RecyclerView relatedLinksList;

  @NonNull
  public final ConstraintLayout relatedListContainer;

  @NonNull
  public final RecyclerView rowsView;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView share;

  @NonNull
  public final AppCompatImageView timeIcon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final TextView titleSeries;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarLogo;

  /**
   * Null until setViewModel stores a value; getViewModel returns whatever was stored last,
   * including null.
   */
  @Bindable
  protected DetailsViewModel mViewModel;

  /**
   * A second variable independent of mViewModel; either may be set first, and both setters accept
   * null.
   */
  @Bindable
  protected DetailMetaData mData;

  /**
   * Parameters follow the alphabetical order of the view names, not their position in the layout.
   * Many share a type such as TextView, ImageView or Guideline, so two swapped arguments still
   * compile but attach the wrong view to a field.
   */
  protected DetailsScreenFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View action, AppCompatImageView actionIcon, TextView actionText,
      ImageView addToFavourite, TextView availableHeader, BadgeView badgeView, TextView breadCrumbs,
      ConstraintLayout constraintLayout, TextView countdown, ImageView countdownIcon,
      AppCompatTextView description, ConstraintLayout descriptionPartLayout, View dividerLine,
      Guideline guidelineEnd, Guideline guidelineStart, AppCompatImageView image,
      Guideline innerDividerDescriptionSectionGuideline,
      Guideline innerRelatedLinksStartGuideline, TextView movieDescription,
      AppCompatImageView overlayGradient, TwoColumnDetailsView personColumns,
      TextView programmePeriodTime, ProgressBar progressBar, RateInfoView rateInfoView,
      TextView relatedLinkHeader, RecyclerView relatedLinksList,
      ConstraintLayout relatedListContainer, RecyclerView rowsView, View separator, ImageView share,
      AppCompatImageView timeIcon, AppCompatTextView title, TextView titleDescription,
      TextView titleSeries, Toolbar toolbar, AppCompatImageView toolbarLogo) {
    // _localFieldCount is handed to ViewDataBinding unchanged; it sizes the base class's tracking
    // of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.addToFavourite = addToFavourite;
    this.availableHeader = availableHeader;
    this.badgeView = badgeView;
    this.breadCrumbs = breadCrumbs;
    this.constraintLayout = constraintLayout;
    this.countdown = countdown;
    this.countdownIcon = countdownIcon;
    this.description = description;
    this.descriptionPartLayout = descriptionPartLayout;
    this.dividerLine = dividerLine;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.image = image;
    this.innerDividerDescriptionSectionGuideline = innerDividerDescriptionSectionGuideline;
    this.innerRelatedLinksStartGuideline = innerRelatedLinksStartGuideline;
    this.movieDescription = movieDescription;
    this.overlayGradient = overlayGradient;
    this.personColumns = personColumns;
    this.programmePeriodTime = programmePeriodTime;
    this.progressBar = progressBar;
    this.rateInfoView = rateInfoView;
    this.relatedLinkHeader = relatedLinkHeader;
    this.relatedLinksList = relatedLinksList;
    this.relatedListContainer = relatedListContainer;
    this.rowsView = rowsView;
    this.separator = separator;
    this.share = share;
    this.timeIcon = timeIcon;
    this.title = title;
    this.titleDescription = titleDescription;
    this.titleSeries = titleSeries;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
  }

  /**
   * Abstract, so the concrete subclass stores the value and chooses what refresh it triggers.
   */
  public abstract void setViewModel(@Nullable DetailsViewModel viewModel);

  @Nullable
  public DetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract for the same reason as setViewModel; mData is written only by the subclass's
   * implementation.
   */
  public abstract void setData(@Nullable DetailMetaData data);

  @Nullable
  public DetailMetaData getData() {
    return mData;
  }

  @NonNull
  public static DetailsScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; the overload it calls is marked @Deprecated but is the one
    // that performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the caller attaches the tree.
    return ViewDataBinding.<DetailsScreenFragmentBinding>inflateInternal(inflater, R.layout.details_screen_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root, so the XML root's layout attributes have no parent to resolve
    // against until the caller adds getRoot() to one.
    return ViewDataBinding.<DetailsScreenFragmentBinding>inflateInternal(inflater, R.layout.details_screen_fragment, null, false, component);
  }

  public static DetailsScreenFragmentBinding bind(@NonNull View view) {
    // A convenience overload that supplies the default component to the deprecated two-argument
    // form below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from details_screen_fragment; the layout id lets the
    // library pick the matching binding class.
    return (DetailsScreenFragmentBinding)bind(component, view, R.layout.details_screen_fragment);
  }
}
