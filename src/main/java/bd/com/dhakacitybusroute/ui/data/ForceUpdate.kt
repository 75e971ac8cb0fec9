/*
 * Holds a version code and name read from JSON and carries them through an Android Parcel, with
 * either field allowed to be null.
 */
package bd.com.dhakacitybusroute.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForceUpdate(
    @Json(name = "version_code") val versionCode: Int?,
    @Json(name = "version_name") val versionName: String?
): Parcelable{
    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the version code is present
        if (versionCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(versionCode)
        }
        out.writeString(versionName)
    }

    companion object CREATOR : Parcelable.Creator<ForceUpdate>{
        /**
         * Reads in the same order writeToParcel writes: the flag, then the code only when the flag
         * is not 0, then the name.
         */
        override fun createFromParcel(parcel: Parcel): ForceUpdate {
            return ForceUpdate(
                versionCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                versionName = parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<ForceUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
