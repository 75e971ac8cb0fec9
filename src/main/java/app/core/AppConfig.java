package app.core;

import java.util.HashMap;

import app.inject.DrawableIds;
import kc.u_2;
import lc.j0_2;

/**
 * Static settings shared by the whole process. Only the ads flag can change at runtime.
 */
public abstract class AppConfig {
    private static String defaultLanguage = "en";

    /**
     * Same value as the literal default in LocaleHelper, so keep the two in step.
     */
    private static String fallbackLanguage = "bn";

    private static int pageSize = 20;

    private static int delayMillis = 500;

    private static boolean adsEnabled = true;

    private static long timeoutMillis = 100;

    private static String updateTopic = "app_update";

    private static String videoSource = "youtube";

    private static String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private static String fontSize = "small";

    private static String supportEmail = "support@app.example";

    private static String facebookUrl = "https://www.facebook.com/profile.php?id=100000000000001";

    /**
     * Maps a company key to a drawable resource id. Every caller gets this same instance, so a put
     * or remove is seen by all users.
     */
    private static final HashMap companyRoutes;

    static {
        // Keys must be unique, because a HashMap keeps one entry per key and a repeated key raises
        // no error.
        companyRoutes = j0_2.j(
                u_2.a("ajmi", DrawableIds.ajmiRes),
                u_2.a("best_transport", DrawableIds.bestTransportRes),
                u_2.a("champion", DrawableIds.championRes),
                u_2.a("d_one_transport", DrawableIds.dOneTransportRes),
                u_2.a("desh_bangla", DrawableIds.deshBanglaRes),
                u_2.a("ftcl", DrawableIds.ftclRes),
                u_2.a("grameen", DrawableIds.grameenRes),
                u_2.a("kamal", DrawableIds.kamalRes),
                u_2.a("kanak", DrawableIds.kanakRes),
                u_2.a("lams", DrawableIds.lamsRes),
                u_2.a("mirpur_mission", DrawableIds.mirpurMissionRes),
                u_2.a("madhumita", DrawableIds.madhumitaRes),
                u_2.a("mohona", DrawableIds.mohonaRes),
                u_2.a("moitri", DrawableIds.moitriRes),
                u_2.a("plib", DrawableIds.plibRes),
                u_2.a("raja_city", DrawableIds.rajaCityRes),
                u_2.a("shahriar_enterprise", DrawableIds.shahriarEnterpriseRes),
                u_2.a("suvojatri", DrawableIds.suvojatriRes),
                u_2.a("skyline", DrawableIds.skylineRes)
        );
    }

    public static final String getUpdateTopic() {
        return updateTopic;
    }

    public static final String getFallbackLanguage() {
        return fallbackLanguage;
    }

    public static final String getSupportEmail() {
        return supportEmail;
    }

    public static final HashMap getCompanyRoutes() {
        return companyRoutes;
    }

    public static final int getDelayMillis() {
        return delayMillis;
    }

    public static final String getDefaultLanguage() {
        return defaultLanguage;
    }

    public static final String getFacebookUrl() {
        return facebookUrl;
    }

    public static final int getPageSize() {
        return pageSize;
    }

    public static final String getAdUnitId() {
        return adUnitId;
    }

    public static final long getTimeoutMillis() {
        return timeoutMillis;
    }

    public static final String getFontSize() {
        return fontSize;
    }

    public static final String getVideoSource() {
        return videoSource;
    }

    public static final boolean isAdsEnabled() {
        return adsEnabled;
    }

    /**
     * This is the only setter, and every later isAdsEnabled call reads the new value.
     */
    public static final void setAdsEnabled(boolean z) {
        adsEnabled = z;
    }
}
