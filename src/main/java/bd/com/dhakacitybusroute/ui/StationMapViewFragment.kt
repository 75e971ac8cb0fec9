package bd.com.dhakacitybusroute.ui

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import bd.com.dhakacitybusroute.R
import app.busroute.map.StationMapViewFragmentBase
import app.core.RotatedViewRenderer
import app.core.AppConfig
import app.core.hasPermission
import app.core.hideKeyboardFragment
import app.core.isClickAllowed
import app.core.navigateUp
import app.core.trimmedOrEmpty
import app.databinding.FragmentStationMapviewBinding
import bd.com.dhakacitybusroute.ui.data.GeoLocation
import utils.ViewUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import options.MapViewMode
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
import app.listener.OnItemSelectedListener

/**
 * Renders a Google Map where bus stations appear as text markers. Supports:
 *  - **ShowAllStation** – plots every station on the map; tapping a marker
 *    picks it as origin or destination
 *  - **ShowOneStation** – focuses on a single station
 *
 * Location permissions are requested on-demand to display the user's current
 * position with the "my-location" blue dot.
 */
class StationMapViewFragment :
    StationMapViewFragmentBase<FragmentStationMapviewBinding>(),
    OnMapReadyCallback,
    PermissionCallbacks {

    /**
     * Assigned only in onMapReady, which arrives asynchronously; any path that reaches the
     * my-location calls before then throws on this uninitialised property.
     */
    private lateinit var mMap: GoogleMap

    /** Requests the location permissions and enables the my-location layer when one is granted. */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { perms -> onPermissionsResult(perms) }

    override fun inflateBinding() = FragmentStationMapviewBinding.inflate(layoutInflater)

    /**
     * Marker tap handler – routes the selected station to either the
     * origin or destination slot depending on the current selection state,
     * then navigates up.
     */
    private val onMarkerClick = GoogleMap.OnMarkerClickListener { marker ->
        if (viewModel.isStartSelection.value!!) {
            viewModel.startStation.value = marker.title
        } else {
            viewModel.endStation.value = marker.title
        }
        navigateUp()
        // Returning true consumes the tap, so the map's default marker handling (info window,
        // camera move) does not run before navigating up.
        true
    }

    /** Back-arrow in the toolbar – returns to previous destination. */
    private val onNavClick = View.OnClickListener {
        navigateUp()
        (hostActivity as MainActivity).countInterstitialShown()
    }

    /** Requests the device location, stores it and enables the my-location layer. */
    private fun requestLocation() {
        getLocation(object : OnItemSelectedListener {
            override fun onItemSelected(item: Any?) {
                viewModel.geoLocation.value = item as GeoLocation
                enableMyLocation()
            }
        })
    }

    /** Checks whether a location permission was granted after the dialog. */
    private fun onPermissionsResult(perms: Map<String, Boolean>) {
        // Fine or coarse location is enough to turn the layer on; a dismissed request grants
        // nothing.
        if (perms.any { it.value }) {
            mMap.isMyLocationEnabled = true
        }
    }

    /** Enables the my-location layer, requesting the location permissions when missing. */
    private fun enableMyLocation() {
        val ctx = requireContext()
        // Only fine location is checked, so a coarse-only grant leads to another request.
        if (ctx.hasPermission(ACCESS_FINE_LOCATION)) {
            mMap.isMyLocationEnabled = true
        } else {
            permissionLauncher.launch(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        ViewUtils.hide(binding.fragmentContainer)

        // mapViewMode must be set before this screen opens, or !! throws.
        logEvent(viewModel.mapViewMode.value!!.name, "", "")

        viewModel.isLoading.value = false
        hideKeyboardFragment()

        binding.toolbar.title = viewModel.mapTitle.value
        binding.toolbar.setNavigationOnClickListener(onNavClick)
        hideKeyboardFragment()

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (hostActivity as MainActivity).countInterstitialShown()
                hideKeyboardFragment()
                navigateUp()
            }
        }
        // Tied to the view lifecycle, so the callback is removed when this view is destroyed and
        // does not affect back presses on other screens.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, callback)

        initMap()
        // Set right after the async map request, before onMapReady has actually run.
        viewModel.mapReady.value = true
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
        mMap.isTrafficEnabled = true
        preferences.InterstitialLoadConter = preferences.InterstitialLoadConter + 1

        when (viewModel.mapViewMode.value!!) {

            // ── Single station ──────────────────────────────────────
            // Render the selected station as a text marker and move
            // the camera to it.
            MapViewMode.ShowOneStation -> try {
                val station = viewModel.selectedStation.value!!
                val latLng = LatLng(
                    station.latitude!!.toDouble(),
                    station.longitude!!.toDouble()
                )

                val renderer = RotatedViewRenderer(hostActivity).apply {
                    applyTint(ContextCompat.getColor(hostActivity!!, R.color.primaryColor))
                    setTextStyle(R.style.appDescription)
                }
                // English names are shown when ads are enabled, and Bangla names otherwise.
                val label = if (AppConfig.isEnglish) station.stationNameEn
                else station.stationNameBn
                val bitmap = renderer.renderText(label.trimmedOrEmpty())

                mMap.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                )

                // Zoom 15 for a single station, tighter than the 14 used for the all-stations
                // view.
                val camUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15f)
                mMap.moveCamera(camUpdate)
                enableMyLocation()
            } catch (e: Exception) {
                // Missing or malformed station data stops the marker setup.
            }

            // ── All stations ────────────────────────────────────────
            // Plot every station in the catalogue, then centre the camera
            // on the middle station of the list.
            MapViewMode.ShowAllStation -> try {
                val coordinates = mutableListOf<LatLng>()

                // With no stored stations there are no markers, no camera move and no tap handler,
                // but my-location is still enabled below.
                if (preferences.stationInfos != null) {
                    for (station in preferences.stationInfos!!) {
                        // A null or non-numeric coordinate throws here and ends the whole loop:
                        // markers already added stay, and later stations are skipped.
                        val lat = station.latitude!!.toDouble()
                        val lng = station.longitude!!.toDouble()
                        coordinates.add(LatLng(lat, lng))

                        val renderer = RotatedViewRenderer(hostActivity).apply {
                            applyTint(ContextCompat.getColor(hostActivity!!, R.color.primaryColor))
                            setTextStyle(R.style.appDescription)
                        }
                        val label = if (AppConfig.isEnglish) station.stationNameEn
                        else station.stationNameBn
                        val bitmap = renderer.renderText(label.trimmedOrEmpty())

                        mMap.addMarker(
                            MarkerOptions()
                                .position(LatLng(lat, lng))
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                .title(label)
                        )
                    }

                    // Focus camera on the midpoint station.
                    val mid = preferences.stationInfos!![preferences.stationInfos!!.size / 2]
                    // The middle element is size / 2. For 7 stations that is index 3, and for 6 it
                    // is also index 3. An empty list throws inside the try, which skips both the
                    // camera move and the marker listener.
                    val startLat = mid.latitude!!.toDouble()
                    val startLng = mid.longitude!!.toDouble()
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(startLat, startLng),
                            14f
                        )
                    )

                    // Set only after every marker and the camera move succeed. An earlier
                    // exception leaves marker taps with the default map behaviour.
                    mMap.setOnMarkerClickListener(onMarkerClick)
                }

                enableMyLocation()
            } catch (e: Exception) {
                // Missing or malformed station data stops the marker setup.
            }

            else -> {}
        }
    }

    private fun initMap() {
        setupMap()
    }

    private fun setupMap() {
        val fragment = childFragmentManager.findFragmentById(R.id.map)
        (fragment as SupportMapFragment).getMapAsync(this)
    }

    private fun requestLocationIfGranted() {
        // Location is requested only when isClickAllowed passes.
        if (isClickAllowed()) {
            requestLocation()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Any denial sends the user to the app settings dialog.
        AppSettingsDialog.Builder(this).build().show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked.
        if (requestCode == 11 &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationIfGranted()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        requestLocationIfGranted()
    }
}
