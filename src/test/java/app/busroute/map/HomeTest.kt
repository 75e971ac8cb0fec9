/*
 * Drives the Home screen of a launched main activity under Robolectric. Each test acts on views
 * through the screen's data binding, runs the main looper with idle(), then checks the view
 * model's LiveData, the lists' adapters or the fragments that opened. The location tests must
 * grant both location permissions and set up the shadow LocationManager before tapping the
 * location icon, because the icon's behaviour depends on that state. JUnit builds a new HomeTest
 * for each test method, so each test starts a fresh app.
 */
package app.busroute.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentTopBinding
import app.databinding.CommonItemBottomSheetBinding
import app.core.LocationCallback
import app.core.LocationTracker
import app.inject.StringIds
import app.inject.ViewIds
import bd.com.dhakacitybusroute.ui.StationMapViewFragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.click
import testing.fragment
import testing.idle
import testing.launchMain

/** Home: the buses between two stations, swap and clear, the nearby stations and their tracker, the station map. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * launchMain builds the splash, follows the intent it starts, and returns the set-up
     * MainActivity after the looper has run.
     */
    private val main = launchMain()
    private val home = main.fragment<HomeFragment>()
    /**
     * These are getters, so each read goes to the fragment's current view model and view. The
     * binding's !! fails the test if Home's root view carries no binding.
     */
    private val model get() = home.viewModel
    private val binding: FragmentTopBinding get() = DataBindingUtil.getBinding(home.requireView())!!

    /**
     * Fills both fields and then runs the looper, so the model has reacted to the new text before
     * busList is read. Returns the bus ids in the model's order. An empty end string searches on
     * the start station alone.
     */
    private fun search(start: String, end: String): List<String?> {
        binding.originSearch.autoEditText!!.setText(start)
        binding.destinationSearch.autoEditText!!.setText(end)
        idle()
        return model.busList.value!!.map { it.busId }
    }

    @Test
    fun findsTheBusesWhoseRoutesHoldBothStations() {
        // The promotions show in their own carousel.
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
        // Only bus "1" holds both stations.
        assertEquals(listOf("1"), search("Mirpur 10", "Gulistan"))
        // Whole ids: station 1 is not found in routes that hold only 10 and 11.
        assertEquals(listOf("1", "2", "4"), search("Mirpur 10", ""))
        // The station names typed here are in Bengali script, and they match too.
        assertEquals(listOf("3", "4"), search("মতিঝিল", "মহাখালী"))
        assertEquals(View.GONE, binding.emptyText.visibility)
        // The second list shows the two buses from the last search.
        assertEquals(2, binding.secondRecyclerView.adapter!!.itemCount)

        // An unknown station gives an empty list and shows the empty text.
        assertTrue(search("Nowhere", "Gulistan").isEmpty())
        assertEquals(View.VISIBLE, binding.emptyText.visibility)
    }

    @Test
    fun swapsAndClearsTheStations() {
        search("Mirpur 10", "Gulistan")
        // Swapping exchanges the two texts. The result is still bus "1", so the order of the
        // stations does not matter.
        binding.swapIcon.performClick()
        idle()
        assertEquals("Gulistan", binding.originSearch.autoEditText!!.text.toString())
        assertEquals("Mirpur 10", binding.destinationSearch.autoEditText!!.text.toString())
        assertEquals(listOf("1"), model.busList.value!!.map { it.busId })

        // With both fields cleared, no station filters the list, and all six buses remain.
        binding.originSearch.closeButton!!.performClick()
        binding.destinationSearch.closeButton!!.performClick()
        idle()
        assertEquals(6, model.busList.value!!.size)
    }

    @Test
    fun offersTheNearestStationsAndTheChosenOneBecomesTheStart() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions are granted on the application's shadow, so the app's permission check
        // passes without a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(main.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Near Farmgate.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.7585; longitude = 90.3893; time = 1 })

        // The tap opens ItemPickerFragment with eight nearby stations. The model's first entry,
        // station "4", is the nearest to the simulated fix.
        binding.locationIcon.performClick()
        idle()
        val rows = DataBindingUtil.getBinding<CommonItemBottomSheetBinding>(main.fragment<ItemPickerFragment>().requireView())!!.recyclerView
        assertEquals(8, rows.adapter!!.itemCount)
        val nearest = model.nearbyStations.value!!.first()
        assertEquals("4", nearest.stationId)
        // Picking the first row fills the start with the station's Bengali name, not its English
        // one.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(ViewIds.rowLayout)!!.performClick()
        idle()
        assertEquals(nearest.stationNameBn, model.startStation.value)
    }

    @Test
    fun withLocationOffTheNearbyIconSendsTheUserToTurnItOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(main.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // With location off, the tap starts the system location settings for a result instead of
        // listing stations.
        locations.setLocationEnabled(false)

        // Location stays off: the user is told.
        binding.locationIcon.performClick()
        idle()
        var settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        // Returning with location still off shows the denial toast.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(main.getString(StringIds.locationPermissionDenied), ShadowToast.getTextOfLatestToast())

        // Turned on in the settings: the nearest stations show on return.
        click(binding.locationIcon)
        settings = shadowOf(main).nextStartedActivityForResult
        // The result code is still RESULT_CANCELED. The nearby list appears because location is on
        // when the result arrives, not because of the code.
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.7585; longitude = 90.3893; time = 1 })
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals("4", model.nearbyStations.value!!.first().stationId)
        assertTrue(main.fragment<ItemPickerFragment>().isAdded)
    }

    @Test
    fun theTrackerReportsEachFixOnceAndStopsWhenHomeIsLeftBeforeOne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(main.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        // No fix yet: opening a bus leaves Home, and its tracker stops.
        click(binding.locationIcon)
        // The tap registers a location listener. No fix is simulated yet.
        assertTrue(locations.locationUpdateListeners.isNotEmpty())
        // Opening the first bus leaves Home, and the listener is removed.
        binding.secondRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(ViewIds.itemLayout)!!.performClick()
        idle()
        assertTrue(locations.locationUpdateListeners.isEmpty())

        // Each new fix is found once and never reported lost (only a missing one is).
        val found = mutableListOf<Location>()
        val lost = mutableListOf<Location?>()
        // start() runs before setListener. The fixes below arrive after both calls.
        val tracker = LocationTracker(main).apply {
            start()
            setListener(object : LocationCallback {
                override fun onLocationFound(location: Location) { found += location }
                override fun onLocationLost(location: Location?) { lost += location }
            })
        }
        idle()
        for (step in 1..2) {
            // Two fixes, at latitudes 23.76 and 23.77, with times 1,300,000 and 2,600,000 ms.
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.75 + step / 100.0; longitude = 90.39; time = step * 1_300_000L })
            idle()
        }
        tracker.stop()
        assertEquals(2, found.size)
        // lost may be empty, and all{} is true then.
        assertTrue(lost.all { it == null })
    }

    @Test
    fun aStationPickedOnTheMapFillsTheStartOrTheEnd() {
        binding.favoriteIcon.performClick()
        idle()
        // fragment() throws when no such fragment exists, so this line checks that the station map
        // opened.
        main.fragment<StationMapViewFragment>()
        // The map fragment's view holds one child per marker, and the sample gives twelve.
        val markerViews = main.fragment<SupportMapFragment>().view as ViewGroup
        assertEquals(12, markerViews.childCount)
        markerViews.getChildAt(3).performClick()
        idle()
        // The tapped marker's title becomes the start, and Home is resumed again.
        assertEquals((markerViews.getChildAt(3).tag as Marker).title, model.startStation.value)
        assertTrue(main.fragment<HomeFragment>().isResumed)
    }
}
