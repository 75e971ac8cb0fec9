/*
 * Shows one bus's route on a map. The map fragment loads asynchronously, and onMapReady then puts
 * a text marker on each station, joins the stations with a polyline, centres the camera on the
 * middle station and asks for location access. A granted location permission from the launcher
 * only turns on the my-location layer. The EasyPermissions and onRequestPermissionsResult paths go
 * through checkLocationAndFetch, which stores the device location in the view model and asks for
 * access again. mMap is set only in onMapReady, so every method that touches it must run after the
 * map is ready.
 */
package app.busroute.map

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import bd.com.dhakacitybusroute.ui.data.GeoLocation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import app.core.AppConfig
import app.core.RotatedViewRenderer
import app.core.hasPermission
import app.core.hideKeyboardFragment
import app.core.isClickAllowed
import app.core.trimmedOrEmpty
import app.databinding.FragmentMapviewBinding
import utils.ViewUtils
import app.listener.OnItemSelectedListener
import app.logging.Logger
import options.MapViewMode
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.AppSettingsDialog
import app.inject.ColorIds
import app.inject.StringIds
import app.inject.ViewIds

class RouteMapFragment : RouteMapFragmentBase<FragmentMapviewBinding>(), OnMapReadyCallback,
    EasyPermissions.PermissionCallbacks {
    /**
     * Reading this before onMapReady has assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var mMap: GoogleMap
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            onPermissionsResult(permissions)
        }

    /**
     * Only the fine permission is checked here, so with just coarse access granted this launches
     * the request again instead of enabling the layer.
     */
    private fun requestLocation() {
        val context = requireContext()
        if (context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mMap.isMyLocationEnabled = true
        } else {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    private fun checkLocationAndFetch() {
        if (isClickAllowed())
            fetchDeviceLocation()
    }

    /**
     * Fine or coarse location is enough. A dismissed request gives an empty map, which grants
     * nothing.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        val anyGranted = permissions.values.any { it }
        if (anyGranted) {
            mMap.isMyLocationEnabled = true
        }
    }

    override fun inflateBinding() = FragmentMapviewBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@RouteMapFragment.viewModel
            ViewUtils.applyWindowInsets(rootLayout)
            // mapViewMode must already hold a value, or the !! throws.
            logEvent(this@RouteMapFragment.viewModel.mapViewMode.value!!.name, "", "")
            this@RouteMapFragment.viewModel.isLoading.value = false
            hideKeyboardFragment()
            initMap()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
        mMap.isBuildingsEnabled = true
        // Incremented once for every onMapReady call, including each time the map is recreated.
        preferences.InterstitialLoadConter = preferences.InterstitialLoadConter+1
        // Only ShowOneBusRoutes draws anything; other modes leave a terrain map with no markers,
        // line or camera move.
        when (viewModel.mapViewMode.value!!) {
            MapViewMode.ShowOneBusRoutes -> {
                try {
                    val points = ArrayList<LatLng>()
                    // With null busRoutes nothing is drawn, the camera stays put and location is
                    // never requested.
                    if (viewModel.selectedBus.value!!.busRoutes != null) {
                        viewModel.selectedBus.value!!.busRoutes!!.forEach {
                            val point = LatLng(it!!.latitude!!.toDouble(), it.longitude!!.toDouble())
                            // The point is added before the marker is rendered, so a station whose
                            // label fails still appears on the polyline.
                            points.add(point)
                            try {
                                val renderer = RotatedViewRenderer(hostActivity).apply {
                                    applyTint(ContextCompat.getColor(hostActivity!!,
                                        ColorIds.primaryColor))
                                    setTextStyle(StringIds.appDescriptionRes)
                                }
                                // Uses stationNameEn when AppConfig.isEnglish is true,
                                // otherwise stationNameBn.
                                val bitmap = renderer.renderText(if (AppConfig.isEnglish) it.stationNameEn.trimmedOrEmpty() else it.stationNameBn.trimmedOrEmpty())
                                val markerOptions = MarkerOptions().position(LatLng(it.latitude!!.toDouble(),  it.longitude!!.toDouble())).icon(
                                    BitmapDescriptorFactory.fromBitmap(bitmap)
                                )
                                mMap.addMarker(markerOptions)
                            } catch (e: Exception) {
                                Logger.error( e.message + "exc")
                            }
                        }
                        val polyLine = PolylineOptions().addAll(points).width(8f).color(
                            ContextCompat.getColor(
                                requireContext(), ColorIds.accentColor
                            )
                        ).geodesic(true)
                        mMap.addPolyline(polyLine)
                        // Uses integer division, so 7 stations give index 3, the fourth station,
                        // and 1 station gives index 0. An empty list throws here after the empty
                        // polyline is added, so the camera never moves.
                        val midPoint = viewModel.selectedBus.value!!.busRoutes!![viewModel.selectedBus.value!!.busRoutes!!.size / 2]!!
                        val cam = CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                midPoint.latitude!!.toDouble(),
                                midPoint.longitude!!.toDouble()
                            ), 12f
                        )
                        mMap.moveCamera(cam)
                        requestLocation()
                    }
                } catch (e: Exception) {
                }
            }
            else -> {}
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        Logger.debug("Denied...")
        // Opens the app settings screen so the user can grant the permission there.
        AppSettingsDialog.Builder(this).build().show()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        checkLocationAndFetch()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only on request code 11, and only the first grant result is checked.
        if (requestCode == 11 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkLocationAndFetch()
        }
    }

    fun initMap() {
        loadMapFragment()
    }

    fun loadMapFragment() {
        // The cast throws if ViewIds.mapFragment does not hold a SupportMapFragment; getMapAsync
        // later calls onMapReady on this fragment.
        val mapFragment = childFragmentManager.findFragmentById(ViewIds.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    fun fetchDeviceLocation() {
        getLocation(object : OnItemSelectedListener {
            override fun onItemSelected(item: Any?) {
                // The cast throws if the item is null or not a GeoLocation, and requestLocation
                // then runs only after a location has been stored.
                viewModel.geoLocation.value = item as GeoLocation
                requestLocation()
            }
        })
    }

}
