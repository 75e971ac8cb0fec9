/*
 * Converts MessageEvent to and from a JSON object with the single key screenName, and rejects any
 * input where that key is missing or null.
 */
package bd.com.dhakacitybusroute.ui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageEventJsonAdapter(moshi: Moshi) : JsonAdapter<MessageEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("screenName")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "screenName")

    /**
     * Throws on a null event instead of writing JSON null; callers must wrap the adapter with
     * nullSafe() to accept nulls.
     */
    override fun toJson(writer: JsonWriter, value: MessageEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screenName")
        stringAdapter.toJson(writer, value.screenName)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MessageEvent? {
        var screenName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    screenName = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, at the key, instead of after the whole
                    // object is read.
                    if (screenName == null) {
                        throw Util.unexpectedNull("screenName", "screenName", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so screenName is null only when the key never appeared; an
        // empty object, or one with only unknown keys, ends in missingProperty.
        return if (screenName != null) {
            MessageEvent(
                    screenName = screenName
            )
        } else {
            throw Util.missingProperty("screenName", "screenName", reader)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"MessageEvent"})"
}
