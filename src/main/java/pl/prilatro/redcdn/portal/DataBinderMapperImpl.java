/*
 * Maps this module's eight layout resource ids to their generated binding classes for the data
 * binding library. getDataBinder turns a resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching binding. getLayoutId goes the other way, from tag to resource
 * id, through InnerLayoutIdLookup. convertBrIdToString turns property numbers back into names, and
 * collectDependencies returns the mappers of six other modules. The two lookup tables and the
 * switch all list the same eight layouts and must stay in step.
 */
package pl.prilatro.redcdn.portal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.prilatro.redcdn.portal.databinding.FragmentSectionHeroAvodBindingImpl;
import pl.prilatro.redcdn.portal.databinding.FragmentViewPagerSectionHeroBindingImpl;
import pl.prilatro.redcdn.portal.databinding.FragmentVodsListByCategoryBindingImpl;
import pl.prilatro.redcdn.portal.databinding.IndexFragmentBindingImpl;
import pl.prilatro.redcdn.portal.databinding.SearchFragmentBindingImpl;
import pl.prilatro.redcdn.portal.databinding.TwoLineItemBindingImpl;
import pl.prilatro.redcdn.portal.databinding.TwoLinesSectionBindingImpl;
import pl.prilatro.redcdn.portal.databinding.WidgetSeasonListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * in getDataBinder therefore means the layout is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTSECTIONHEROAVOD = 1;

  private static final int LAYOUT_FRAGMENTVIEWPAGERSECTIONHERO = 2;

  private static final int LAYOUT_FRAGMENTVODSLISTBYCATEGORY = 3;

  private static final int LAYOUT_INDEXFRAGMENT = 4;

  private static final int LAYOUT_SEARCHFRAGMENT = 5;

  private static final int LAYOUT_TWOLINEITEM = 6;

  private static final int LAYOUT_TWOLINESSECTION = 7;

  private static final int LAYOUT_WIDGETSEASONLIST = 8;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants. It is filled once in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.prilatro.redcdn.portal.R.layout.fragment_section_hero_avod, LAYOUT_FRAGMENTSECTIONHEROAVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.prilatro.redcdn.portal.R.layout.fragment_view_pager_section_hero, LAYOUT_FRAGMENTVIEWPAGERSECTIONHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.prilatro.redcdn.portal.R.layout.fragment_vods_list_by_category, LAYOUT_FRAGMENTVODSLISTBYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.prilatro.redcdn.portal.R.layout.index_fragment, LAYOUT_INDEXFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.prilatro.redcdn.portal.R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.prilatro.redcdn.portal.R.layout.two_line_item, LAYOUT_TWOLINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.prilatro.redcdn.portal.R.layout.two_lines_section, LAYOUT_TWOLINESSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.prilatro.redcdn.portal.R.layout.widget_season_list, LAYOUT_WIDGETSEASONLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero result means the id is not one of the eight layouts, and the method falls through to
    // return null without reading the view.
    if(localizedLayoutId > 0) {
      // For a mapped layout, a root view with no tag is an error rather than a miss: it throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSECTIONHEROAVOD: {
          // The tag must equal the exact literal. An equals call on the literal returns false for
          // a tag that is not a String, which leads to the IllegalArgumentException below.
          if ("layout/fragment_section_hero_avod_0".equals(tag)) {
            return new FragmentSectionHeroAvodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_hero_avod is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPAGERSECTIONHERO: {
          if ("layout/fragment_view_pager_section_hero_0".equals(tag)) {
            return new FragmentViewPagerSectionHeroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_pager_section_hero is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVODSLISTBYCATEGORY: {
          if ("layout/fragment_vods_list_by_category_0".equals(tag)) {
            return new FragmentVodsListByCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vods_list_by_category is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEXFRAGMENT: {
          if ("layout/index_fragment_0".equals(tag)) {
            return new IndexFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENT: {
          if ("layout/search_fragment_0".equals(tag)) {
            return new SearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TWOLINEITEM: {
          if ("layout/two_line_item_0".equals(tag)) {
            return new TwoLineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for two_line_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TWOLINESSECTION: {
          if ("layout/two_lines_section_0".equals(tag)) {
            return new TwoLinesSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for two_lines_section is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSEASONLIST: {
          if ("layout/widget_season_list_0".equals(tag)) {
            return new WidgetSeasonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_season_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Each of the eight mapped
    // codes either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a mapped layout only the first view's tag is checked. No case builds a binding from
    // several root views, so this overload returns null whenever it does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same no-layout convention used above. For example,
    // "layout/search_fragment_0" yields R.layout.search_fragment.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 12, so callers get null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new carbon.DataBinderMapperImpl());
    result.add(new pl.draribex.foapp.apputils.DataBinderMapperImpl());
    result.add(new pl.draribex.foapp.view.mobile.DataBinderMapperImpl());
    result.add(new pl.draribex.lib.redgalaxyplayer.DataBinderMapperImpl());
    result.add(new pl.draribex.ixdador.ads_freewheel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverses the BR constants, so 0 maps to "_all" and 12 maps to "vm". It is sized for 13
   * entries, and a property added to BR also needs an entry here.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bgImgUri");
      sKeys.put(2, "bookmarkTimeSec");
      sKeys.put(3, "data");
      sKeys.put(4, "email");
      sKeys.put(5, "f");
      sKeys.put(6, "item");
      sKeys.put(7, "phoneNumber");
      sKeys.put(8, "season");
      sKeys.put(9, "section");
      sKeys.put(10, "selectedChar");
      sKeys.put(11, "viewModel");
      sKeys.put(12, "vm");
    }
  }

  /**
   * Maps a tag string to its R.layout id, the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP.
   * getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_section_hero_avod_0", pl.prilatro.redcdn.portal.R.layout.fragment_section_hero_avod);
      sKeys.put("layout/fragment_view_pager_section_hero_0", pl.prilatro.redcdn.portal.R.layout.fragment_view_pager_section_hero);
      sKeys.put("layout/fragment_vods_list_by_category_0", pl.prilatro.redcdn.portal.R.layout.fragment_vods_list_by_category);
      sKeys.put("layout/index_fragment_0", pl.prilatro.redcdn.portal.R.layout.index_fragment);
      sKeys.put("layout/search_fragment_0", pl.prilatro.redcdn.portal.R.layout.search_fragment);
      sKeys.put("layout/two_line_item_0", pl.prilatro.redcdn.portal.R.layout.two_line_item);
      sKeys.put("layout/two_lines_section_0", pl.prilatro.redcdn.portal.R.layout.two_lines_section);
      sKeys.put("layout/widget_season_list_0", pl.prilatro.redcdn.portal.R.layout.widget_season_list);
    }
  }
}
