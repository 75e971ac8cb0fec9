package app.prefs

import bd.com.dhakacitybusroute.ui.data.BusInfo
import bd.com.dhakacitybusroute.ui.data.PromotionData
import bd.com.dhakacitybusroute.ui.data.PushData
import bd.com.dhakacitybusroute.ui.data.StationInfo

/**
 * The app's stored settings, one member per setting. EncryptedAppSettings keeps each under its own
 * key, so what one screen writes is what another reads.
 */
interface AppSettings {
    var isShowPromotionAds: Boolean
    var isShowAds: Boolean
    var isShowAdsOnList: Boolean
    var isNotificationShowing: Boolean
    var isDarkModeOn: Boolean
    var language: String
    var dbBus: Int
    var showAdsLimit: Int
    var dbStationLive: Int
    var dbStation: Int
    var dbBusLive: Int
    var InterstitialFreeLimit: Int
    var InterstitialLoadConter: Int
    var latestVersion: String
    var pushDataInfo: PushData?
    var playStoreReview: Int
    var stationInfos: List<StationInfo>
    var busInfos: List<BusInfo>
    var promotionDatas: List<PromotionData>
    var AppVersionName: String
}
