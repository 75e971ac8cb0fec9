package app.core

import app.inject.DrawableIds

/**
 * Static settings shared by the whole process. Only the language flag can change at runtime.
 */
object AppConfig {
    @JvmStatic
    val defaultLanguage = "en"

    /**
     * Bangla, the language used while none is stored.
     */
    @JvmStatic
    val fallbackLanguage = "bn"

    @JvmStatic
    val pageSize = 20

    @JvmStatic
    val delayMillis = 500

    /**
     * This is the only setter, and every later isEnglish call reads the new value.
     */
    @JvmStatic
    var isEnglish = true

    @JvmStatic
    val timeoutMillis: Long = 100

    @JvmStatic
    val updateTopic = "app_update"

    @JvmStatic
    val videoSource = "youtube"

    @JvmStatic
    val adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

    @JvmStatic
    val nativeAdLayout = "small"

    @JvmStatic
    val supportEmail = "support@app.example"

    @JvmStatic
    val facebookUrl = "https://www.facebook.com/profile.php?id=100000000000001"

    /**
     * Maps a company key to a drawable resource id. Every caller gets this same instance, so a put
     * or remove is seen by all users.
     */
    // Keys must be unique, because a HashMap keeps one entry per key and a repeated key raises
    // no error.
    @JvmStatic
    val companyRoutes: HashMap<String, Int> = hashMapOf(
        "ajmi" to DrawableIds.ajmiRes,
        "best_transport" to DrawableIds.bestTransportRes,
        "champion" to DrawableIds.championRes,
        "d_one_transport" to DrawableIds.dOneTransportRes,
        "desh_bangla" to DrawableIds.deshBanglaRes,
        "ftcl" to DrawableIds.ftclRes,
        "grameen" to DrawableIds.grameenRes,
        "kamal" to DrawableIds.kamalRes,
        "kanak" to DrawableIds.kanakRes,
        "lams" to DrawableIds.lamsRes,
        "mirpur_mission" to DrawableIds.mirpurMissionRes,
        "madhumita" to DrawableIds.madhumitaRes,
        "mohona" to DrawableIds.mohonaRes,
        "moitri" to DrawableIds.moitriRes,
        "plib" to DrawableIds.plibRes,
        "raja_city" to DrawableIds.rajaCityRes,
        "shahriar_enterprise" to DrawableIds.shahriarEnterpriseRes,
        "suvojatri" to DrawableIds.suvojatriRes,
        "skyline" to DrawableIds.skylineRes
    )
}
