// Stand-in for Google Maps' model classes (see ../GoogleMap.kt).
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import android.graphics.Color

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap) = BitmapDescriptor(bitmap)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun title(text: String?) = apply { title = text }

    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
}

class Marker internal constructor(val id: String, val position: LatLng?, val title: String?)

class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var width = 10f
        private set
    var color = Color.BLACK
        private set
    var geodesic = false
        private set

    fun addAll(latLngs: Iterable<LatLng>) = apply { points.addAll(latLngs) }

    fun width(value: Float) = apply { width = value }

    fun color(value: Int) = apply { color = value }

    fun geodesic(value: Boolean) = apply { geodesic = value }
}

/**
 * A polyline keeps only its points, so the options' width, colour and geodesic flag go no further,
 * while the SDK draws the line with them.
 */
class Polyline internal constructor(val points: List<LatLng>)
