/*
 * Wraps a single non-null title that is read from and written to the JSON key "title".
 */
package bd.com.dhakacitybusroute.ui.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToolbarTitle(
        @Json(name = "title")
        val title: String
)
