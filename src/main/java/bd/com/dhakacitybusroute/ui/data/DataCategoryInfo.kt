/*
 * Holds a category id with names in two languages. It is read from JSON through Moshi and passed
 * between Android components as a Parcelable.
 */
package bd.com.dhakacitybusroute.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataCategoryInfo(
    @Json(name = "category_id")
    val categoryId: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "name_bn")
    val nameBn: String
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: an int, then two strings. The !! throws if a string
     * came back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(categoryId)
        out.writeString(name)
        out.writeString(nameBn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android looks up this static field to rebuild the object through the Parcel constructor.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataCategoryInfo> {
            override fun createFromParcel(parcel: Parcel): DataCategoryInfo {
                return DataCategoryInfo(parcel)
            }

            override fun newArray(size: Int): Array<DataCategoryInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
