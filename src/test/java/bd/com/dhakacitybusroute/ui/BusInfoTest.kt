/*
 * Opens the main screen, switches to the bus info tab with the bubble button, and searches by
 * typed text and by a faked speech result, reading the filtered ids from the view model's busList.
 * A tapped row opens BusRouteTabFragment, whose toolbar and stations list are read. The test then
 * pages to the map and compares its markers and polyline with the selected bus's stations, and
 * finally returns with back. The counts and ids asserted depend on the bus data loaded at launch.
 */
package bd.com.dhakacitybusroute.ui

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.busroute.map.BusDetailsFragment
import app.busroute.map.RouteMapFragment
import app.databinding.FragmentBusRouteTabBinding
import app.databinding.FragmentBusDetailsInfoBinding
import app.databinding.FragmentBusInfoBinding
import app.inject.ViewIds
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.fragment
import testing.idle
import testing.launchMain

/** The Bus info tab (list, name search, voice search) and the bus screen (title, stations, route map). */
@RunWith(RobolectricTestRunner::class)
class BusInfoTest {
    /**
     * idle after the click lets navigation finish before busInfo is looked up.
     */
    private val main = launchMain().apply {
        findViewById<View>(ViewIds.menuBubble)!!.performClick()
        idle()
    }
    private val busInfo = main.fragment<BusInfoFragment>()
    /**
     * This is a getter, so the binding is fetched from the fragment's current view each time.
     */
    private val binding: FragmentBusInfoBinding get() = DataBindingUtil.getBinding(busInfo.requireView())!!
    private val shown get() = busInfo.viewModel.busList.value!!.map { it.busId }

    /**
     * setText starts the filter, and idle lets posted work finish before busList is read.
     */
    private fun search(text: String): List<String?> {
        binding.searchView.editText!!.setText(text)
        idle()
        return shown
    }

    @Test
    fun listsEveryBusAndNarrowsItByTypedOrSpokenName() {
        // All six buses are listed before any search, and clearing the text brings back all six.
        assertEquals(6, binding.secondRecyclerView.adapter!!.itemCount)
        assertEquals(listOf("1"), search("ajmi"))
        // A query in the other script also narrows the list to a single id.
        assertEquals(listOf("3"), search("কনক"))
        assertEquals(6, search("").size)

        binding.searchView.microButton!!.performClick()
        // The micro button must start a speech-recognition request for a result; the reply is
        // RESULT_OK with one transcript, which must fill the field and filter the list.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Mohona")))
        idle()
        assertEquals("Mohona", binding.searchView.editText!!.text.toString())
        assertEquals(listOf("4"), shown)
    }

    @Test
    fun aTappedBusShowsItsTitleItsStationsInOrderAndItsRoute() {
        search("Skyline")
        // After filtering to one bus, the tapped row is at adapter position 0.
        binding.secondRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(ViewIds.itemLayout)!!.performClick()
        idle()
        val tab = main.fragment<BusRouteTabFragment>()
        val tabBinding: FragmentBusRouteTabBinding = DataBindingUtil.getBinding(tab.requireView())!!
        assertEquals("স্কাইলাইন", tabBinding.toolbar.title)

        val details: FragmentBusDetailsInfoBinding = DataBindingUtil.getBinding(main.fragment<BusDetailsFragment>().requireView())!!
        // These are the expected station ids in route order.
        val route = listOf("11", "3", "4", "5", "6", "12")
        assertEquals(route.size, details.secondRecyclerView.adapter!!.itemCount)
        assertEquals(route, busInfo.viewModel.selectedBus.value!!.busRoutes!!.map { it!!.stationId })

        // Page 1 of the pager holds the route map.
        tabBinding.vpApps.currentItem = 1
        idle()
        main.fragment<RouteMapFragment>()
        var map: GoogleMap? = null
        main.fragment<SupportMapFragment>().getMapAsync { map = it }
        idle()
        // There is one marker per station.
        assertEquals(route.size, map!!.markers.size)
        // A dismissed location request leaves the my-location layer off.
        main.onRequestPermissionsResult(shadowOf(main).lastRequestedPermission.requestCode, arrayOf(), intArrayOf())
        idle()
        assertFalse(map!!.isMyLocationEnabled)
        val stations = busInfo.viewModel.selectedBus.value!!.busRoutes!!
        // The polyline follows the stations in order, compared by latitude.
        assertEquals(stations.map { it!!.latitude!!.toDouble() }, map!!.polylines.single().points.map { it.latitude })

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back must return to the bus info tab in a resumed state.
        assertTrue(busInfo.isResumed)
    }
}
