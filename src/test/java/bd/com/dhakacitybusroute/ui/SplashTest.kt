/*
 * Runs PlashActivity against a JSON file used as the realtime database, located through a system
 * property. The database helper writes an edited temp copy and points the property at it, and
 * restoreDatabase puts the original path back after each test. Each launch advances the main
 * looper by two seconds, and the test then checks the stored settings, the latest dialog, or the
 * next started activity.
 */
package bd.com.dhakacitybusroute.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import bd.com.dhakacitybusroute.App
import bd.com.dhakacitybusroute.R
import com.google.firebase.database.DatabaseReference
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The splash: loading the realtime database into the settings, the update prompts, the offline wait. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * This captures the sample path before any test changes the property; the !! fails when the
     * property is unset.
     */
    private val sample = System.getProperty(DatabaseReference.FILE_PROPERTY)!!
    private val app get() = RuntimeEnvironment.getApplication() as App

    @After
    fun restoreDatabase() {
        System.setProperty(DatabaseReference.FILE_PROPERTY, sample)
    }

    /** Uses a copy of the sample database whose app_info is changed by [edit]. */
    private fun database(edit: JSONObject.() -> Unit = {}, buses: String? = null) {
        // app_info is stored as a JSON string inside the root, so it is parsed, edited and written
        // back as a string.
        val root = JSONObject(File(sample).readText())
        root.put("app_info", JSONObject(root.getString("app_info")).apply(edit).toString())
        // When buses is given, it replaces the bus_info value whole.
        buses?.let { root.put("bus_info", it) }
        // deleteOnExit removes the temp copy when the JVM exits.
        val file = File.createTempFile("database", ".json").apply { writeText(root.toString()); deleteOnExit() }
        System.setProperty(DatabaseReference.FILE_PROPERTY, file.path)
    }

    private fun launch(): PlashActivity {
        val splash = Robolectric.buildActivity(PlashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return splash
    }

    /**
     * This takes the next started intent off the queue, so a second call sees the next one or
     * null.
     */
    private fun openedMain() = shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name

    @Test
    fun storesTheListsUnderTheirOwnNamesAndOpensTheMainScreen() {
        launch()
        assertTrue(openedMain())
        val settings = app.preferences
        assertEquals(12, settings.stationInfos.size)
        assertEquals("Mirpur 10", settings.stationInfos[0].stationNameEn)
        assertEquals(6, settings.busInfos.size)
        assertEquals("Ajmi", settings.busInfos[0].busNameEn)
        assertEquals(listOf("Pay by card", "New routes"), settings.promotionDatas.map { it.title })
        // After a load, the live version fields equal the stored ones.
        assertEquals(settings.dbBusLive, settings.dbBus)
        assertEquals(settings.dbStationLive, settings.dbStation)
    }

    @Test
    fun aSecondLaunchWithTheSameVersionsReusesTheStoredLists() {
        // The first launch stores six buses. The second database has an empty bus list at the same
        // version, so the six are kept. Raising bus_info_version to 2 makes the third launch
        // replace them with the single new bus.
        launch()
        database(buses = JSONArray().toString())
        launch()
        assertEquals(6, app.preferences.busInfos.size)
        database({ put("bus_info_version", 2) }, buses = JSONArray(listOf(JSONObject(mapOf("bus_id" to "9", "routes" to "1,2")))).toString())
        launch()
        assertEquals(listOf("9"), app.preferences.busInfos.map { it.busId })
    }

    @Test
    fun aNewerVersionPromptsForTheUpdateAndForcesItWhenThisVersionIsNamed() {
        // Compared part by part: 1.2 is newer than 1.1.3.
        database({ put("app_version", "1.2") })
        launch()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prompt.isShowing)
        // An ordinary update prompt offers later on its positive button, and the main screen is
        // not opened.
        assertEquals(app.getString(R.string.later), prompt.getButton(AlertDialog.BUTTON_POSITIVE).text)
        assertFalse(openedMain())

        // The newer version 1.1.4 is paired with a force_update entry naming 1.1.3, this build, so
        // the positive button is hidden and only ok remains.
        database({
            put("app_version", "1.1.4")
            put("force_update", JSONArray().put(JSONObject(mapOf("version_code" to 12, "version_name" to "1.1.3"))))
        })
        launch()
        val forced = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(forced.isShowing)
        assertEquals(app.getString(R.string.ok), forced.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        assertFalse(forced.getButton(AlertDialog.BUTTON_POSITIVE).isShown)
    }

    @Test
    fun offlineWithNothingStoredItWaitsForTheNetwork() {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // With no active network and an inactive default network, and nothing stored in a fresh
        // test, the splash can only wait.
        connectivity.setActiveNetworkInfo(null)
        connectivity.setDefaultNetworkActive(false)
        launch()
        val wait = ShadowDialog.getLatestDialog()
        // The retry view identifies the wait dialog.
        assertNotNull(wait?.findViewById(R.id.tv_retry))
        assertTrue(wait.isShowing)
        // Nothing must be started while waiting.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
