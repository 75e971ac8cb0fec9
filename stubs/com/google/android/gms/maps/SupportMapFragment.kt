// Stand-in for Google Maps' fragment (see GoogleMap.kt): its view is a list of the markers' labels,
// and getMapAsync hands the map over once the view exists.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val markerViews = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        map = GoogleMap(markerViews)
        return markerViews
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pending.forEach { it.onMapReady(map!!) }
        pending.clear()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        val ready = map
        if (ready != null && view != null) view!!.post { callback.onMapReady(ready) } else pending.add(callback)
    }
}
