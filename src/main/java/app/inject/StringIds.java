/*
 * Holds nine int ids in non-final static fields. locationPermissionDenied shares its value with
 * ThemeIds.theme32, and appVersionRes shares its value with ThemeIds.bottomSheetDialogTheme.
 */
package app.inject;

public abstract class StringIds {
    public static int appNameRes = 2132082690;

    public static int appLabelRes = 2132082987;

    public static int appVersionRes = 2132082988;

    public static int appSubtitleRes = 2132082993;

    public static int appDescriptionRes = 2132083277;

    public static int appHintRes = 2132083918;

    public static int appErrorRes = 2132083919;

    public static int appMessageRes = 2132083922;

    /**
     * Named resource the code reads: a string.
     */
    public static int locationPermissionDenied = 2132017288;
}
