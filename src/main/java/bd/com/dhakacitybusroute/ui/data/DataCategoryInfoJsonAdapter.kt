/*
 * Converts DataCategoryInfo to and from a JSON object whose category_id, name and name_bn keys are
 * all required and non-null. fromJson matches each key by index against the options table, hands
 * its value to the int or string adapter taken from Moshi at construction, and builds the object
 * after the whole JSON object is read; toJson writes the three keys back in that fixed order.
 */
package bd.com.dhakacitybusroute.ui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataCategoryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DataCategoryInfo>() {
    /**
     * selectName returns 0, 1 or 2 in this key order, so the when branches in fromJson must change
     * along with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "name", "name_bn")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "categoryId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * 38 is the exact length of the text: 21 for the prefix, 16 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("DataCategoryInfo").append(')') }

    override fun fromJson(reader: JsonReader): DataCategoryInfo {
        var categoryId: Int? = null
        var name: String? = null
        var nameBn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null fails at once, and a repeated key overwrites the value read
            // before it.
            when (reader.selectName(options)) {
                0 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
                        "category_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> nameBn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameBn",
                        "name_bn", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and raises a missing-property error.
        return DataCategoryInfo(
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id",
                        reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                nameBn = nameBn ?: throw Util.missingProperty("nameBn", "name_bn", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DataCategoryInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        intAdapter.toJson(writer, value.categoryId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("name_bn")
        stringAdapter.toJson(writer, value.nameBn)
        writer.endObject()
    }
}
