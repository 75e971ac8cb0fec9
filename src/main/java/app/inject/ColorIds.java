/*
 * Two color ids, held in non-final static int fields.
 */
package app.inject;

public abstract class ColorIds {
    public static int primaryColor = 2131099713;

    public static int accentColor = 2131099720;
}
