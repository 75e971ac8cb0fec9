/*
 * Holds one JSON item with an id, a name, an icon and nested child items of the same type, forming
 * a tree.
 */
package bd.com.dhakacitybusroute.ui.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonArrayItem(
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "icon")
    val icon: Int? = 0,
    @Json(name = "list")
    val list: MutableList<CommonArrayItem>? = mutableListOf()
)
