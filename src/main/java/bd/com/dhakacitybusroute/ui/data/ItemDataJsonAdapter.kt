/*
 * Converts ItemData to and from a JSON object with keys title, icon, screenName and isUnRead,
 * using Moshi's String, Int and Boolean adapters. toJson always writes all four keys in a fixed
 * order. fromJson reads keys in any order, skips unknown ones and records in a bit mask whether
 * isUnRead was seen. That mask decides between the plain constructor and a reflected one that
 * takes the mask, which is cached after first use.
 */
package bd.com.dhakacitybusroute.ui.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemDataJsonAdapter(moshi: Moshi) : JsonAdapter<ItemData>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "icon", "screenName", "isUnRead")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val integerAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "icon")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUnRead")

    /**
     * Looked up by reflection on first need and kept for later calls; volatile so a reference
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ItemData>? = null

    override fun toJson(writer: JsonWriter, value: ItemData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("icon")
        integerAdapter.toJson(writer, value.icon)

        writer.name("screenName")
        stringAdapter.toJson(writer, value.screenName)

        writer.name("isUnRead")
        booleanAdapter.toJson(writer, value.isUnRead)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ItemData? {
        var title: String? = null
        var icon: Int? = null
        var screenName: String? = null
        var isUnRead: Boolean? = null
        // Bits still set mark properties left to their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }
                1 -> {
                    icon = integerAdapter.fromJson(reader)
                }
                2 -> {
                    screenName = stringAdapter.fromJson(reader)
                }
                3 -> {
                    isUnRead = booleanAdapter.fromJson(reader)
                    // Only isUnRead has a bit: -1 with bit 3 cleared is -9. An absent title, icon
                    // or screenName stays null and is passed as null.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask can only be -9 or -1 here: -9 means isUnRead arrived, so the plain constructor
        // gets all four values, while -1 lets isUnRead take its default.
        return if (mask0 == -9) {
            ItemData(title, icon, screenName, isUnRead)
        } else {
            val constructor = constructorRef
                    ?: ItemData::class.java.getDeclaredConstructor(
                            String::class.java, Int::class.javaObjectType,
                            String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).apply {
                        constructorRef = this
                    }

            // The trailing null fills the marker parameter.
            constructor.newInstance(title, icon, screenName, isUnRead, mask0, null)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ItemData"})"
}
