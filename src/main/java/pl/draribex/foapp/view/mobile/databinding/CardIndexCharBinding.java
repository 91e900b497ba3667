/*
 * Exposes the card_index_char layout's text view and its selectedChar variable, with static entry
 * points that either inflate the layout or attach to a view already inflated from it. Every
 * inflate and bind overload without a component fills in DataBindingUtil's default component and
 * ends in ViewDataBinding's inflateInternal or bind, which builds the concrete
 * CardIndexCharBindingImpl. Setting the character goes through that subclass's setSelectedChar,
 * which only queues a rebind.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.String;
import pl.draribex.foapp.view.mobile.R;

/**
 * Binding for R.layout.card_index_char: one character of the alphabet index, bound to selectedChar.
 */
public abstract class CardIndexCharBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped views; the subclass writes the character into it
   * on each binding pass.
   */
  @NonNull
  public final AppCompatTextView characterItem;

  /**
   * Holds the last value given to setSelectedChar, so getSelectedChar returns null until one is
   * set.
   */
  @Bindable
  protected String mSelectedChar;

  protected CardIndexCharBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView characterItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.characterItem = characterItem;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the text view changes
   * only when the bindings run.
   */
  public abstract void setSelectedChar(@Nullable String selectedChar);

  @Nullable
  public String getSelectedChar() {
    return mSelectedChar;
  }

  @NonNull
  public static CardIndexCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardIndexCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardIndexCharBinding>inflateInternal(inflater, R.layout.card_index_char, root, attachToRoot, component);
  }

  @NonNull
  public static CardIndexCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardIndexCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the returned view is not yet
    // in any hierarchy.
    return ViewDataBinding.<CardIndexCharBinding>inflateInternal(inflater, R.layout.card_index_char, null, false, component);
  }

  @NonNull
  public static CardIndexCharBinding bind(@NonNull View view) {
    // Use for a view inflated elsewhere, such as by a list adapter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardIndexCharBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from card_index_char, or the cast fails.
    return (CardIndexCharBinding)bind(component, view, R.layout.card_index_char);
  }
}
