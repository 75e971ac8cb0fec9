/*
 * Holds layout ids in non-final static int fields: thirty-three numbered fields and thirty-one
 * named ones. Thirty-one numbered fields repeat a named field's value, so a change to one of those
 * values belongs in both places. layout1 and layout33 have no named twin.
 */
package app.inject;

public abstract class LayoutIds {
    /**
     * layout1 to layout7 hold the highest values. layout1 (2131558485) matches no named field, and
     * layout2 to layout5 equal layout_show_alert, layout_toolbar, layout_toolbar_with_arrow and
     * station_item.
     */
    public static int layout1 = 2131558485;

    public static int layout2 = 2131558486;

    public static int layout3 = 2131558487;

    public static int layout4 = 2131558488;

    public static int layout5 = 2131558489;

    /**
     * layout6 and layout7 equal view_auto_complete_search and view_search_editable.
     */
    public static int layout6 = 2131558574;

    public static int layout7 = 2131558575;

    /**
     * From layout8 the values restart at 2131558428 and ascend; layout8 to layout12 equal
     * activity_main through content_main in order.
     */
    public static int layout8 = 2131558428;

    public static int layout9 = 2131558429;

    public static int layout10 = 2131558432;

    public static int layout11 = 2131558435;

    public static int layout12 = 2131558436;

    /**
     * layout13 to layout26 follow the fragment_ named fields in order, from
     * fragment_bus_details_info to fragment_webview; 2131558465 is skipped between layout22 and
     * layout23.
     */
    public static int layout13 = 2131558455;

    public static int layout14 = 2131558456;

    public static int layout15 = 2131558457;

    public static int layout16 = 2131558458;

    public static int layout17 = 2131558459;

    public static int layout18 = 2131558460;

    public static int layout19 = 2131558461;

    public static int layout20 = 2131558462;

    public static int layout21 = 2131558463;

    public static int layout22 = 2131558464;

    public static int layout23 = 2131558466;

    public static int layout24 = 2131558467;

    public static int layout25 = 2131558468;

    public static int layout26 = 2131558469;

    /**
     * layout27 to layout32 equal item_banner through item_station_info, and layout33 (2131558484)
     * matches no named field.
     */
    public static int layout27 = 2131558478;

    public static int layout28 = 2131558479;

    public static int layout29 = 2131558480;

    public static int layout30 = 2131558481;

    public static int layout31 = 2131558482;

    public static int layout32 = 2131558483;

    public static int layout33 = 2131558484;

    /**
     * Named layouts the code reads: each holds the R.layout value of the layout of the same name.
     */
    public static int activity_main = 2131558428;

    public static int activity_plash_screen = 2131558429;

    public static int amu_text_bubble = 2131558432;

    public static int common_item_bottom_sheet = 2131558435;

    public static int content_main = 2131558436;

    public static int fragment_bus_details_info = 2131558455;

    public static int fragment_bus_info = 2131558456;

    public static int fragment_bus_route_tab = 2131558457;

    public static int fragment_home = 2131558458;

    public static int fragment_language_change = 2131558459;

    public static int fragment_mapview = 2131558460;

    public static int fragment_more = 2131558461;

    public static int fragment_search = 2131558462;

    public static int fragment_setting = 2131558463;

    public static int fragment_setting_dark_mode = 2131558464;

    public static int fragment_station_mapview = 2131558466;

    public static int fragment_support = 2131558467;

    public static int fragment_top = 2131558468;

    public static int fragment_webview = 2131558469;

    public static int item_banner = 2131558478;

    public static int item_bus_info = 2131558479;

    public static int item_bus_route = 2131558480;

    public static int item_common_array = 2131558481;

    public static int item_station = 2131558482;

    public static int item_station_info = 2131558483;

    public static int layout_show_alert = 2131558486;

    public static int layout_toolbar = 2131558487;

    public static int layout_toolbar_with_arrow = 2131558488;

    public static int station_item = 2131558489;

    public static int view_auto_complete_search = 2131558574;

    public static int view_search_editable = 2131558575;
}
