/*
 * Latitude and longitude pair whose fields default to 0.0 when absent from JSON.
 */
package bd.com.dhakacitybusroute.ui.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoLocation(
    @Json(name = "lat") val lat: Double? = 0.0,
    @Json(name = "long") val long: Double? = 0.0
)
