/*
 * Base fragment for data-bound screens that creates its binding in onCreate, hands an optional
 * toolbar to the host in onCreateView, and shares an activity-scoped MoreViewModel. Its
 * getLocation either starts a LocationTracker or requests permission. Tracker updates are posted
 * to the UI thread, filtered for zero coordinates, stored in viewModel.geoLocation, and the first
 * accepted one goes to a listener. The host context must be a ToolbarHost; it is captured in
 * onAttach, used during toolbar setup and dropped in onDetach, while the tracker started last is
 * stopped when the view is destroyed.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import bd.com.dhakacitybusroute.App
import bd.com.dhakacitybusroute.BuildConfig
import bd.com.dhakacitybusroute.ui.data.GeoLocation
import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel
import app.core.LocaleHelper
import app.core.LocationCallback
import app.core.LocationTracker
import app.core.getLastKnownGeoLocation
import app.core.isLocationEnabled
import app.inject.StringIds
import app.prefs.AppSettings
import app.permission.PermissionRequester
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import app.logging.Logger
import app.locale.LocaleContextFactory
import app.listener.OnItemSelectedListener

abstract class BaseFragment<VBinding : ViewDataBinding> : Fragment() {
    /**
     * Captured in onCreateView and not cleared in this class, so hostActivity is null until the
     * first view is created.
     */
    private var fragmentActivity: Activity? = null

    private var toolbar: Toolbar? = null

    /** The tracker that getLocation started last. */
    private var locationTracker: LocationTracker? = null

    /**
     * Not assigned in this class; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: AppSettings
    protected lateinit var binding: VBinding

    protected abstract fun inflateBinding(): VBinding

    val viewModel: MoreViewModel by createViewModelLazy(
        MoreViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Subclasses enable toolbar setup by overriding both this and getToolbarId; with the defaults
     * (false, 0), setupToolbar does nothing.
     */
    protected open fun hasToolbar(): Boolean {
        return false
    }

    protected open fun getToolbarId(): Int {
        return 0
    }

    /**
     * Called after the binding root exists and before the view is returned, so the host receives
     * the toolbar on every onCreateView.
     */
    private fun setupToolbar(view: View) {
        val toolbarId = getToolbarId()
        if (hasToolbar() && toolbarId != 0) {
            // A missing toolbar view is skipped silently, and toolbarHost is not called.
            val toolbar = view.findViewById<Toolbar>(getToolbarId()) ?: return
            this.toolbar = toolbar
            toolbarHost?.attachToolbar(toolbar)
        }
    }

    val hostActivity: Activity?
        get() = fragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding belongs to the fragment instance, not to one view; a recreated view reuses
        // the same root.
        binding = inflateBinding()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Stored so that hostActivity and getLocation can reach the activity without calling
        // requireActivity.
        fragmentActivity = requireActivity()
        Logger.instance.info("BaseFragment-> onCreateView Called")

        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root

        setupToolbar(view)

        // logEvent relies on this assignment; calling it before the first onCreateView throws for
        // the uninitialized lateinit.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the toolbar reference keeps the fragment from holding a view that has been
        // destroyed.
        toolbar = null
        // A tracker still waiting for its first accepted update stops with the view.
        locationTracker?.stop()
    }


    private var toolbarHost: ToolbarHost? = null

    override fun onDetach() {
        super.onDetach()

        App.isActive = false
        toolbarHost = null
    }

    override fun onResume() {
        super.onResume()
        // isActive is true while resumed and reset to false on detach.
        App.isActive = true;
    }



    /**
     * Handles the permission answer for one getLocation call. The first grant, while the counter
     * is 0, increments it and calls getLocation again. A denial, or a grant with the counter above
     * 0, hides aboutVisible and shows a short toast.
     */
    inner class PermissionResultCallback(private var count: Ref.IntRef, private val locationListener: OnItemSelectedListener):PermissionRequester.Callback {
        override fun onResult(granted: Boolean) {
            if (granted) {
                // Retry the location request only once after the permission is granted
                if (count.element == 0) {
                    count.element++
                    getLocation(locationListener)
                    return
                }
            }
            viewModel.aboutVisible.value = false;
            Toast.makeText(hostActivity, hostActivity!!.resources.getString(StringIds.locationPermissionDenied), Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * When location is enabled, this starts a tracker; otherwise it asks for permission. If
     * isLocationSuccess is true, updates only refresh viewModel.geoLocation, never reach
     * locationListener, and stop the tracker only with the view. Null throws on the first accepted
     * update.
     */
    fun getLocation(
        locationListener: OnItemSelectedListener,
        isLocationSuccess: Boolean? = false,
    ) {
        // A new counter is created on each call. In the tracker branch it counts rejected zero
        // readings; in the permission branch it limits the retry.
        val count = Ref.IntRef()
        // Check if location services are enabled
        val activity = fragmentActivity!!
        if (isLocationEnabled(activity)) {
            try {
                // Only the first accepted location is delivered to the listener
                var isSuccess: Boolean? = isLocationSuccess

                // Create a LocationTracker instance

                val locationService : LocationTracker = LocationTracker(requireContext());
                // Only the latest tracker is kept, so a later call replaces this reference and
                // onDestroyView stops only that one.
                locationTracker = locationService

                // Start tracking location
                locationService.start()

                // Set listener for location updates
                locationService.setListener(object : LocationCallback {
                    override fun onLocationFound(location: Location) {
                        // Posted to the UI thread because LiveData.setValue must run on the main
                        // thread.
                        hostActivity!!.runOnUiThread { onNewUpdate(location) }

                    }

                    private fun onNewUpdate(location: Location) {
                        Logger.instance.debug("onNewLocationUpdate" + count.element + "  " + isSuccess + location)

                        // A reading is dropped, and the counter incremented, when both coordinates
                        // are 0.0. It is also dropped when latitude is 0.0, nothing has been
                        // dropped yet, and it equals the stored geoLocation. For example, a first
                        // (0.0, 0.0) sets the counter to 1 and is ignored, so a later (0.0, 90.4)
                        // is accepted even if it matches; any nonzero latitude is always accepted.
                        if (location.latitude == 0.0) {
                            if (location.longitude == 0.0) {
                                count.element++
                                return
                            }
                            if (count.element <= 0) {
                                if (viewModel.geoLocation.getValue()!!.lat == location.latitude) {
                                    if (viewModel.geoLocation.getValue()!!.long == location.longitude) {
                                        count.element++
                                        return
                                    }
                                }
                            }
                        }
                        // Every accepted reading refreshes geoLocation, but only the first one,
                        // while isSuccess is false, reaches the listener and stops the tracker.
                        viewModel.geoLocation.setValue(GeoLocation(location.latitude, location.longitude))
                        if (!isSuccess!!) {
                            isSuccess = true
                            locationListener.onItemSelected(viewModel.geoLocation.getValue())

                            //stop location updates
                            locationService.stop()
                        }
                    }

                    // Lost-location callbacks go through the same filter and delivery as found
                    // ones; a null location is ignored.
                    override fun onLocationLost(location: Location?) {
                        if (location != null) {
                            hostActivity!!.runOnUiThread { onUpdate(location) }

                        }

                    }

                    private fun onUpdate(location: Location) {
                        Logger.instance.debug("onLocationUpdate" + count.element + "  " + isSuccess + location)

                        if (location.latitude == 0.0) {
                            if (location.longitude == 0.0) {
                                count.element++
                                return
                            }
                            if (count.element <= 0) {
                                if (viewModel.geoLocation.getValue()!!.lat == location.latitude) {
                                    if (viewModel.geoLocation.getValue()!!.long == location.longitude) {
                                        count.element++
                                        return
                                    }
                                }
                            }
                        }
                        viewModel.geoLocation.setValue(GeoLocation(location.latitude, location.longitude))
                        if (!isSuccess!!) {
                            isSuccess = true
                            locationListener.onItemSelected(viewModel.geoLocation.getValue())

                            //stop location updates
                            locationService.stop()
                        }
                    }

                })


            } catch (e: Exception) {
                // If creating, starting or registering the tracker throws, the last known location
                // is used instead.
                Logger.instance.debug("Exception" + e.message)
                val currentLocation =  requireActivity().getLastKnownGeoLocation()

                if (currentLocation != null) {
                    viewModel.geoLocation.setValue(currentLocation)
                    Logger.instance.debug("Exception" + viewModel.geoLocation.getValue())
                    // A (0.0, 0.0) fallback is still stored in geoLocation but is not passed to
                    // the listener.
                    if (viewModel.geoLocation.getValue()!!.lat == 0.0) {
                        if (viewModel.geoLocation.getValue()!!.long == 0.0) {

                            return
                        }
                    }

                    locationListener.onItemSelected(viewModel.geoLocation.getValue())
                }
            }
        } else {
            // Reached whenever isLocationEnabled returns false; the callback carries this call's
            // counter, so a grant leads to one more getLocation call.
            PermissionRequester(fragmentActivity!!).request(PermissionResultCallback(count,locationListener))

        }
    }

    fun logEvent(title: String, paramName: String, value: String) {
        // Events are sent only when the build type name does not contain "debug", as in a release
        // build.
        if (!BuildConfig.BUILD_TYPE.contains("debug")) {
            val analyticsBundle = Bundle()
            analyticsBundle.putString(paramName, value)
            mFirebaseAnalytics.logEvent(title, analyticsBundle)

        }
    }

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics


    override fun onAttach(newBase: Context) {
        // The host context must implement ToolbarHost, or this cast throws ClassCastException. The
        // host is set before super.onAttach and cleared in onDetach.
        toolbarHost = newBase as ToolbarHost
        // The context given to super is wrapped first by LocaleContextFactory and then by the
        // saved-language wrapper.
        super.onAttach(
            LocaleHelper.wrapWithSavedLanguage(
                LocaleContextFactory().wrap(newBase)
            )
        )

        Logger.instance.info("BaseFragment-> onAttach Called ")

    }
}
