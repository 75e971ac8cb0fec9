/*
 * Converts PromotionData to and from a JSON object with keys title, key, body, icon and url, all
 * handled by one String adapter. fromJson clears one mask bit per key it reads, then picks a
 * constructor: the plain one when all five keys appeared, or a reflected one that takes the mask
 * so that absent keys get their default empty string. The reflected constructor is looked up once
 * and cached.
 */
package bd.com.dhakacitybusroute.ui.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionDataJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionData>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "key", "body", "icon", "url")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Volatile so a constructor cached by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionData>? = null

    override fun toJson(writer: JsonWriter, value: PromotionData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PromotionData? {
        var title: String? = null
        var key: String? = null
        var body: String? = null
        var icon: String? = null
        var url: String? = null
        // Bits still set mark properties left to their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so the property becomes null rather than
                    // the default empty string.
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    key = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    body = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    icon = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all five low bits from -1 gives -32, meaning every key was present. Example:
        // only title and url present gives -1 and ~1 and ~16 = -18, leaving the bits for key, body
        // and icon set, so those three take their defaults.
        return if (mask0 == -32) {
            PromotionData(title, key, body, icon, url)
        } else {
            // The field is read once into a local so the null check and the use see the same
            // value.
            val localConstructor: Constructor<PromotionData>? = constructorRef
            if (localConstructor == null) {
                val constructor = PromotionData::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
                constructor
            } else {
                localConstructor
            }.newInstance(title, key, body, icon, url, mask0, null)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"PromotionData"})"
}
