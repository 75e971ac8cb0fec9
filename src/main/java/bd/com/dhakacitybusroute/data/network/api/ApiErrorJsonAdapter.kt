/*
 * Converts between JSON objects and ApiError values for Moshi. fromJson gathers the three string
 * fields by name into locals, skipping unknown keys, and builds ApiError only after the object is
 * closed. toJson writes the same three names in a fixed order. Both directions share one String
 * adapter and one precomputed Options table whose index order must match the when branches.
 */
package bd.com.dhakacitybusroute.data.network.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ApiError], found by name through `@JsonClass(generateAdapter = true)`.
 */
@Suppress("DEPRECATION")
class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {

    /**
     * Indexes 0, 1 and 2 of this table stand for code, message and lang; selectName returns -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "lang")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ApiError {
        var code: String? = null
        var message: String? = null
        var lang: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a known key throws at once, while a key repeated in the object
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                1 ->
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                2 ->
                    lang = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lang", "lang", reader)
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields in the reply do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object leaves its local null and throws missingProperty here; e.g.
        // {"code":"E1","message":"x"} fails on lang.
        return ApiError(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiError?) {
        // Null is refused rather than written as JSON null, and the message tells callers to wrap
        // the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("lang")
        stringAdapter.toJson(writer, value.lang)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("ApiError").append(')')
        }
    }
}
