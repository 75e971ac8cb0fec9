/*
 * Holds a title, icon number, screen name and unread flag; isUnRead defaults to false when the
 * JSON omits it.
 */
package bd.com.dhakacitybusroute.ui.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemData(
    @Json(name = "title")
    val title: String?,
    @Json(name = "icon")
    val icon: Int?,
    @Json(name = "screenName")
    val screenName: String?,
    val isUnRead: Boolean? = false,
)
