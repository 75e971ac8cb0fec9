/*
 * Event carrying one required screen name, serialized with Moshi.
 */
package bd.com.dhakacitybusroute.ui.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageEvent(@Json(name = "screenName") val screenName: String)
