/*
 * Tracks the device position through the fused location provider and reports changes to one
 * listener. start() clears earlier updates, passes the provider's cached fix to handleLocation,
 * and then requests periodic updates. handleLocation is also the target of the provider callback,
 * so every fix, cached or fresh, takes the same path. lastLocation and the single reused
 * locationRequest are shared state: the first decides whether a fix is new, and the second's
 * interval tells handleLocation whether it still has to slow updates down.
 */
package app.core

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationCallback as FusedLocationCallback

class LocationTracker(context: Context) {

    private val fusedClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    private var listener: LocationCallback? = null
    private val locationCallback = TrackerLocationCallback()
    private val locationRequest: LocationRequest = LocationRequest.create()
    private var lastLocation: Location? = null

    fun setListener(listener: LocationCallback?) {
        this.listener = listener
    }

    fun start() {
        // Calling stop() first lets start() run repeatedly: the old callback registration is
        // removed and lastLocation is cleared, so the next fix is always reported.
        stop()
        fusedClient.lastLocation.addOnSuccessListener { location ->
            handleLocation(location)
        }.addOnCompleteListener {
            val interval = if (lastLocation == null) {
                SHORT_INTERVAL
            } else {
                // 1_200_000 ms is 20 minutes, while the short interval is 500 ms.
                LONG_INTERVAL
            }
            requestLocationUpdates(interval, PRIORITY)
        }
    }

    fun stop() {
        fusedClient.removeLocationUpdates(locationCallback)
        clearLastLocation()
    }

    private fun handleLocation(location: Location?) {
        val last = lastLocation
        lastLocation = location

        if (location != null) {
            // A fix with the same coordinates as the previous one is not reported again, but a fix
            // after a null one always is.
            if (last == null || !isSameLocation(last, location)) {
                listener?.onLocationFound(location)
            }
            // Once a first fix arrives, switch from the short to the long update interval
            if (locationRequest.interval == SHORT_INTERVAL) {
                requestLocationUpdates(LONG_INTERVAL, PRIORITY)
            }
            // A fix never reaches onLocationLost; only a null location does.
            return
        }
        // This line is reached only with a null location, so the listener receives null.
        listener?.onLocationLost(location)
    }

    private fun requestLocationUpdates(interval: Long, priority: Int) {
        // The setters change the shared request in place, so the interval check in handleLocation
        // reads back the value requested last.
        locationRequest
            .setFastestInterval(FASTEST_INTERVAL)
            .setInterval(interval)
            .setPriority(priority)
        fusedClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    private fun clearLastLocation() {
        lastLocation = null
    }

    private inner class TrackerLocationCallback : FusedLocationCallback() {

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            // The cached fix is fetched only while no fix is known yet and the provider reports
            // that location is available.
            if (lastLocation == null && locationAvailability.isLocationAvailable) {
                fusedClient.lastLocation.addOnSuccessListener {
                    handleLocation(it)
                }
            }
        }

        override fun onLocationResult(locationResult: LocationResult) {
            handleLocation(locationResult.lastLocation)
        }
    }

    companion object {
        private const val FASTEST_INTERVAL: Long = 200
        private const val SHORT_INTERVAL: Long = 500
        private const val LONG_INTERVAL: Long = 1_200_000
        private const val PRIORITY = 102

        private fun isSameLocation(locationA: Location, locationB: Location) =
            locationA.latitude == locationB.latitude && locationA.longitude == locationB.longitude
    }
}
