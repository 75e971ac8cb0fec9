/*
 * Converts AppInfo to and from JSON with Moshi, using one delegate adapter per value type and the
 * snake_case keys listed in options. toJson writes all eleven keys in a fixed order. fromJson
 * accepts keys in any order, skips unknown ones and records in a bit mask which properties
 * appeared. When every key was present it calls the primary constructor directly; otherwise it
 * uses a reflected Kotlin default-arguments constructor so absent properties take AppInfo's
 * declared defaults. Each name's position in options, its selectName branch index and its mask bit
 * must stay in agreement.
 */
package bd.com.dhakacitybusroute.ui.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppInfo>() {
    /**
     * The index in this list is what selectName returns: app_version is 0 and force_update is 10,
     * and the property at index i owns mask bit 1 shl i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_version", "is_show_ads",
            "interstitial_free_limit", "bus_info_version", "station_info_version", "show_ads_limit",
            "is_show_promotion_ads", "promotions", "is_show_ads_in_list", "push_data", "force_update")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "appVersion")

    /**
     * Boxed Boolean and Integer types are requested so that a JSON null can map to a null
     * property; this one instance serves all three booleans, and intAdapter serves all four ints.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isShowAds")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "interstitialFreeLimit")

    /**
     * The list type is built with Types.newParameterizedType because a Kotlin class literal cannot
     * carry the element type argument.
     */
    private val promotionsAdapter: JsonAdapter<MutableList<PromotionData>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java , PromotionData::class.java), emptySet(), "promotions")

    private val pushDataAdapter: JsonAdapter<PushData> =
            moshi.adapter(PushData::class.java, emptySet(), "pushData")

    private val forceUpdateAdapter: JsonAdapter<MutableList<ForceUpdate?>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java , ForceUpdate::class.java), emptySet(), "forceUpdate")

    @Volatile
    private var constructorRef: Constructor<AppInfo>? = null

    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("AppInfo").append(')')
        }
    }

    /**
     * Only the AppInfo itself must be non-null, and its properties, null included, are handed to
     * the delegate adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: AppInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_version")
        stringAdapter.toJson(writer, value_.appVersion)

        writer.name("is_show_ads")
        booleanAdapter.toJson(writer, value_.isShowAds)

        writer.name("interstitial_free_limit")
        intAdapter.toJson(writer, value_.interstitialFreeLimit)

        writer.name("bus_info_version")
        intAdapter.toJson(writer, value_.busInfoVersion)

        writer.name("station_info_version")
        intAdapter.toJson(writer, value_.stationInfoVersion)

        writer.name("show_ads_limit")
        intAdapter.toJson(writer, value_.showAdsLimit)

        writer.name("is_show_promotion_ads")
        booleanAdapter.toJson(writer, value_.isShowPromotionAds)

        writer.name("promotions")
        promotionsAdapter.toJson(writer, value_.promotions)

        writer.name("is_show_ads_in_list")
        booleanAdapter.toJson(writer, value_.isShowAdsInList)

        writer.name("push_data")
        pushDataAdapter.toJson(writer, value_.pushData)

        writer.name("force_update")
        forceUpdateAdapter.toJson(writer, value_.forceUpdate)

        writer.endObject()
    }

    /**
     * For example {"app_version":"2.0","is_show_ads":null} clears bits 0x1 and 0x2, so isShowAds
     * ends up null because an explicit null counts as present, while interstitialFreeLimit takes
     * its default 4 and busInfoVersion takes 1.
     */
    override fun fromJson(reader: JsonReader): AppInfo {
        var appVersion: String? = null
        var isShowAds: Boolean? = null
        var interstitialFreeLimit: Int? = null
        var busInfoVersion: Int? = null
        var stationInfoVersion: Int? = null
        var showAdsLimit: Int? = null
        var isShowPromotionAds: Boolean? = null
        var promotions: MutableList<PromotionData>? = null
        var isShowAdsInList: Boolean? = null
        var pushData: PushData? = null
        var forceUpdate: MutableList<ForceUpdate?>? = null

        // Only the low eleven bits, 0x1 through 0x400, correspond to properties; the higher bits
        // stay set throughout.
        var mask: Int = -1 // a bit still set means its property was absent and takes the default

        reader.beginObject()
        // If a key appears twice it is read again, overwriting the earlier value, and its bit is
        // simply cleared a second time.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appVersion = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                    continue
                }

                1 -> {
                    isShowAds = booleanAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                    continue
                }

                2 -> {
                    interstitialFreeLimit = intAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                    continue
                }

                3 -> {
                    busInfoVersion = intAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                    continue
                }

                4 -> {
                    stationInfoVersion = intAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                    continue
                }

                5 -> {
                    showAdsLimit = intAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                    continue
                }

                6 -> {
                    isShowPromotionAds = booleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                    continue
                }

                7 -> {
                    promotions = promotionsAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                    continue
                }

                8 -> {
                    isShowAdsInList = booleanAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                    continue
                }

                9 -> {
                    pushData = pushDataAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                    continue
                }

                10 -> {
                    forceUpdate = forceUpdateAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                    continue
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Closing the object here leaves the reader positioned after it, so any enclosing adapter
        // can go on reading.
        reader.endObject()

        // ~0x7ff means all eleven property bits were cleared, so every key appeared and the
        // ordinary constructor runs without reflection.
        if (mask == 0x7ff.inv()) {
            return AppInfo(
                    appVersion = appVersion,
                    isShowAds = isShowAds,
                    interstitialFreeLimit = interstitialFreeLimit,
                    busInfoVersion = busInfoVersion,
                    stationInfoVersion = stationInfoVersion,
                    showAdsLimit = showAdsLimit,
                    isShowPromotionAds = isShowPromotionAds,
                    promotions = promotions,
                    isShowAdsInList = isShowAdsInList,
                    pushData = pushData,
                    forceUpdate = forceUpdate
            )
        }

        // The parameter list mirrors the constructor, using List for both MutableList properties,
        // then adds the int mask and the marker class that Kotlin appends to default-argument
        // constructors.
        val localConstructor = this.constructorRef
                ?: AppInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        PushData::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Each mask bit still set tells the constructor to ignore the passed value, which is null,
        // and use the declared default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                appVersion,
                isShowAds,
                interstitialFreeLimit,
                busInfoVersion,
                stationInfoVersion,
                showAdsLimit,
                isShowPromotionAds,
                promotions,
                isShowAdsInList,
                pushData,
                forceUpdate,
                mask,
                null
        )
    }

}
