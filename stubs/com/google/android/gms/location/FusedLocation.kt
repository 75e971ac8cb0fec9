// Stand-in for Play services' fused location (no machine here has Play services): the client hands
// each call on to the platform's LocationManager.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class LocationRequest private constructor() {
    var interval = 0L
        private set
    var fastestInterval = 0L
        private set
    var priority = 0
        private set

    fun setInterval(millis: Long) = apply { interval = millis }

    fun setFastestInterval(millis: Long) = apply { fastestInterval = millis }

    fun setPriority(value: Int) = apply { priority = value }

    companion object {
        @JvmStatic
        fun create() = LocationRequest()
    }
}

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location?
        get() = locations.lastOrNull()
}

class LocationAvailability(val isLocationAvailable: Boolean)

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}

    open fun onLocationAvailability(locationAvailability: LocationAvailability) {}
}

@SuppressLint("MissingPermission")
class FusedLocationProviderClient internal constructor(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /** The newest fix any provider holds, or null. */
    val lastLocation: Task<Location?>
        get() = Tasks.forResult(
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        )

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        removeLocationUpdates(callback)
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners[callback] = listener
        // The first enabled provider, or GPS when none is enabled, serves the request, and the
        // request's priority and fastest interval are ignored, while Play services weighs both
        // across its sources.
        val provider = manager.getProviders(true).firstOrNull() ?: LocationManager.GPS_PROVIDER
        // Availability is reported once, when updates are requested, unlike Play services, which
        // reports it again as it changes.
        callback.onLocationAvailability(LocationAvailability(manager.isProviderEnabled(provider)))
        manager.requestLocationUpdates(provider, request.interval, 0f, listener, looper ?: Looper.getMainLooper())
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
