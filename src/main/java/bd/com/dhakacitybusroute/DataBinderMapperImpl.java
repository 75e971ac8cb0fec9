/*
 * Resolves data-binding classes for 27 layouts of this module, given either an integer layout id
 * or the tag on a layout's root view. getDataBinder turns a layout id into a local code from 1 to
 * 27 through layoutIds. It then picks a binding class by switching on that code, and builds it
 * only if the view's tag equals that layout's "layout/<name>_0" string. getLayoutId goes the other
 * way, from such a tag to a layout id through InnerLayoutIdLookup, and convertBrIdToString names
 * BR ids through InnerBrLookup. The three tables are filled once in static initializers, and a
 * layout added to one of them must be added to the others as well.
 */
package bd.com.dhakacitybusroute;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityMainBinding;
import app.databinding.ItemBusInfoBindingImpl;
import app.databinding.FragmentTopBindingImpl;
import app.databinding.FragmentSettingDarkModeBinding;
import app.databinding.LayoutShowAlertBindingImpl;
import app.databinding.ItemStationInfoBindingImpl;
import app.databinding.LayoutToolbarWithArrowBinding;
import app.databinding.ItemCommonArrayBindingImpl;
import app.databinding.ContentMainBindingImpl;
import app.databinding.FragmentBusRouteTabBindingImpl;
import app.databinding.FragmentStationMapviewBindingImpl;
import app.databinding.FragmentSupportBindingImpl;
import app.databinding.FragmentBusDetailsInfoBindingImpl;
import app.databinding.FragmentBusInfoBindingImpl;
import app.databinding.FragmentSearchBindingImpl;
import app.databinding.FragmentMapviewBindingImpl;
import app.databinding.CommonItemBottomSheetBindingImpl;
import app.databinding.FragmentMoreBindingImpl;
import app.databinding.FragmentLanguageChangeBindingImpl;
import app.databinding.ItemBannerBindingImpl;
import app.databinding.ItemBusRouteBindingImpl;
import app.databinding.FragmentSettingBindingImpl;
import app.databinding.ActivityPlashScreenBindingImpl;
import app.databinding.ItemStationBindingImpl;
import app.databinding.LayoutToolbarBindingImpl;
import app.databinding.FragmentWebviewBindingImpl;
import app.databinding.FragmentHomeBindingImpl;
import app.inject.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding runtime calls this mapper with layout ids from any module. Returning null from
 * getDataBinder or 0 from getLayoutId signals "not mine", and the mappers listed by
 * collectDependencies can then be tried.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local codes run from 1 to 27 with no zero, because SparseIntArray.get returns 0 for an
   * absent key and getDataBinder treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYPLASHSCREEN = 2;

  private static final int LAYOUT_COMMONITEMBOTTOMSHEET = 3;

  private static final int LAYOUT_CONTENTMAIN = 4;

  private static final int LAYOUT_FRAGMENTBUSDETAILSINFO = 5;

  private static final int LAYOUT_FRAGMENTBUSINFO = 6;

  private static final int LAYOUT_FRAGMENTBUSROUTETAB = 7;

  private static final int LAYOUT_FRAGMENTHOME = 8;

  private static final int LAYOUT_FRAGMENTLANGUAGECHANGE = 9;

  private static final int LAYOUT_FRAGMENTMAPVIEW = 10;

  private static final int LAYOUT_FRAGMENTMORE = 11;

  private static final int LAYOUT_FRAGMENTSEARCH = 12;

  private static final int LAYOUT_FRAGMENTSETTING = 13;

  private static final int LAYOUT_FRAGMENTSETTINGDARKMODE = 14;

  private static final int LAYOUT_FRAGMENTSTATIONMAPVIEW = 15;

  private static final int LAYOUT_FRAGMENTSUPPORT = 16;

  private static final int LAYOUT_FRAGMENTTOP = 17;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 18;

  private static final int LAYOUT_ITEMBANNER = 19;

  private static final int LAYOUT_ITEMBUSINFO = 20;

  private static final int LAYOUT_ITEMBUSROUTE = 21;

  private static final int LAYOUT_ITEMCOMMONARRAY = 22;

  private static final int LAYOUT_ITEMSTATION = 23;

  private static final int LAYOUT_ITEMSTATIONINFO = 24;

  private static final int LAYOUT_LAYOUTSHOWALERT = 25;

  private static final int LAYOUT_LAYOUTTOOLBAR = 26;

  private static final int LAYOUT_LAYOUTTOOLBARWITHARROW = 27;

  /**
   * Keys are the app's LayoutIds values and values are the local codes 1 to 27. The constructor
   * argument is only an initial capacity for the 27 puts below, not a limit.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(27);

  static {
    // Every layout handled in getDataBinder needs an entry here. Without one its id reads as 0,
    // and getDataBinder returns null instead of a binding.
    layoutIds.put(LayoutIds.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(LayoutIds.activity_plash_screen, LAYOUT_ACTIVITYPLASHSCREEN);
    layoutIds.put(LayoutIds.common_item_bottom_sheet, LAYOUT_COMMONITEMBOTTOMSHEET);
    layoutIds.put(LayoutIds.content_main, LAYOUT_CONTENTMAIN);
    layoutIds.put(LayoutIds.fragment_bus_details_info, LAYOUT_FRAGMENTBUSDETAILSINFO);
    layoutIds.put(LayoutIds.fragment_bus_info, LAYOUT_FRAGMENTBUSINFO);
    layoutIds.put(LayoutIds.fragment_bus_route_tab, LAYOUT_FRAGMENTBUSROUTETAB);
    layoutIds.put(LayoutIds.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(LayoutIds.fragment_language_change, LAYOUT_FRAGMENTLANGUAGECHANGE);
    layoutIds.put(LayoutIds.fragment_mapview, LAYOUT_FRAGMENTMAPVIEW);
    layoutIds.put(LayoutIds.fragment_more, LAYOUT_FRAGMENTMORE);
    layoutIds.put(LayoutIds.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIds.put(LayoutIds.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIds.put(LayoutIds.fragment_setting_dark_mode, LAYOUT_FRAGMENTSETTINGDARKMODE);
    layoutIds.put(LayoutIds.fragment_station_mapview, LAYOUT_FRAGMENTSTATIONMAPVIEW);
    layoutIds.put(LayoutIds.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    layoutIds.put(LayoutIds.fragment_top, LAYOUT_FRAGMENTTOP);
    layoutIds.put(LayoutIds.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    layoutIds.put(LayoutIds.item_banner, LAYOUT_ITEMBANNER);
    layoutIds.put(LayoutIds.item_bus_info, LAYOUT_ITEMBUSINFO);
    layoutIds.put(LayoutIds.item_bus_route, LAYOUT_ITEMBUSROUTE);
    layoutIds.put(LayoutIds.item_common_array, LAYOUT_ITEMCOMMONARRAY);
    layoutIds.put(LayoutIds.item_station, LAYOUT_ITEMSTATION);
    layoutIds.put(LayoutIds.item_station_info, LAYOUT_ITEMSTATIONINFO);
    layoutIds.put(LayoutIds.layout_show_alert, LAYOUT_LAYOUTSHOWALERT);
    layoutIds.put(LayoutIds.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    layoutIds.put(LayoutIds.layout_toolbar_with_arrow, LAYOUT_LAYOUTTOOLBARWITHARROW);
  }

  /**
   * Lists the androidx base-adapters mapper as the one dependency, so that the runtime's merged
   * mapper can also ask it about layouts and BR ids that this class does not resolve.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout id this module does not know, so another mapper can handle it. For a
   * known id the tag must be non-null and equal to the expected root tag, or an exception is
   * thrown. Example: LayoutIds.fragment_home maps to 8, which selects case LAYOUT_FRAGMENTHOME,
   * and a tag of "layout/fragment_home_0" yields a new FragmentHomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id that was never put into layoutIds comes back as 0 here, which the next check treats as
    // unknown.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a known layout touches the view. An unknown id with a null view still returns null
    // without calling getTag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with a null tag is an error rather than a null result, so the caller cannot
      // fall through to another mapper in this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 27 has a case below, and each case either returns a binding or
      // throws. Each string comparison puts the constant first, so a tag that is not a String
      // simply fails to match rather than causing a cast error.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          // A tag of the wrong form, for example "layout/content_main_0" reaching this case, is
          // reported with both the expected layout name and the tag actually received.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLASHSCREEN: {
          if("layout/activity_plash_screen_0".equals(tag)) {
            return new ActivityPlashScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_plash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMBOTTOMSHEET: {
          if("layout/common_item_bottom_sheet_0".equals(tag)) {
            return new CommonItemBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_item_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSDETAILSINFO: {
          if("layout/fragment_bus_details_info_0".equals(tag)) {
            return new FragmentBusDetailsInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_details_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINFO: {
          if("layout/fragment_bus_info_0".equals(tag)) {
            return new FragmentBusInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSROUTETAB: {
          if("layout/fragment_bus_route_tab_0".equals(tag)) {
            return new FragmentBusRouteTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_route_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGECHANGE: {
          if("layout/fragment_language_change_0".equals(tag)) {
            return new FragmentLanguageChangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPVIEW: {
          if("layout/fragment_mapview_0".equals(tag)) {
            return new FragmentMapviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mapview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGDARKMODE: {
          if("layout/fragment_setting_dark_mode_0".equals(tag)) {
            // This case and LAYOUT_LAYOUTTOOLBARWITHARROW construct classes without the Impl
            // suffix. The tag check is the same as in every other case.
            return new FragmentSettingDarkModeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_dark_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATIONMAPVIEW: {
          if("layout/fragment_station_mapview_0".equals(tag)) {
            return new FragmentStationMapviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_station_mapview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORT: {
          if("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOP: {
          if("layout/fragment_top_0".equals(tag)) {
            return new FragmentTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINFO: {
          if("layout/item_bus_info_0".equals(tag)) {
            return new ItemBusInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSROUTE: {
          if("layout/item_bus_route_0".equals(tag)) {
            return new ItemBusRouteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONARRAY: {
          if("layout/item_common_array_0".equals(tag)) {
            return new ItemCommonArrayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_array is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATION: {
          if("layout/item_station_0".equals(tag)) {
            return new ItemStationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONINFO: {
          if("layout/item_station_info_0".equals(tag)) {
            return new ItemStationInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_station_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOWALERT: {
          if("layout/layout_show_alert_0".equals(tag)) {
            return new LayoutShowAlertBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_show_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARWITHARROW: {
          if("layout/layout_toolbar_with_arrow_0".equals(tag)) {
            return new LayoutToolbarWithArrowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_with_arrow is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from layoutIds, because each code that the static block
    // puts there ends in a case above that returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. A null or empty array returns
   * null straight away. For a known layout only the first view's tag is checked, and a null tag
   * throws. Every path that does not throw returns null, because no case here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read, so the tags of the remaining views do not affect the outcome.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its layout id, the inverse of the tag checks in getDataBinder.
   * Example: "layout/item_banner_0" gives LayoutIds.item_banner. Both a null tag and an unknown
   * tag give 0, the same not-found value that layoutIds uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so an unknown tag gives 0 and does not
    // throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup, so 2 gives "busInfo". Any id outside 0 to 3 gives null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names of the ids in BR. model shares 3 with viewModel, so 3 reads as viewModel.
   */
  private static class InnerBrLookup {
    /**
     * Placing the table in a nested holder class means it is built the first time
     * convertBrIdToString reads it, not when DataBinderMapperImpl itself is initialized. The
     * capacity of 4 matches the four entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "promotion");
      sKeys.put(2, "busInfo");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * The root tag of each layout to its layout id, the reverse of the tag checks in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Like InnerBrLookup, this holder is initialized only on the first getLayoutId call with a
     * non-null tag. The constructor argument of 27 is a sizing hint for the 27 entries, not a
     * limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key must match, character for character, the string compared in the matching
      // getDataBinder case. A layout whose tag is missing here makes getLayoutId return 0 for that
      // layout even though getDataBinder accepts it.
      sKeys.put("layout/activity_main_0", LayoutIds.activity_main);
      sKeys.put("layout/activity_plash_screen_0", LayoutIds.activity_plash_screen);
      sKeys.put("layout/common_item_bottom_sheet_0", LayoutIds.common_item_bottom_sheet);
      sKeys.put("layout/content_main_0", LayoutIds.content_main);
      sKeys.put("layout/fragment_bus_details_info_0", LayoutIds.fragment_bus_details_info);
      sKeys.put("layout/fragment_bus_info_0", LayoutIds.fragment_bus_info);
      sKeys.put("layout/fragment_bus_route_tab_0", LayoutIds.fragment_bus_route_tab);
      sKeys.put("layout/fragment_home_0", LayoutIds.fragment_home);
      sKeys.put("layout/fragment_language_change_0", LayoutIds.fragment_language_change);
      sKeys.put("layout/fragment_mapview_0", LayoutIds.fragment_mapview);
      sKeys.put("layout/fragment_more_0", LayoutIds.fragment_more);
      sKeys.put("layout/fragment_search_0", LayoutIds.fragment_search);
      sKeys.put("layout/fragment_setting_0", LayoutIds.fragment_setting);
      sKeys.put("layout/fragment_setting_dark_mode_0", LayoutIds.fragment_setting_dark_mode);
      sKeys.put("layout/fragment_station_mapview_0", LayoutIds.fragment_station_mapview);
      sKeys.put("layout/fragment_support_0", LayoutIds.fragment_support);
      sKeys.put("layout/fragment_top_0", LayoutIds.fragment_top);
      sKeys.put("layout/fragment_webview_0", LayoutIds.fragment_webview);
      sKeys.put("layout/item_banner_0", LayoutIds.item_banner);
      sKeys.put("layout/item_bus_info_0", LayoutIds.item_bus_info);
      sKeys.put("layout/item_bus_route_0", LayoutIds.item_bus_route);
      sKeys.put("layout/item_common_array_0", LayoutIds.item_common_array);
      sKeys.put("layout/item_station_0", LayoutIds.item_station);
      sKeys.put("layout/item_station_info_0", LayoutIds.item_station_info);
      sKeys.put("layout/layout_show_alert_0", LayoutIds.layout_show_alert);
      sKeys.put("layout/layout_toolbar_0", LayoutIds.layout_toolbar);
      sKeys.put("layout/layout_toolbar_with_arrow_0", LayoutIds.layout_toolbar_with_arrow);
    }
  }
}
