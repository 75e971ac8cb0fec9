/*
 * Holds drawable ids in non-final static int fields, first as drawable1 to drawable22 and then by
 * name. Each numbered field repeats the value of one named field, in the same order, so a value
 * changed in one list must be changed in the other. backgroundRes and foregroundRes have no
 * numbered twin.
 */
package app.inject;

public abstract class DrawableIds {
    /**
     * drawable1 equals app_icon (2131230843), and drawable2 and drawable3 equal ajmiRes and
     * bestTransportRes.
     */
    public static int drawable1 = 2131230843;

    public static int drawable2 = 2131230844;

    public static int drawable3 = 2131230845;

    /**
     * drawable4 equals championRes; the values jump here from 2131230845 to 2131230959, so the ids
     * are not contiguous.
     */
    public static int drawable4 = 2131230959;

    public static int drawable5 = 2131230993;

    public static int drawable6 = 2131230994;

    public static int drawable7 = 2131230995;

    public static int drawable8 = 2131230996;

    /**
     * drawable8 ends at 2131230996 and drawable9 (kamalRes) starts at 2131230998, skipping one
     * value.
     */
    public static int drawable9 = 2131230998;

    public static int drawable10 = 2131230999;

    public static int drawable11 = 2131231000;

    public static int drawable12 = 2131231001;

    public static int drawable13 = 2131231002;

    public static int drawable14 = 2131231003;

    public static int drawable15 = 2131231004;

    public static int drawable16 = 2131231005;

    public static int drawable17 = 2131231006;

    public static int drawable18 = 2131231008;

    public static int drawable19 = 2131231009;

    /**
     * drawable20 and drawable21 equal suvojatriRes and notificationIcon, and drawable22 equals
     * update_icon.
     */
    public static int drawable20 = 2131231010;

    public static int drawable21 = 2131231011;

    public static int drawable22 = 2131231094;

    /**
     * Named drawables the code reads; backgroundRes and foregroundRes are android-maps-utils'
     * bubble mask and shadow.
     */
    public static int app_icon = 2131230843;

    public static int ajmiRes = 2131230844;

    public static int bestTransportRes = 2131230845;

    public static int championRes = 2131230959;

    public static int dOneTransportRes = 2131230993;

    public static int deshBanglaRes = 2131230994;

    public static int ftclRes = 2131230995;

    public static int grameenRes = 2131230996;

    public static int kamalRes = 2131230998;

    public static int kanakRes = 2131230999;

    public static int lamsRes = 2131231000;

    public static int madhumitaRes = 2131231001;

    public static int mirpurMissionRes = 2131231002;

    public static int mohonaRes = 2131231003;

    public static int moitriRes = 2131231004;

    public static int plibRes = 2131231005;

    public static int rajaCityRes = 2131231006;

    public static int shahriarEnterpriseRes = 2131231008;

    public static int skylineRes = 2131231009;

    public static int suvojatriRes = 2131231010;

    public static int notificationIcon = 2131231011;

    public static int update_icon = 2131231094;

    public static int backgroundRes = 2131230799;

    public static int foregroundRes = 2131230800;
}
