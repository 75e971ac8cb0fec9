/*
 * Holds attribute arrays and index fields as non-final static fields. Each index is a position in
 * an array passed to obtainStyledAttributes. The seven named indices, gravity to value, address
 * searchInput, which has exactly seven entries, so the valid positions are 0 to 6.
 */
package app.inject;

public abstract class StyleableIds {
    /**
     * index0 to index6 repeat the values of gravity to value one for one.
     */
    public static int index0 = 0;

    public static int index1 = 1;

    public static int index2 = 2;

    public static int index3 = 3;

    public static int index4 = 4;

    public static int index5 = 5;

    public static int index6 = 6;

    public static int[] attrs1 = {2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711,
            2130968712, 2130968713, 2130968714};

    public static int[] attrs2 = {2130969201, 2130969202};

    public static int[] attrs3 = {2130968800, 2130969195, 2130969633, 2130969823, 2130969885, 2130969886};

    public static int[] attrs4 = {2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063,
            2130969261};

    /**
     * The searchInput styleable that AutoCompleteSearch and SearchEditableView read, and its indices.
     */
    public static int[] searchInput = {2130773022, 2130773023, 2130773024, 2130773025, 2130773026, 2130773027,
            2130773028};

    /**
     * Example: hint is 1, so it selects searchInput[1], 2130773023.
     */
    public static int gravity = 0;

    public static int hint = 1;

    public static int inputDisabled = 2;

    public static int inputType = 3;

    public static int maxLength = 4;

    public static int textError = 5;

    public static int value = 6;
}
