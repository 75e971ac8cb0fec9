/*
 * Converts StationInfo to and from a JSON object with six keys, where "lat" and "long" fill
 * latitude and longitude. Every constructor parameter is nullable and has no default. So fromJson
 * simply collects the values it finds, leaves absent ones null and calls the constructor directly,
 * with no mask or reflection. toJson writes all six keys in the same order.
 */
package bd.com.dhakacitybusroute.ui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StationInfo>() {
  /**
   * This order sets the indices 0 to 5 matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("station_id", "station_name_en",
      "station_name_bn", "lat", "long", "distance")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "stationId")

  /**
   * Uses the boxed Float type so that a JSON null distance reads as null rather than throwing.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "distance")

  /**
   * 33 is the length of "GeneratedJsonAdapter(StationInfo)", which is 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("StationInfo").append(')') }

  override fun fromJson(reader: JsonReader): StationInfo {
    var stationId: String? = null
    var stationNameEn: String? = null
    var stationNameBn: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var distance: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> stationId = stringAdapter.fromJson(reader)
        1 -> stationNameEn = stringAdapter.fromJson(reader)
        2 -> stationNameBn = stringAdapter.fromJson(reader)
        3 -> latitude = stringAdapter.fromJson(reader)
        4 -> longitude = stringAdapter.fromJson(reader)
        5 -> distance = floatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen stay null, so an empty object {} yields a StationInfo with all six
    // properties null.
    return StationInfo(
        stationId = stationId,
        stationNameEn = stationNameEn,
        stationNameBn = stationNameBn,
        latitude = latitude,
        longitude = longitude,
        distance = distance
    )
  }

  /**
   * A null StationInfo is rejected, and nullable values must go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: StationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("station_id")
    stringAdapter.toJson(writer, value_.stationId)
    writer.name("station_name_en")
    stringAdapter.toJson(writer, value_.stationNameEn)
    writer.name("station_name_bn")
    stringAdapter.toJson(writer, value_.stationNameBn)
    writer.name("lat")
    stringAdapter.toJson(writer, value_.latitude)
    writer.name("long")
    stringAdapter.toJson(writer, value_.longitude)
    writer.name("distance")
    floatAdapter.toJson(writer, value_.distance)
    writer.endObject()
  }
}
