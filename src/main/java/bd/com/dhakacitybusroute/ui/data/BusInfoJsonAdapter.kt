/*
 * Converts BusInfo to and from JSON with Moshi in the style of its generated adapters. fromJson
 * streams the object's names, matches each against options by index and stores the value in a
 * local per constructor parameter. The last three parameters, which have Kotlin defaults, also
 * clear a bit in mask0 when present. If all three were seen, the plain constructor is called;
 * otherwise a reflected synthetic constructor receives the mask so Kotlin fills the missing
 * defaults. toJson writes all eleven names in a fixed order.
 */
package bd.com.dhakacitybusroute.ui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BusInfo>() {

    @Volatile
    private var constructorRef: Constructor<BusInfo>? = null

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bus_id", "bus_name_en",
        "bus_name_bn", "bus_type", "contact_no", "image", "routes", "key", "isShowing",
        "busRoutes", "busTwoRoutes")

    /**
     * One adapter serves all eight string fields; the field-name argument only labels errors.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "busId")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isShowing")

    /**
     * Decodes a JSON array into a list of StationInfo and is shared by both route lists.
     */
    private val listOfStationInfoAdapter: JsonAdapter<MutableList<StationInfo?>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, StationInfo::class.java), emptySet(),
        "busRoutes")

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "BusInfo" + ')'.toString())
    }

    override fun fromJson(reader: JsonReader): BusInfo {
        reader.beginObject()

        var busId: kotlin.String? = null
        var busNameEn: kotlin.String? = null
        var busNameBn: kotlin.String? = null
        var busType: kotlin.String? = null
        var contactNo: kotlin.String? = null
        var image: kotlin.String? = null
        var routes: kotlin.String? = null
        var key: kotlin.String? = null
        var isShowing: kotlin.Boolean? = null
        var busRoutes: kotlin.collections.MutableList<StationInfo?>? = null
        var busTwoRoutes: kotlin.collections.MutableList<StationInfo?>? = null

        // Starts with all bits set; bit i stands for constructor parameter i, and clearing it
        // marks that parameter as given. Only bits 8, 9 and 10 are ever cleared, since only those
        // parameters have defaults.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The string fields have no defaults, so an absent key simply leaves null and
                // touches no mask bit.
                0 ->
                    busId =
                        stringAdapter.fromJson(reader)

                1 ->
                    busNameEn =
                        stringAdapter.fromJson(reader)

                2 ->
                    busNameBn =
                        stringAdapter.fromJson(reader)

                3 ->
                    busType =
                        stringAdapter.fromJson(reader)

                4 ->
                    contactNo =
                        stringAdapter.fromJson(reader)

                5 ->
                    image =
                        stringAdapter.fromJson(reader)

                6 ->
                    routes =
                        stringAdapter.fromJson(reader)

                7 ->
                    key =
                        stringAdapter.fromJson(reader)

                8 -> {
                    isShowing = booleanAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // overrides the default false.
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    busRoutes = listOfStationInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    busTwoRoutes = listOfStationInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                -1 -> {
                    // Unknown name, skip it.

                    reader.skipName()

                    // Skipping the value as well keeps the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x700.inv() has every bit set except 8 to 10, meaning all three defaulted keys were
        // present. For example, if only isShowing appeared, mask0 is 0x100.inv(), which does not
        // match, so the synthetic path defaults both lists.
        if (mask0 == 0x700.inv()) {
            // All parameters, call constructor.

            return BusInfo(
                busId = busId,
                busNameEn = busNameEn,
                busNameBn = busNameBn,
                busType = busType,
                contactNo = contactNo,
                image = image,
                routes = routes,
                key = key,
                isShowing = isShowing,
                busRoutes = busRoutes,
                busTwoRoutes = busTwoRoutes
            )
        }

        // Some parameters are missing: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<BusInfo> = this.constructorRef
            ?: BusInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                MutableList::class.java,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Where a mask bit is still set, the synthetic constructor ignores the passed null and
        // evaluates the default, so a missing list becomes a new empty list rather than null.
        return localConstructor.newInstance(
            busId,
            busNameEn,
            busNameBn,
            busType,
            contactNo,
            image,
            routes,
            key,
            isShowing,
            busRoutes,
            busTwoRoutes,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: BusInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property, including the three defaulted ones, is written. Reading the output back
        // with fromJson therefore clears all mask bits and takes the plain constructor path.
        writer.beginObject()
        writer.name("bus_id")
        stringAdapter.toJson(writer, value.busId)
        writer.name("bus_name_en")
        stringAdapter.toJson(writer, value.busNameEn)
        writer.name("bus_name_bn")
        stringAdapter.toJson(writer, value.busNameBn)
        writer.name("bus_type")
        stringAdapter.toJson(writer, value.busType)
        writer.name("contact_no")
        stringAdapter.toJson(writer, value.contactNo)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("routes")
        stringAdapter.toJson(writer, value.routes)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        // isShowing has no @Json name, so it is written under its Kotlin name, matching option
        // index 8.
        writer.name("isShowing")
        booleanAdapter.toJson(writer, value.isShowing)
        writer.name("busRoutes")
        listOfStationInfoAdapter.toJson(writer, value.busRoutes)
        writer.name("busTwoRoutes")
        listOfStationInfoAdapter.toJson(writer, value.busTwoRoutes)
        writer.endObject()
    }
}
