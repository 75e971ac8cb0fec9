package app.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.core.isLocationEnabled
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for ACCESS_FINE_LOCATION through the activity's result registry, then for location services
 * to be on. The activity must be a ComponentActivity (every fragment host is).
 */
class PermissionRequester(private val activity: Activity) {

    interface Callback {
        fun onResult(granted: Boolean)
    }

    /**
     * When the permission is not granted, the system dialog is shown; a denial is the answer. With
     * the permission held, the answer is true at once when location is on; otherwise the location
     * settings screen is shown and the answer is whether location is on when the user comes back.
     */
    fun request(callback: Callback) {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            requestLocation(callback)
            return
        }
        launch(ActivityResultContracts.RequestPermission(), permission) { granted ->
            if (granted) requestLocation(callback) else callback.onResult(false)
        }
    }

    private fun requestLocation(callback: Callback) {
        if (isLocationEnabled(activity)) {
            callback.onResult(true)
            return
        }
        launch(ActivityResultContracts.StartActivityForResult(), Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) {
            callback.onResult(isLocationEnabled(activity))
        }
    }

    /**
     * Registered on the registry, not through registerForActivityResult, so a request can start
     * after the activity is created; the registration is dropped after the answer.
     */
    private fun <I, O> launch(contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
        var launcher: ActivityResultLauncher<I>? = null
        launcher = (activity as ComponentActivity).activityResultRegistry.register(
            "app.permission.PermissionRequester#" + nextKey.getAndIncrement(), contract
        ) { result ->
            launcher?.unregister()
            onResult(result)
        }
        launcher.launch(input)
    }

    private companion object {
        // Each request needs its own registry key.
        val nextKey = AtomicInteger()
    }
}
