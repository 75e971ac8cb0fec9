/*
 * Checks the shared helpers in isolation: version comparison, the JSON parsers and their failure
 * results, the text helpers, the settings store, the pinned-first comparison, and the lifecycle
 * observer. Most checks call pure functions. The settings test writes through one
 * EncryptedAppSettings and reads through another on the same application context.
 */
package app.core

import android.app.Activity
import androidx.activity.ComponentActivity
import app.prefs.EncryptedAppSettings
import app.sort.DeprecationInfo
import bd.com.dhakacitybusroute.utils.AutoClearedValueObserver
import bd.com.dhakacitybusroute.ui.data.BusInfo
import bd.com.dhakacitybusroute.ui.data.PromotionData
import bd.com.dhakacitybusroute.ui.data.StationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

/**
 * The rules the screens rest on: version comparison, the JSON parsers, the text helpers, the settings
 * store, the pinned-first order, the lifecycle observer.
 */
@RunWith(RobolectricTestRunner::class)
class SharedRulesTest {
    /**
     * Each read builds a new Activity that is created but not set up. It only serves as the
     * Context that the parse extensions need.
     */
    private val activity: Activity get() = Robolectric.buildActivity(Activity::class.java).get()

    @Test
    fun versionComparison() {
        assertTrue(isVersionAtLeast("1.1.4", "1.1.3"))
        assertTrue(isVersionAtLeast("1.1.3", "1.1.3"))
        assertFalse(isVersionAtLeast("1.1.3", "1.1.4"))
        // The major part 2 beats 1, so the "-rc1" suffix never decides the result.
        assertTrue(isVersionAtLeast("2.0.0-rc1", "1.9.9"))
        // No server version yet: the app is current.
        assertTrue(isVersionAtLeast("1.1.3", ""))
    }

    @Test
    fun parsersReadGoodJsonAndFallBackOnBadJson() {
        // The numeric bus_id 7 is read as the string "7", and the unknown "extra" key is ignored.
        val buses = activity.parseBusList("""[{"bus_id":7,"bus_name_en":"Ajmi","routes":"1,2","extra":true}]""")
        assertEquals("7", buses.single().busId)
        assertEquals("1,2", buses.single().routes)
        // Malformed JSON and null input both give an empty list rather than an exception.
        assertTrue(activity.parseBusList("{broken").isEmpty())
        assertTrue(activity.parseStationList(null).isEmpty())
        assertEquals("23.8", activity.parseStationList("""[{"station_id":"1","lat":"23.8"}]""").single().latitude)

        // "{}" yields the defaults, 4 and 1. Text that is not JSON yields null, whereas the list
        // parsers give an empty list.
        val defaults = parseAppInfo("{}")!!
        assertEquals(4, defaults.interstitialFreeLimit)
        assertEquals(1, defaults.busInfoVersion)
        assertNull(parseAppInfo("not json"))
    }

    @Test
    fun textHelpers() {
        // Whitespace alone counts as blank, and null counts as blank too.
        assertTrue(" \t".isBlankString())
        assertTrue(isBlankString(null))
        assertFalse("a".isBlankString())
        assertEquals("x", "  x ".trimmedOrEmpty())
        assertEquals("", (null as String?).trimmedOrEmpty())
        // defaultText is called on String's companion, so it needs no instance.
        assertEquals("", String.defaultText())
    }

    @Test
    fun eachSettingIsStoredOnceUnderItsOwnKey() {
        val context = RuntimeEnvironment.getApplication()
        EncryptedAppSettings(context).apply {
            busInfos = listOf(BusInfo("7", "Ajmi", "আজমী", null, null, null, "1,2", "ajmi"))
            stationInfos = listOf(StationInfo("1", "Mirpur 10", "মিরপুর ১০", "23.8", "90.3", null))
            promotionDatas = listOf(PromotionData("Offer", "k", "body", "", "https://example.com"))
            dbBusLive = 3
            dbBus = 2
            isDarkModeOn = true
        }
        // A second instance reads what the first one wrote, so the values are stored, not held per
        // instance.
        val reader = EncryptedAppSettings(context)
        assertEquals(listOf("7"), reader.busInfos.map { it.busId })
        assertEquals(listOf("1"), reader.stationInfos.map { it.stationId })
        assertEquals(listOf("Offer"), reader.promotionDatas.map { it.title })
        assertEquals(3, reader.dbBusLive)
        assertEquals(2, reader.dbBus)
        assertTrue(reader.isDarkModeOn)
        // Neither value is set in this test: the notification flag defaults to true, and
        // pushDataInfo to null.
        assertTrue(reader.isNotificationShowing)
        assertNull(reader.pushDataInfo)
    }

    @Test
    fun amongEqualKeysThePinnedItemComesFirstEitherWay() {
        // The items differ only in getPropagatesToOverrides, which acts as the pinned flag. Both
        // share the same level.
        fun item(pinned: Boolean) = object : DeprecationInfo() {
            override fun getPropagatesToOverrides() = pinned
            override fun getDeprecationLevel() = DeprecationLevelValue.WARNING
        }
        val loose = item(false)
        val pinned = item(true)
        // The comparison is antisymmetric, and two unpinned items compare equal.
        assertEquals(-1, pinned.compareTo(loose))
        assertEquals(1, loose.compareTo(pinned))
        assertEquals(0, loose.compareTo(item(false)))
    }

    @Test
    fun theAutoClearedObserverFollowsALifecycle() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The only check is that adding the observer to a lifecycle that has been set up does not
        // throw.
        owner.lifecycle.addObserver(AutoClearedValueObserver())
    }
}
