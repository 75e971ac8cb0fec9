/*
 * Push message payload of eight optional, mutable strings, mapped from JSON keys by Moshi
 * annotations and passed between Android components as a Parcelable.
 */
package bd.com.dhakacitybusroute.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Some properties use other JSON keys, such as imageUrl from image and dataType from data_type.
 */
@JsonClass(generateAdapter = true)
data class PushData(
        @Json(name = "title") var title: String? = "",
        @Json(name = "body") var body: String? = "",
        @Json(name = "image") var imageUrl: String? = "",
        @Json(name = "url") var url: String? = "",
        @Json(name = "data_type") var dataType: String? = "",
        @Json(name = "is_show_popup") var isShowPopup: String? = "",
        @Json(name = "landing_position") var landingPosition: String? = "",
        @Json(name = "video_id") var videoId: String? = ""
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The eight strings go out in constructor order, which createFromParcel relies on when it
     * reads them back by position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(body)
        out.writeString(imageUrl)
        out.writeString(url)
        out.writeString(dataType)
        out.writeString(isShowPopup)
        out.writeString(landingPosition)
        out.writeString(videoId)
    }

    class PushDataCreator : Parcelable.Creator<PushData> {
        override fun newArray(size: Int) = arrayOfNulls<PushData>(size)
        /**
         * Every argument is passed explicitly, so a null written by writeToParcel comes back as
         * null, not as the default empty string.
         */
        override fun createFromParcel(parcel: Parcel) = PushData(parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushData> = PushDataCreator()
    }
}
