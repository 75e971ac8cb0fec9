/*
 * Holds int ids in non-final static fields: forty numbered theme fields and thirteen named ones.
 * Twelve named fields repeat the value of a numbered field, so a changed value must be changed in
 * both places; bottomSheetDialogTheme matches no numbered field.
 */
package app.inject;

public abstract class ThemeIds {
    /**
     * theme1 to theme14 ascend from 2132017463 to 2132017502, and theme15 to theme40 ascend again
     * from 2132017185, so the numbering does not follow value order.
     */
    public static int theme1 = 2132017463;

    public static int theme2 = 2132017466;

    public static int theme3 = 2132017467;

    public static int theme4 = 2132017468;

    public static int theme5 = 2132017471;

    public static int theme6 = 2132017483;

    public static int theme7 = 2132017484;

    public static int theme8 = 2132017486;

    public static int theme9 = 2132017487;

    public static int theme10 = 2132017488;

    public static int theme11 = 2132017496;

    public static int theme12 = 2132017500;

    public static int theme13 = 2132017501;

    public static int theme14 = 2132017502;

    public static int theme15 = 2132017185;

    public static int theme16 = 2132017186;

    public static int theme17 = 2132017190;

    public static int theme18 = 2132017191;

    public static int theme19 = 2132017210;

    public static int theme20 = 2132017235;

    public static int theme21 = 2132017239;

    public static int theme22 = 2132017240;

    public static int theme23 = 2132017248;

    public static int theme24 = 2132017249;

    /**
     * theme25, theme26 and theme27 hold the same values as emptyListMessage, firstTabTitle and
     * force_update_message.
     */
    public static int theme25 = 2132017250;

    public static int theme26 = 2132017251;

    public static int theme27 = 2132017253;

    public static int theme28 = 2132017256;

    public static int theme29 = 2132017257;

    public static int theme30 = 2132017258;

    /**
     * theme31 equals later, and theme32 equals StringIds.locationPermissionDenied.
     */
    public static int theme31 = 2132017280;

    public static int theme32 = 2132017288;

    public static int theme33 = 2132017292;

    public static int theme34 = 2132017295;

    /**
     * theme35, theme36 and theme37 equal ok, searchHint and secondTabTitle.
     */
    public static int theme35 = 2132017410;

    public static int theme36 = 2132017413;

    public static int theme37 = 2132017425;

    public static int theme38 = 2132017437;

    public static int theme39 = 2132017449;

    public static int theme40 = 2132017450;

    /**
     * Named resources the code reads: strings, and the bottom sheet dialog style.
     */
    public static int emptyListMessage = 2132017250;

    public static int firstTabTitle = 2132017251;

    public static int force_update_message = 2132017253;

    public static int later = 2132017280;

    public static int ok = 2132017410;

    public static int searchHint = 2132017413;

    public static int secondTabTitle = 2132017425;

    /**
     * titleBusInfo, titleHome and titleMore repeat theme5, theme6 and theme7.
     */
    public static int titleBusInfo = 2132017471;

    public static int titleHome = 2132017483;

    public static int titleMore = 2132017484;

    /**
     * update_message and update_title repeat theme11 and theme12.
     */
    public static int update_message = 2132017496;

    public static int update_title = 2132017500;

    /**
     * Holds the same value as StringIds.appVersionRes.
     */
    public static int bottomSheetDialogTheme = 2132082988;
}
