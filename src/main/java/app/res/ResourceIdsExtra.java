/*
 * Holds three public static int ids that any code can read or reassign.
 */
package app.res;

public abstract class ResourceIdsExtra {
    public static int firstValueId = 2131166112;
    public static int secondValueId = 2131166113;
    public static int thirdValueId = 2131166114;
}
