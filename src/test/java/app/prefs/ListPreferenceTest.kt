/*
 * Binds two list preferences to a real SharedPreferences file and writes raw JSON straight into
 * that file, bypassing the delegates, to check what the delegates read back. Unknown JSON keys are
 * ignored, and fields absent from the JSON come back null.
 */
package app.prefs

import android.app.Application
import android.content.Context
import bd.com.dhakacitybusroute.ui.data.BusInfo
import bd.com.dhakacitybusroute.ui.data.StationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The stored bus and station lists are parsed from their JSON by Moshi, and a corrupt value reads as empty. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListPreferenceTest {
    /**
     * Lazy, so the file is opened only on first use, after Robolectric's application exists; the
     * delegates are given the Lazy itself.
     */
    private val file = lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("lists", Context.MODE_PRIVATE)
    }

    /**
     * The class is inner so its delegates share the test's file.
     */
    private inner class Store {
        var buses: List<BusInfo> by BusInfoListPreference(file, "bus_info", "[]")
        var stations: List<StationInfo> by StationListPreference(file, "station_info", "[]")
    }

    @Test
    fun storedJsonIsParsedAndCorruptJsonReadsEmpty() {
        // commit writes synchronously, so the values are in place before the reads below.
        file.value.edit().putString(
            "bus_info",
            """[{"bus_id":"7","bus_name_en":"Ajmi","bus_name_bn":"আজমী","routes":"12,15,22","key":"ajmi","unknown":1}]"""
        ).putString("station_info", "{not json").commit()
        // A fresh Store reads from the file; single fails unless exactly one bus was parsed.
        val bus = Store().buses.single()
        assertEquals("7", bus.busId)
        assertEquals("12,15,22", bus.routes)
        // The JSON has no bus_type, so busType is null.
        assertEquals(null, bus.busType)
        assertTrue(Store().stations.isEmpty())
    }
}
