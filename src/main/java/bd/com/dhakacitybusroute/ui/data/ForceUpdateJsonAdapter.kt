/*
 * Reads and writes ForceUpdate as a JSON object with optional version_code and version_name keys.
 * fromJson accepts both missing keys and explicit nulls, leaving the field null in either case,
 * and skips any other key along with its value. toJson always writes both keys, emitting null
 * where a field is null, and rejects a null ForceUpdate itself.
 */
package bd.com.dhakacitybusroute.ui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ForceUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ForceUpdate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version_code", "version_name")
    /**
     * The boxed Integer type gives an adapter that reads and writes JSON null for this nullable
     * field.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "versionCode")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "versionName")

    /**
     * 33 equals 21 prefix characters, 11 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ForceUpdate").append(')') }

    override fun fromJson(reader: JsonReader): ForceUpdate {
        var versionCode: Int? = null
        var versionName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> versionCode = intAdapter.fromJson(reader)
                1 -> versionName = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ForceUpdate(
                versionCode = versionCode,
                versionName = versionName)
    }

    override fun toJson(writer: JsonWriter, value: ForceUpdate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version_code")
        intAdapter.toJson(writer, value.versionCode)
        writer.name("version_name")
        stringAdapter.toJson(writer, value.versionName)
        writer.endObject()
    }
}
