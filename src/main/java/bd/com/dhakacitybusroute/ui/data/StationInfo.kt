/*
 * Holds a station's id, English and Bengali names and string coordinates, and the Parcelize plugin
 * generates its parcel code. Distance is mutable and has no @Json, so it uses its own name as the
 * key.
 */
package bd.com.dhakacitybusroute.ui.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StationInfo(
    @Json(name = "station_id")
    val stationId: String?,
    @Json(name = "station_name_en")
    val stationNameEn: String?,
    @Json(name = "station_name_bn")
    val stationNameBn: String?,
    @Json(name = "lat")
    val latitude: String?,
    @Json(name = "long")
    val longitude: String?,
    var distance: Float?
): Parcelable {
    /**
     * Returns the English name, so stationNameEn must be non-null here.
     */
    override fun toString(): String = stationNameEn!!
}
