package app.inject;

/**
 * Non-final static int, read at run time rather than inlined.
 */
public abstract class StyleIds {
    public static int style1 = 2131951616;

    /**
     * Named resource the code reads: the notification sound (raw), the same resource as style1.
     */
    public static int notificationSound = 2131951616;
}
