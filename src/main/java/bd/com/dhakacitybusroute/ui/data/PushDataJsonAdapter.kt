/*
 * Converts PushData to and from a JSON object whose eight string keys map onto its properties,
 * with the "image" key feeding imageUrl. Reading matches each key against a prebuilt option list
 * and records in a bitmask which keys appeared. It then calls either PushData's plain constructor
 * or its Kotlin defaults constructor, which it looks up by reflection and caches in
 * constructorRef. Writing emits the same eight keys in a fixed order.
 */
package bd.com.dhakacitybusroute.ui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PushDataJsonAdapter(moshi: Moshi) : JsonAdapter<PushData>() {
  /**
   * The key order here fixes the selectName indices 0 to 7 used in fromJson and the mask bit each
   * index clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "image", "url",
      "data_type", "is_show_popup", "landing_position", "video_id")

  /**
   * One nullable String adapter is shared by all eight keys.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<PushData>? = null

  /**
   * Capacity 30 is the exact length of "GeneratedJsonAdapter(PushData)", which is 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PushData").append(')') }

  override fun fromJson(reader: JsonReader): PushData {
    var title: String? = null
    var body: String? = null
    var image: String? = null
    var url: String? = null
    var dataType: String? = null
    var isShowPopup: String? = null
    var landingPosition: String? = null
    var videoId: String? = null
    // Starts with all bits set, and bit i is cleared when option i is read. This happens even when
    // the value is JSON null, so an explicit null overrides a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          body = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          image = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          dataType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isShowPopup = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          landingPosition = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          videoId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means all eight low bits were cleared, so every key was present and no defaults
    // are needed.
    if (mask0 == 0xffffff00.toInt()) {
      return PushData(
          title = title,
          body = body,
          imageUrl = image,
          url = url,
          dataType = dataType,
          isShowPopup = isShowPopup,
          landingPosition = landingPosition,
          videoId = videoId
      )
    } else {
      // Kotlin's defaults constructor takes the eight values, then the mask, then a marker, and
      // each set bit makes that parameter take its default. For example, with only "title" and
      // "url" present, mask0 is 0xfffffff6, so the other six parameters use their defaults.
      val localConstructor: Constructor<PushData> = this.constructorRef ?:
          PushData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          title,
          body,
          image,
          url,
          dataType,
          isShowPopup,
          landingPosition,
          videoId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PushData?) {
    // A null PushData cannot be written here, and the message points callers to nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("image")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("data_type")
    stringAdapter.toJson(writer, value_.dataType)
    writer.name("is_show_popup")
    stringAdapter.toJson(writer, value_.isShowPopup)
    writer.name("landing_position")
    stringAdapter.toJson(writer, value_.landingPosition)
    writer.name("video_id")
    stringAdapter.toJson(writer, value_.videoId)
    writer.endObject()
  }
}
