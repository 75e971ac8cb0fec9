/*
 * Converts InformationDetails to and from JSON with Moshi. fromJson walks the object's keys and
 * matches each one against options by index. It reads each value with one of three shared value
 * adapters, while mask0 records which keys appeared. A complete object goes through the normal
 * constructor, and a partial one goes through a cached constructor that fills in defaults. toJson
 * names all sixteen keys in a fixed order.
 */
package bd.com.dhakacitybusroute.ui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON Adapter for `InformationDetails`.
 */
internal class InformationDetailsJsonAdapter (
  moshi: Moshi
) : JsonAdapter<InformationDetails>() {
  /**
   * Each key's position here is the number the when branches in fromJson test, so inserting or
   * reordering a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "name_bn", "url",
      "key", "icon_url", "data_type", "favorite", "category_id", "title", "title_bn", "content",
      "content_bn", "video_id", "is_show_bottom", "isShowing")

  /**
   * One nullable Int adapter serves id, favorite and categoryId; the trailing name is only a label
   * and does not limit which properties use it.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  /**
   * Shared by all ten String properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Shared by isShowBottom and isShowing; because boxed types are requested, null values pass
   * through these adapters.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isShowBottom")

  @Volatile
  private var constructorRef: Constructor<InformationDetails>? = null

  override 
           fun fromJson(reader: JsonReader): InformationDetails {
    // Every slot starts null, so mask0 is the only way to tell a missing key from one present with
    // a null value.
    var id: Int? = null
    var name: String? = null
    var nameBn: String? = null
    var url: String? = null
    var key: String? = null
    var iconUrl: String? = null
    var dataType: String? = null
    var favorite: Int? = null
    var categoryId: Int? = null
    var title: String? = null
    var titleBn: String? = null
    var content: String? = null
    var contentBn: String? = null
    var videoId: String? = null
    var isShowBottom: Boolean? = null
    var isShowing: Boolean? = null
    // -1 sets all 32 bits; bit n (0 to 15) stays set until the key at options index n is seen, so
    // set bits later mark the parameters that take defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known key or -1; if a key repeats, it is read again and
      // the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the property becomes null instead of
          // taking its declared default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          nameBn = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          key = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          iconUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          dataType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          favorite = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          categoryId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          titleBn = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          content = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          contentBn = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          videoId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          isShowBottom = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          isShowing = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        -1 -> {
          // Unknown keys are dropped together with their values, whatever the value's type.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With every key present, the low 16 bits are all cleared and 0xffff0000 remains, so the plain
    // constructor runs. If only favorite is missing, bit 0x80 stays set, mask0 is 0xffff0080 and
    // the else branch runs.
    if (mask0 == 0xffff0000.toInt()) {
       return InformationDetails(
          id = id,
          name = name,
          nameBn = nameBn,
          url = url,
          key = key,
          iconUrl = iconUrl,
          dataType = dataType,
          favorite = favorite,
          categoryId = categoryId,
          title = title,
          titleBn = titleBn,
          content = content,
          contentBn = contentBn,
          videoId = videoId,
          isShowBottom = isShowBottom,
          isShowing = isShowing
      )
    } else {
      // Missing fields: let the synthetic defaults constructor fill them in via the mask
      val localConstructor: Constructor<InformationDetails> = this.constructorRef ?:
          InformationDetails::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup matches the 16 property types plus a trailing Int for the mask and Moshi's
        // marker type; caching it avoids repeating reflection on later partial objects.
        this.constructorRef = it }
      // Each parameter whose bit is still set in mask0 is replaced by its declared default. In the
      // favorite example, favorite becomes 0 and the other fields keep their parsed values. The
      // marker argument is passed as null.
      return localConstructor.newInstance(
          id,
          name,
          nameBn,
          url,
          key,
          iconUrl,
          dataType,
          favorite,
          categoryId,
          title,
          titleBn,
          content,
          contentBn,
          videoId,
          isShowBottom,
          isShowing,
          mask0,
          null
      )
    }
  }

  override 
           fun toJson(writer: JsonWriter, value: InformationDetails?) {
    // A null object is rejected here; wrapping the adapter with nullSafe() writes JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are named in the same order as options, and null values are still handed to the value
    // adapters; the writer's null handling decides what reaches the output.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("name_bn")
    stringAdapter.toJson(writer, value.nameBn)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("icon_url")
    stringAdapter.toJson(writer, value.iconUrl)
    writer.name("data_type")
    stringAdapter.toJson(writer, value.dataType)
    writer.name("favorite")
    intAdapter.toJson(writer, value.favorite)
    writer.name("category_id")
    intAdapter.toJson(writer, value.categoryId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("title_bn")
    stringAdapter.toJson(writer, value.titleBn)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("content_bn")
    stringAdapter.toJson(writer, value.contentBn)
    writer.name("video_id")
    stringAdapter.toJson(writer, value.videoId)
    writer.name("is_show_bottom")
    booleanAdapter.toJson(writer, value.isShowBottom)
    writer.name("isShowing")
    booleanAdapter.toJson(writer, value.isShowing)
    writer.endObject()
  }

  /**
   * Produces GeneratedJsonAdapter(InformationDetails), which is exactly 40 characters and matches
   * the builder's initial capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("InformationDetails").append(')')
  }
}
