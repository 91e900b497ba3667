/*
 * Declares the typed view handles and the bindable section model for the alphabet-indexed section
 * layout, and static factories that either inflate R.layout.section_alphabet_indexed or wrap a
 * view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, which returns the SectionAlphabetIndexedBindingImpl subclass cast to this
 * type. The overloads without a component pass DataBindingUtil.getDefaultComponent(). setItem is
 * abstract: the subclass stores the model, marks it dirty and schedules a rebind, and getItem
 * reads the stored field back.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi;

/**
 * Binding for R.layout.section_alphabet_indexed: the section title, the scrollable alphabet index with its arrows and the grid of items.
 */
public abstract class SectionAlphabetIndexedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backwardCharacter;

  @NonNull
  public final RecyclerView characterList;

  @NonNull
  public final AppCompatImageView forwardCharacter;

  @NonNull
  public final RecyclerView itemLine;

  /**
   * Written by the subclass's setItem and null until then; getItem returns it unchanged.
   */
  @Bindable
  protected AlphabetIndexedSectionUi mItem;

  /**
   * The four views arrive from the subclass after mapBindings has found them; _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  protected SectionAlphabetIndexedBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backwardCharacter, RecyclerView characterList, AppCompatImageView forwardCharacter, RecyclerView itemLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backwardCharacter = backwardCharacter;
    this.characterList = characterList;
    this.forwardCharacter = forwardCharacter;
    this.itemLine = itemLine;
  }

  /**
   * In SectionAlphabetIndexedBindingImpl this stores the item, flags it dirty and requests a
   * rebind; null is accepted and clears the title and both lists on the next pass.
   */
  public abstract void setItem(@Nullable AlphabetIndexedSectionUi item);

  @Nullable
  public AlphabetIndexedSectionUi getItem() {
    return mItem;
  }

  @NonNull
  public static SectionAlphabetIndexedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null when no default component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionAlphabetIndexedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated, which steers callers to the overload without a component; with
    // attachToRoot false, root only supplies layout params and the new view is not added to it.
    return ViewDataBinding.<SectionAlphabetIndexedBinding>inflateInternal(inflater, R.layout.section_alphabet_indexed, root, attachToRoot, component);
  }

  @NonNull
  public static SectionAlphabetIndexedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionAlphabetIndexedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<SectionAlphabetIndexedBinding>inflateInternal(inflater, R.layout.section_alphabet_indexed, null, false, component);
  }

  @NonNull
  public static SectionAlphabetIndexedBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one, so no second copy of the layout is
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionAlphabetIndexedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from section_alphabet_indexed, or the cast fails.
    return (SectionAlphabetIndexedBinding)bind(component, view, R.layout.section_alphabet_indexed);
  }
}
