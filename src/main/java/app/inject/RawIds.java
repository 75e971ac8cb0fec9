/*
 * Holds one int id, raw1, in a non-final static field.
 */
package app.inject;

public abstract class RawIds {
    public static int raw1 = 2131689472;
}
