package app.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for ACCESS_FINE_LOCATION through the activity's result registry. The activity must be a
 * ComponentActivity (every fragment host is).
 */
class PermissionRequester(private val activity: Activity) {

    interface Callback {
        fun onResult(granted: Boolean)
    }

    /**
     * Answers at once when the permission is already granted. Otherwise the system dialog is
     * shown and the callback gets the user's answer; the registration is dropped after it.
     */
    fun request(callback: Callback) {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true)
            return
        }
        // Registered on the registry, not through registerForActivityResult, so a request can
        // start after the activity is created.
        var launcher: ActivityResultLauncher<String>? = null
        launcher = (activity as ComponentActivity).activityResultRegistry.register(
            "app.permission.PermissionRequester#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            callback.onResult(granted)
        }
        launcher.launch(permission)
    }

    private companion object {
        // Each request needs its own registry key.
        val nextKey = AtomicInteger()
    }
}
