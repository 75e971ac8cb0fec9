/*
 * Converts CommonArrayItem to and from JSON with Moshi in the generated-adapter style. All four
 * properties have defaults, so every key that is present clears its own bit in mask0. The plain
 * constructor is used only when all four keys appear. Each element of a nested list is decoded by
 * the adapter Moshi supplies for CommonArrayItem.
 */
package bd.com.dhakacitybusroute.ui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommonArrayItemJsonAdapter(moshi: Moshi) : JsonAdapter<CommonArrayItem>() {

    @Volatile
    private var constructorRef: Constructor<CommonArrayItem>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon", "list")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name")

    private val listAdapter: JsonAdapter<MutableList<CommonArrayItem>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, CommonArrayItem::class.java),
        emptySet(), "list")

    override fun fromJson(reader: JsonReader): CommonArrayItem {
        reader.beginObject()

        var id: Int? = null
        var name: String? = null
        var icon: Int? = null
        var list: MutableList<CommonArrayItem>? = null

        // Bits 0 to 3 map to id, name, icon and list. For example, JSON with only id and name
        // clears bits 0 and 1, so mask0 is 3.inv(); icon then becomes 0 and list a new empty list.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so an explicit null replaces the default 0
                    // with null.
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    icon = intAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    list = listAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.

                    reader.skipName()

                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 15.inv() means bits 0 to 3 are all cleared, that is, every key was present.
        if (mask0 == 15.inv()) {
            // All parameters, call constructor.

            return CommonArrayItem(
                id = id,
                name = name,
                icon = icon,
                list = list
            )
        }

        // Some parameters are missing: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<CommonArrayItem> = this.constructorRef
            ?: CommonArrayItem::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For each bit still set, the synthetic constructor discards the null passed in that slot
        // and uses the declared default instead.
        return localConstructor.newInstance(
            id,
            name,
            icon,
            list,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: CommonArrayItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are always written, so output read back through fromJson takes the direct
        // constructor path.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("icon")
        intAdapter.toJson(writer, value.icon)
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "CommonArrayItem" + ')'.toString())
    }
}
