/*
 * Implements AppSettings as delegated properties over one encrypted SharedPreferences file, with
 * each property mapped to its own key and default. Every delegate is given the same Lazy instance,
 * so all properties read and write that one file. Because the store sits behind lazy, building the
 * class does not call encryptedPreferences; the first property read or write does.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.core.encryptedPreferences

class EncryptedAppSettings(context: Context) : AppSettings {

    private val preferences: Lazy<SharedPreferences> = lazy {
        context.encryptedPreferences("dhakacitybusroute_bd")
    }

    /**
     * No default is passed, so this takes BooleanPref's default of false when the key is unset.
     */
    private var CUSTOMER by BooleanPref(preferences, "pref_dhakacitybusroute")
    /**
     * Defaults to true, so a device with no stored value reads as a first install until false is
     * written.
     */
    private var isFirstInstall by BooleanPref(preferences, "first_install", true)
    var isUrlLoadOnExternalBrowser by BooleanPref(preferences, "is_url_load_on_external_browser", false)
    /**
     * Like isNotificationShowing and isFirstInstall, this reads true until false is stored, while
     * the other boolean flags here start false.
     */
    override var isShowPromotionAds by BooleanPref(preferences, "show_promotion_ads", true)
    var isShowFBAds by BooleanPref(preferences, "is_show_fb_ads", false)
    override var isShowAds by BooleanPref(preferences, "is_show_ads", false)
    override var isShowAdsOnList by BooleanPref(preferences, "is_show_ads_on_list", false)
    override var isNotificationShowing by BooleanPref(preferences, "is_notification_showing", true)
    override var isDarkModeOn by BooleanPref(preferences, "dark_mode", false)
    // The stored key keeps its original spelling so existing values are still read.
    override var language by StringPreference(preferences, "lnaguage", "")

    var dbVersion by IntPreference(preferences, "db_version", 0)
    override var dbBus by IntPreference(preferences, "db_bus", 0)
    override var showAdsLimit by IntPreference(preferences, "show_ads_limit", 0)
    override var dbStationLive by IntPreference(preferences, "db_station_live", 0)
    override var dbStation by IntPreference(preferences, "db_station", 0)
    override var dbBusLive by IntPreference(preferences, "db_bus_live", 0)
    var dbPush by IntPreference(preferences, "db_push", 0)
    var dbPushLive by IntPreference(preferences, "db_push_live", 0)
    /**
     * Unlike the other Int settings here, this reads 5 rather than 0 before anything is stored.
     */
    override var InterstitialFreeLimit by IntPreference(preferences, "InterstitialFreeLimit", 5)
    override var InterstitialLoadConter by IntPreference(preferences, "Interstitial_ads_load_counter", 0)
    var versionUpdateCount by IntPreference(preferences, "version_update_count", 0)
    var image by StringPreference(preferences, "image", "")
    override var latestVersion by StringPreference(preferences, "latest_version", "")
    override var pushDataInfo by PushDataPreference(preferences, "push_data", "")
    override var playStoreReview by IntPreference(preferences, "playStoreReview", 0)
    override var stationInfos by StationListPreference(preferences, "station_info", "")
    override var busInfos by BusInfoListPreference(preferences, "bus_info", "")
    override var promotionDatas by PromotionListPreference(preferences, "promotion_datas", "")
    override var AppVersionName by StringPreference(preferences, "app_version_name", "")

    companion object
}
