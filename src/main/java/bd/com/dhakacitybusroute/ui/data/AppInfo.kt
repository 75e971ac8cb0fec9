/*
 * Holds the app's remote configuration, read from JSON by Moshi under the key names in the @Json
 * annotations and passed between Android components as a Parcelable. writeToParcel and
 * AppInfoCreator.createFromParcel work as a pair. Each nullable property after appVersion is
 * written as a presence int (0 for null, 1 for set) followed by its value. Booleans are stored as
 * 1 or 0, and lists as a count followed by their elements. Reading must consume ints in exactly
 * the order they were written, so adding, removing or reordering a property means changing both
 * methods together.
 */
package bd.com.dhakacitybusroute.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The constructor defaults apply only when an argument is left out, which the JSON adapter does
 * for absent keys; an explicit null passed here stays null.
 */
@JsonClass(generateAdapter = true)
data class AppInfo (

    @Json(name = "app_version")
    val appVersion: String? = "",
    @Json(name = "is_show_ads")
    val isShowAds: Boolean? = false,
    @Json(name = "interstitial_free_limit")
    val interstitialFreeLimit: Int? = 4,
    @Json(name = "bus_info_version")
    val busInfoVersion: Int? = 1,
    @Json(name = "station_info_version")
    val stationInfoVersion: Int? = 1,
    @Json(name = "show_ads_limit")
    val showAdsLimit: Int? = 1,
    @Json(name = "is_show_promotion_ads")
    val isShowPromotionAds: Boolean? = false,
    @Json(name = "promotions")
    val promotions: MutableList<PromotionData>? = mutableListOf(),
    @Json(name = "is_show_ads_in_list")
    val isShowAdsInList: Boolean? = false,
    @Json(name = "push_data")
    val pushData: PushData? = null,
    @Json(name = "force_update")
    val forceUpdate: MutableList<ForceUpdate?>? = mutableListOf()

) : Parcelable {

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors or other special
     * objects.
     */
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Writes in a fixed order that createFromParcel mirrors, for example isShowAds = false becomes
     * the ints 1, 0 and isShowAds = null becomes a single 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString carries null by itself, so appVersion is the one property written without a
        // separate presence flag.
        dest.writeString(appVersion)
        if (isShowAds == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isShowAds!!) 1 else 0)
        }
        if (interstitialFreeLimit == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(interstitialFreeLimit!!)
        }

        if (busInfoVersion == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(busInfoVersion!!)
        }

        if (stationInfoVersion == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(stationInfoVersion!!)
        }

        if (showAdsLimit == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(showAdsLimit!!)
        }

        if (isShowPromotionAds == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isShowPromotionAds!!) 1 else 0)
        }

        // The element type is non-null, so after the count the items are written back to back with
        // no per-item flag.
        if (promotions == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(promotions!!.size)
            for (e in promotions!!) {
                e.writeToParcel(dest, flags)
            }
        }
        if (isShowAdsInList == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isShowAdsInList!!) 1 else 0)
        }

        if (pushData == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The nested object's fields go inline into the same parcel, so PushData.CREATOR must
            // read exactly what PushData writes.
            pushData!!.writeToParcel(dest, flags)
        }

        // Items here may be null, so each gets its own flag, for example the list [x, null] is
        // written as 1, 2, 1, the fields of x, 0.
        if (forceUpdate == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(forceUpdate!!.size)
            forceUpdate!!.forEach {
                if (it == null)
                    dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppInfo> = AppInfoCreator()
    }

    class AppInfoCreator: Parcelable.Creator<AppInfo> {
        /**
         * Every flag int is read even when the value is absent, and the value int is read only
         * after a 1, which keeps the stream in step with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): AppInfo {

            val dataAppVersion = parcel.readString()

            // The initial true is always replaced by one of the two branches below.
            var dataIsShowAds: Boolean? = true
            if (parcel.readInt() == 0)
                dataIsShowAds = null
            else
                dataIsShowAds = (parcel.readInt() != 0)

            var dataFreeLimit: Int? = null
            if (parcel.readInt() == 0)
                dataFreeLimit = null
            else
                dataFreeLimit = parcel.readInt()


            var dataBusInfoVersion: Int? = null
            if (parcel.readInt() == 0)
                dataBusInfoVersion = null
            else
                dataBusInfoVersion = parcel.readInt()

            var dataStationInfoVersion: Int? = null
            if (parcel.readInt() == 0)
                dataStationInfoVersion = null
            else
                dataStationInfoVersion = parcel.readInt()

            var dataShowAdsLimit: Int? = null
            if (parcel.readInt() == 0)
                dataShowAdsLimit = null
            else
                dataShowAdsLimit = parcel.readInt()

            var dataIsShowPromotionAds: Boolean? = true
            if (parcel.readInt() == 0)
                dataIsShowPromotionAds = null
            else
                dataIsShowPromotionAds = (parcel.readInt() != 0)

            // Rebuilt as an ArrayList sized to the written count, with elements decoded by
            // PromotionData.CREATOR in their written order.
            var promotions: MutableList<PromotionData>? = null
            if (parcel.readInt() == 0)
                promotions = null
            else {
                val dataSize = parcel.readInt()
                promotions = ArrayList(dataSize)
                for (i in 0 until dataSize) {
                    promotions.add(PromotionData.CREATOR.createFromParcel(parcel))
                }
            }

            var dataIsShowAdsInList: Boolean? = true
            if (parcel.readInt() == 0)
                dataIsShowAdsInList = null
            else
                dataIsShowAdsInList = (parcel.readInt() != 0)


            var dataPushData: PushData? = null
            if (parcel.readInt() == 0)
                dataPushData = null
            else {
                dataPushData = PushData.CREATOR.createFromParcel(parcel)
            }

            var forceUpdateList: MutableList<ForceUpdate?>? = null

            if (parcel.readInt() == 0)
                forceUpdateList = null
            else {
                val forceUpdateSize = parcel.readInt()
                forceUpdateList = ArrayList(forceUpdateSize)
                for (i in 0 until forceUpdateSize) {
                    // This is the per-item flag matching the one written for each forceUpdate
                    // entry, and a 0 puts a null back in the same position.
                    if (parcel.readInt() == 0)
                        forceUpdateList.add(null)
                    else {
                        val forceUpdateItem = ForceUpdate.CREATOR.createFromParcel(parcel)
                        forceUpdateList.add(forceUpdateItem)
                    }
                }
            }


            // Arguments are passed positionally in the constructor's order, so a property that was
            // null when written stays null rather than taking its default.
            return AppInfo(
                dataAppVersion,
                dataIsShowAds,
                dataFreeLimit,
                dataBusInfoVersion,
                dataStationInfoVersion,
                dataShowAdsLimit,
                dataIsShowPromotionAds,
                promotions,
                dataIsShowAdsInList,
                dataPushData,
                forceUpdateList
            )
        }

        /**
         * Android uses this to allocate typed arrays of AppInfo, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<AppInfo?> {
            return arrayOfNulls(size)
        }

    }

}
