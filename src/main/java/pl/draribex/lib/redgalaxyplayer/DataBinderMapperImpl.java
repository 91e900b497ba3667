/*
 * Maps layout resource ids to binding classes for the controls_view and settings_view layouts.
 * getDataBinder translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant,
 * checks the root view's tag and builds the matching binding, and unknown layouts yield null.
 * getLayoutId does the reverse lookup from tag to resource id. collectDependencies returns the
 * base adapters mapper as the one dependency.
 */
package pl.draribex.lib.redgalaxyplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.draribex.lib.redgalaxyplayer.databinding.ControlsViewBindingImpl;
import pl.draribex.lib.redgalaxyplayer.databinding.SettingsViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CONTROLSVIEW = 1;

  private static final int LAYOUT_SETTINGSVIEW = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key. That is why the local constants start at 1 and
   * the code below tests for values above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controls_view, LAYOUT_CONTROLSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_view, LAYOUT_SETTINGSVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTROLSVIEW: {
          // The tag must match exactly. A known layout with any other tag throws instead of
          // returning null.
          if ("layout/controls_view_0".equals(tag)) {
            return new ControlsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controls_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSVIEW: {
          if ("layout/settings_view_0".equals(tag)) {
            return new SettingsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so a tagged view of a known layout falls through to null. Only a
      // missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is registered, so SparseArray returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/controls_view_0", R.layout.controls_view);
      sKeys.put("layout/settings_view_0", R.layout.settings_view);
    }
  }
}
