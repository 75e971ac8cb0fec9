/*
 * Holds one information entry's names, titles and content, each with a plain and a _bn form, plus
 * URL, key, icon URL, video id, type, category and display flags; Moshi reads it from JSON and
 * Android can pass it between components as a Parcelable.
 */
package bd.com.dhakacitybusroute.ui.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Defaults apply only when an argument is omitted, so an explicit null from JSON or from code
 * stays null; the var properties can be changed after parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class InformationDetails(
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "name")
    var name: String? = "",
    @Json(name = "name_bn")
    var nameBn: String? = "",
    @Json(name = "url")
    var url: String? = "",
    @Json(name = "key")
    val key: String? = "",
    @Json(name = "icon_url")
    var iconUrl: String? = "",
    @Json(name = "data_type")
    var dataType: String? = "",
    @Json(name = "favorite")
    val favorite: Int? = 0,
    @Json(name = "category_id")
    val categoryId: Int? = 0,
    @Json(name = "title")
    var title: String? = "",
    @Json(name = "title_bn")
    var titleBn: String? = "",
    @Json(name = "content")
    var content: String? = "",
    @Json(name = "content_bn")
    var contentBn: String? = "",
    @Json(name = "video_id")
    var videoId: String? = "",
    @Json(name = "is_show_bottom")
    val isShowBottom: Boolean? = false,
    @Json(name = "isShowing")
    val isShowing: Boolean? = false
) : Parcelable
