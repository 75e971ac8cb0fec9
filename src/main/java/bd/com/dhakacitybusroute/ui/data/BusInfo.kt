/*
 * Holds one bus record that is read from JSON through Moshi and passed between Android components
 * as a Parcelable. The eight string fields come from JSON keys. isShowing and the two station
 * lists have defaults and are var, so they can be filled in after parsing. The Parcel constructor
 * must read values in exactly the order writeToParcel writes them: eight strings, then a flagged
 * boolean, then two flagged lists whose items carry their own flags.
 */
package bd.com.dhakacitybusroute.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class BusInfo(
    @Json(name = "bus_id")
    val busId: String?,
    @Json(name = "bus_name_en")
    val busNameEn: String?,
    @Json(name = "bus_name_bn")
    val busNameBn: String?,
    @Json(name = "bus_type")
    val busType: String?,
    @Json(name = "contact_no")
    val contactNo: String?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "routes")
    var routes: String?,
    @Json(name = "key")
    var key: String?,
    var isShowing: Boolean? = false,
    var busRoutes: MutableList<StationInfo?>? = mutableListOf(),
    var busTwoRoutes: MutableList<StationInfo?>? = mutableListOf()
) : Parcelable {
    // Nullable values and list items are preceded by a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            // MutableList has just read the list size, so this lambda runs once per written item;
            // any mismatch with writeToParcel would shift every later read.
            if (parcel.readInt() == 0) null else parcelableCreator<StationInfo>().createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            if (parcel.readInt() == 0) null else parcelableCreator<StationInfo>().createFromParcel(parcel)
        }) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(busId)
        out.writeString(busNameEn)
        out.writeString(busNameBn)
        out.writeString(busType)
        out.writeString(contactNo)
        out.writeString(image)
        out.writeString(routes)
        out.writeString(key)
        // Copying the var into a local lets the null check smart-cast. isShowing = true writes 1,
        // 1, and null writes only 0.
        val showing = isShowing
        if (showing == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showing) 1 else 0)
        }
        // Writes flag 1, then the size, then a flag and body per item. For example, [A, null]
        // writes 1, 2, 1, A's fields, 0, and an empty list writes 1, 0.
        val routeList = busRoutes
        if (routeList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(routeList.size)
            for (info in routeList) {
                if (info == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // StationInfo's writeToParcel must mirror what its creator reads, or the
                    // lambda above desynchronises.
                    info.writeToParcel(out, flags)
                }
            }
        }
        // Same layout as busRoutes, and it must stay second because the constructor reads the
        // lists in this order.
        val twoRouteList = busTwoRoutes
        if (twoRouteList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(twoRouteList.size)
            for (info in twoRouteList) {
                if (info == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    info.writeToParcel(out, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BusInfo> {
            override fun createFromParcel(parcel: Parcel): BusInfo {
                return BusInfo(parcel)
            }

            override fun newArray(size: Int): Array<BusInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
