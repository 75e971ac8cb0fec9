// Stand-in for Google Maps (Play services draws the real map; no machine here has it): keeps the
// markers, polylines and camera the app sets, shows each marker in the map's view as a tappable
// label, or as the icon the app gave it where it has no title, and delivers a marker tap to the
// app's listener.
package com.google.android.gms.maps

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap internal constructor(private val markerViews: ViewGroup) {
    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    var mapType = MAP_TYPE_NORMAL
    var isBuildingsEnabled = false
    var isTrafficEnabled = false
    var isMyLocationEnabled = false
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set
    val markers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()
    private var markerClickListener: OnMarkerClickListener? = null

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker("m${markers.size}", options.position, options.title)
        markers.add(marker)
        val icon = options.icon
        val view = if (options.title == null && icon != null) {
            ImageView(markerViews.context).apply { setImageBitmap(icon.bitmap) }
        } else {
            TextView(markerViews.context).apply { text = options.title ?: marker.id }
        }
        markerViews.addView(view.apply {
            tag = marker
            setOnClickListener { markerClickListener?.onMarkerClick(marker) }
        })
        return marker
    }

    fun addPolyline(options: PolylineOptions): Polyline = Polyline(options.points.toList()).also { polylines.add(it) }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target, update.zoom)
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_TERRAIN = 3
    }
}
