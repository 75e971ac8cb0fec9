/*
 * Holds one public static int id that any code can read or reassign.
 */
package app.res;

public abstract class ResourceIds {
    public static int valueId = 2130969642;
}
