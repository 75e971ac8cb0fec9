package app.inject;

/**
 * Non-final static int, read at run time rather than inlined.
 */
public abstract class StyleIds {
    public static int style1 = 2131951616;
}
