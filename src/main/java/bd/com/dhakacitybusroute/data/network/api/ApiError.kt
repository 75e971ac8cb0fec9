/*
 * Holds an error reply's code, message and lang, read and written through ApiErrorJsonAdapter.
 */
package bd.com.dhakacitybusroute.data.network.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
    @Json(name = "lang") val lang: String
)
