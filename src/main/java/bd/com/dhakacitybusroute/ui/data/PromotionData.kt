/*
 * Promotion record whose five optional strings come from JSON through Moshi and travel between
 * Android components as a Parcelable.
 */
package bd.com.dhakacitybusroute.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represent Promotion data
 */
@JsonClass(generateAdapter = true)
data class PromotionData(
        @Json(name = "title") val title: String? = "",
        @Json(name = "key") val key: String? = "",
        @Json(name = "body") val body: String? = "",
        @Json(name = "icon") val icon: String? = "",
        @Json(name = "url") val url: String? = ""
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The fields go out in a fixed order that createFromParcel reads back in the same order;
     * reordering one side swaps values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(key)
        out.writeString(body)
        out.writeString(icon)
        out.writeString(url)
    }

    class PromotionDataCreator : Parcelable.Creator<PromotionData> {
        override fun newArray(size: Int) = arrayOfNulls<PromotionData>(size)
        override fun createFromParcel(parcel: Parcel) = PromotionData(parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString())
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionData> = PromotionDataCreator()
    }
}
