/*
 * Reads and writes GeoLocation as a JSON object with lat and long keys. fromJson notes which keys
 * appeared in a bit mask and calls the plain constructor when both did; otherwise it reflectively
 * calls the constructor Kotlin provides for default arguments, which gives each missing field its
 * declared 0.0, and caches that Constructor after the first lookup.
 */
package bd.com.dhakacitybusroute.ui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeoLocationJsonAdapter(moshi: Moshi) : JsonAdapter<GeoLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "long")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "lat")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two racing first calls may
     * both look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<GeoLocation>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("GeoLocation").append(')') }

    override fun fromJson(reader: JsonReader): GeoLocation {
        var latitude: Double? = null
        var longitude: Double? = null
        // Each cleared bit marks a property read from JSON; missing ones take the constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were present. With only lat present the
        // mask is -2, the reflective path runs and long becomes 0.0; an explicit null still clears
        // its bit and keeps the field null.
        if (mask0 == -4) {
            return GeoLocation(
                    lat = latitude,
                    long = longitude
            )
        }
        val localConstructor = this.constructorRef ?: GeoLocation::class.java.getDeclaredConstructor(
                Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(latitude, longitude, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: GeoLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("long")
        doubleAdapter.toJson(writer, value.long)
        writer.endObject()
    }
}
