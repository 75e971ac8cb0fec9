/*
 * Carries an optional AppInfo under the JSON key "data" and passes it between Android components
 * as a hand-written Parcelable.
 */
package bd.com.dhakacitybusroute.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushEvent(
    @Json(name = "data")
    val data: AppInfo? = null
): Parcelable {

    /**
     * Reads the single parcelable written by writeToParcel, using AppInfo's class loader, so a
     * null written there reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AppInfo::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PushEvent> {
        override fun createFromParcel(parcel: Parcel): PushEvent = PushEvent(parcel)

        override fun newArray(size: Int): Array<PushEvent?> = arrayOfNulls(size)
    }
}
