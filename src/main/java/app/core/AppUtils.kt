/*
 * Top-level helpers shared by the app's screens, covering version comparison, connectivity and
 * location checks, dialogs, navigation, permissions, keyboard handling, encrypted preferences,
 * Moshi parsing and downloads. Most functions are independent and keep no state. The exception is
 * the click timestamp that isClickAllowed reads and writes, which puts every caller in the process
 * under one throttle window. showNoInternetDialog wires its buttons through setOnSafeClick.
 * downloadImage hands work to DownloadManager and polls it on a worker thread, turning each status
 * into a toast through getDownloadMessage.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import bd.com.dhakacitybusroute.R
import bd.com.dhakacitybusroute.ui.data.AppInfo
import bd.com.dhakacitybusroute.ui.data.BusInfo
import bd.com.dhakacitybusroute.ui.data.GeoLocation
import bd.com.dhakacitybusroute.ui.data.StationInfo

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import timber.log.Timber

import listeners.DialogListener

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

private val keyListenerOne =
    View.OnKeyListener { view, keyCode, event ->
        event.keyCode
        false
    }

private val keyListenerTwo =
    View.OnKeyListener { view, keyCode, event ->
        event.keyCode
        false
    }

/**
 * Does nothing when the fragment has no view or is not attached to an activity; otherwise the
 * fragment's root view supplies the window token for hiding the keyboard.
 */
fun Fragment.hideKeyboardFragment() {
    view?.let {
        activity?.hideKeyboard(it)
    }
}

/**
 * Anything from the first hyphen on is dropped, then both sides are compared part by part as
 * integers, a missing part counting as 0. For example, "2.1.0-rc" against "2.0.5" gives 1 > 0 at
 * the second part, so true, and "1.1.3" against "1.2" is false. A hyphen at index 0 is not cut,
 * and any parse failure returns false.
 */
fun isVersionAtLeast(appVersion: String, systemVersion: String): Boolean {
    // Local copies shadow the parameters so the hyphen suffix can be cut off in place.
    var appVersion = appVersion
    var systemVersion = systemVersion
    val hyphenIndex = appVersion.indexOf("-")
    if (hyphenIndex > 0) {
        appVersion = appVersion.substring(0, hyphenIndex)
    }

    val systemHyphenIndex = systemVersion.indexOf("-")
    if (systemHyphenIndex > 0) {
        systemVersion = systemVersion.substring(0, systemHyphenIndex)
    }
    return try {
        // A non-numeric part such as "beta" makes parseIntOrZero throw, which lands in the catch
        // below and yields false; an empty part, as in "1..2", counts as 0.
        val appParts = appVersion.split(".").map { parseIntOrZero(it) }
        val systemParts = systemVersion.split(".").map { parseIntOrZero(it) }
        // Walks up to the longer length and keeps the first non-zero per-part difference; equal
        // versions produce none and fall back to 0, which counts as at least.
        val difference = (0 until maxOf(appParts.size, systemParts.size))
            .map { appParts.getOrElse(it) { 0 } - systemParts.getOrElse(it) { 0 } }
            .firstOrNull { it != 0 } ?: 0
        difference >= 0
    } catch (exc: Exception) {
        false
    }
}

fun isLocationEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return LocationManagerCompat.isLocationEnabled(locationManager)
}

fun isNetworkAvailable(context: Context?): Boolean {
    context ?: return false
    val mConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val hasCellular: Boolean
    val hasWifi: Boolean
    val hasEthernet: Boolean
    // Below Android Q the NetworkInfo state is used; from Q on, the active network must carry a
    // cellular, Wi-Fi or Ethernet transport, and a network with none of those three gives false.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        val mNetworkInfo = mConnectivityManager.activeNetworkInfo
        return mNetworkInfo != null && mNetworkInfo.isConnected
    } else {
        val mNetwork = mConnectivityManager.activeNetwork
        val mNetworkCapabilities = mConnectivityManager.getNetworkCapabilities(mNetwork)
        // Null capabilities, as when there is no active network, are treated as offline.
        if (mNetworkCapabilities != null) {
            hasCellular = mNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            hasWifi = mNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            hasEthernet = mNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            return false
        }
        if (hasCellular || hasWifi || hasEthernet) return true
        return false
    }
}

/**
 * The dialog ignores back presses and outside touches, and the caller gets the shown dialog back
 * and has to dismiss it, usually from the listener. A null isCancellable throws at the !! check.
 */
fun showNoInternetDialog(
    mContext: Context,
    isCancellable: Boolean? = false,
    noInternetListener: DialogListener? = null
): AppCompatDialog {
    val dialog = AppCompatDialog(mContext, R.style.FullScreenDialogTheme)
    val layoutInflater =
        mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = layoutInflater.inflate(R.layout.layout_no_internet, null)
    dialog.setContentView(view)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    dialog.setCancelable(false)

    val tvRetry = dialog.findViewById<View>(R.id.tv_retry) as TextView
    val tvCancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView

    // With both buttons gone the user has no way to close the dialog, so a non-cancellable one can
    // only be dismissed from code.
    if (isCancellable!!) {
        tvRetry.visibility = View.VISIBLE
        tvCancel.visibility = View.VISIBLE
    } else {
        tvRetry.visibility = View.GONE
        tvCancel.visibility = View.GONE
    }

    // Both buttons only forward to the listener; neither dismisses the dialog itself.
    tvRetry.setOnSafeClick {
        noInternetListener?.onConfirm()
    }

    tvCancel.setOnSafeClick {
        noInternetListener?.onDismiss()
    }

    dialog.show()
    return dialog
}

/**
 * Shared by every caller of isClickAllowed in the process, so one accepted click anywhere starts
 * the window for all; 0 means no click has been accepted yet.
 */
private var lastClickTime: Long = 0
fun isClickAllowed(): Boolean {
    val elapsedTime = SystemClock.elapsedRealtime() - lastClickTime
    // Example with delayMillis 1000: a click accepted at 5000 ms, a call at 5600 sees 600 and is
    // refused without moving the timestamp, and one at 6100 is accepted. The lastClickTime > 0
    // test lets the very first click through.
    if (elapsedTime < AppConfig.delayMillis && lastClickTime > 0) return false // Too frequent click
    lastClickTime = SystemClock.elapsedRealtime()
    return true
}

/**
 * Only an Activity can be judged finished here; any other non-null context, such as the
 * application context, counts as alive.
 */
fun isContextAlive(context: Context?): Boolean {
    if (context == null) return false
    if (context is Activity) {
        if (context.isDestroyed || context.isFinishing) return false
    }
    return true
}

fun Fragment.navigateTo(direction: NavDirections) {
    findNavController().navigate(direction)
}

/**
 * Returns whether the controller actually moved up, false when there was nothing to pop.
 */
fun Fragment.navigateUp(): Boolean = findNavController().navigateUp()

/**
 * The handler receives only the which argument identifying the button; the dialog itself is not
 * passed on.
 */
fun AlertDialog.Builder.addPositiveButton(text: String, handleClick: (Int) -> Unit) {
    setPositiveButton(text) { dialog, which ->
        handleClick(which)
    }
}

fun AlertDialog.Builder.addNegativeButton(text: String, handleClick: () -> Unit) {
    setNegativeButton(text) { _, _ ->
        handleClick()
    }
}

/**
 * The array is spread into the vararg of PermissionRequest.Builder, with this fragment as the
 * request's host.
 */
fun Fragment.createPermissionRequest(requestCode: Int, permission: Array<String>): PermissionRequest {
    val builder = PermissionRequest.Builder(this, requestCode, *permission)
    return builder.build()
}

fun Fragment.requestPermissions(requestCode: Int, permission: Array<String>) {
    EasyPermissions.requestPermissions(createPermissionRequest(requestCode, permission))
}

fun Context.hasPermission(permission: String): Boolean = EasyPermissions.hasPermissions(this, permission)

fun Context.hasPermissions(permission: Array<String>): Boolean =
    EasyPermissions.hasPermissions(this, *permission)

/** Takes the focus from whatever view of the fragment's activity holds it. */
fun Fragment.clearFocus() {
    activity?.currentFocus?.clearFocus()
}

/**
 * Falls back to a fresh, unattached View when nothing has focus, so hideKeyboard always receives a
 * non-null view.
 */
fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Every click goes through SafeClickListener before reaching onSafeClick, and this replaces any
 * click listener set earlier on the view.
 */
fun View.setOnSafeClick(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

/**
 * Each call builds a new MasterKey and preferences instance from the application context. Keys are
 * encrypted with deterministic AES256_SIV, so the same key name always maps to the same stored
 * entry, while values use AES256_GCM.
 */
fun Context.encryptedPreferences(name: String): SharedPreferences {
    val applicationContext = applicationContext
    val masterKeyAlias = MasterKey.Builder(applicationContext)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    return EncryptedSharedPreferences.create(
        applicationContext,
        name,
        masterKeyAlias,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
}

/**
 * builderFunction runs on the builder before create, so titles, messages and buttons added there
 * become part of the dialog; the cancel flags are applied after creation, and the dialog is shown
 * at once.
 */
fun Activity.showDialog(
    isCancelable: Boolean,
    isOutSideCancelable: Boolean,
    builderFunction: AlertDialog.Builder.() -> Unit
) {
    val alertBuilder = AlertDialog.Builder(this, R.style.AlertDialogTheme)

    alertBuilder.builderFunction()

    val alertDialog = alertBuilder.create()
    alertDialog.setCancelable(isCancelable)
    alertDialog.setCanceledOnTouchOutside(isOutSideCancelable)
    alertDialog.show()
}

/**
 * Only the success message carries a location, built from the message, the directory and the file
 * name, so a directory "Download" and "bus.jpg" append "Download/bus.jpg". Unknown status codes
 * fall to the nothing-to-download text.
 */
fun getDownloadMessage(
    activity: Activity,
    finalFileName: String,
    directoryPictures: File,
    status: Int
): String {
    return when (status) {
        DownloadManager.STATUS_PENDING -> activity.getString(R.string.download_pending_message)
        DownloadManager.STATUS_RUNNING -> activity.getString(R.string.downloading_dots)
        DownloadManager.STATUS_PAUSED -> activity.getString(R.string.download_paused_message)
        DownloadManager.STATUS_SUCCESSFUL -> {
            activity.getString(R.string.download_complete_message) +
                    directoryPictures + File.separator + finalFileName
        }
        DownloadManager.STATUS_FAILED -> activity.getString(R.string.download_failed_message)
        else -> activity.getString(R.string.theres_nothing_to_download)
    }
}

/**
 * Returns a View visibility constant. For the listed types the view shows only when pdfFileUrl is
 * not blank, for AppConfig.videoSource only when webUrl is not blank, and any other type gives
 * GONE. The listed types are tested first, so a value matching both takes the pdf rule.
 */
fun Context.getContentType(
    types: String,
    pdfFileUrl: String?,
    webUrl: String?
): Int {
    if (
        types == "app" ||
        types == "web" ||
        types == "facebook" ||
        types == "download" ||
        types == AppConfig.updateTopic ||
        types == "content" ||
        types == "content_html" ||
        types == "external" ||
        types == "news" ||
        types == "sports" ||
        types == "info"
    ) {

        if (!isBlankString(pdfFileUrl)) {
            return View.VISIBLE
        }
        return View.GONE
    } else if (types == AppConfig.videoSource) {

        if (isBlankString(webUrl)) {
            return View.GONE
        }
        return View.VISIBLE
    }
    return View.GONE
}

/**
 * Assigning flags replaces any flags the intent already had instead of adding to them; together
 * they start a fresh task and clear the existing one. The same intent object is returned either
 * way.
 */
fun addNewTaskFlag(isRequired: Boolean, intent: Intent): Intent {
    return if (isRequired) {
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent
    } else {
        intent
    }
}

fun parseDoubleOrZero(numericText: String): Double {
    return if (isBlankString(numericText)) {
        0.0
    } else {
        numericText.toDouble()
    }
}

/**
 * Enqueues the download and returns at once; progress is reported only through toasts from the
 * polling thread.
 */
fun Activity.downloadImage(url: String, finalFileName: String) {
    var downloadMessage: String? = ""
    var lastDownloadMessage = ""

    // Its string form is passed below as the public directory type for the destination.
    val directoryPictures = File(Environment.DIRECTORY_DOWNLOADS)
    if (!directoryPictures.exists()) {
        directoryPictures.mkdirs()
    }
    val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val uri = Uri.parse(url)
    val request = DownloadManager.Request(uri)
    // Downloads may use Wi-Fi or mobile data, but not while roaming.
    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        .setAllowedOverRoaming(false)
        .setTitle(finalFileName)
        .setDescription("")
        .setDestinationInExternalPublicDir(
            directoryPictures.toString(),
            finalFileName
        )
    // The returned id filters the query, so polling sees only this download.
    val downloadCode = downloadManager.enqueue(request)
    val query = DownloadManager.Query().setFilterById(downloadCode)
    // Polling runs off the main thread. It continues through pending, running and paused states
    // and stops after a successful or failed status has been shown, or once the download is
    // removed, for example cancelled from its notification.
    Thread(Runnable {
        var stillDownloading = true
        while (stillDownloading) {
            val cursor = downloadManager.query(query)
            if (!cursor.moveToFirst()) {
                cursor.close()
                break
            }
            // A failed download never turns successful, so polling ends there too
            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                stillDownloading = false
            }
            downloadMessage = getDownloadMessage(
                this,
                finalFileName,
                directoryPictures,
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            )
            /* This is useful to avoid duplicates in toast display*/if (downloadMessage != lastDownloadMessage) {
                // Toast must run on the UI thread, hence runOnUiThread from this worker thread.
                runOnUiThread { Toast.makeText(this, downloadMessage, Toast.LENGTH_SHORT).show() }
                lastDownloadMessage = downloadMessage ?: ""
            }
            cursor.close()
        }
    }).start()
}

/**
 * Null input, malformed JSON, a JSON null and an empty array all give an empty list, with any
 * exception logged through Timber; otherwise the list Moshi produced is returned.
 */
fun Activity.parseBusList(jsonText: String?): List<BusInfo> {
    return try {
        val moshi = Moshi.Builder().build()
        // Generic types are erased at runtime, so Moshi is given the List<BusInfo> element type
        // explicitly.
        val type = Types.newParameterizedType(MutableList::class.java, BusInfo::class.java)

        val adapter = moshi.adapter<MutableList<BusInfo>>(type)
        val dataList: MutableList<BusInfo> = adapter.fromJson(jsonText!!)!!
        if (dataList.size > 0) {
            return dataList
        } else {
            return ArrayList()
        }
    } catch (exc: Exception) {
        Timber.i("exc " + exc.message)
        ArrayList()
    }
}

/**
 * Same flow as parseBusList, producing StationInfo elements with the same empty-list fallbacks.
 */
fun Activity.parseStationList(jsonText: String?): List<StationInfo> {
    return try {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(MutableList::class.java, StationInfo::class.java)

        val adapter = moshi.adapter<MutableList<StationInfo>>(type)
        val dataList: MutableList<StationInfo> = adapter.fromJson(jsonText!!)!!
        if (dataList.size > 0) {
            return dataList
        } else {
            return ArrayList()
        }
    } catch (exc: Exception) {
        Timber.i("exc " + exc.message)
        ArrayList()
    }
}

/**
 * The raw JSON is logged before parsing; null input, invalid JSON or a JSON null all end in the
 * catch and return null.
 */
fun parseAppInfo(jsonText: String?): AppInfo? {
    return try {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(AppInfo::class.java)

        Timber.i("" + jsonText)
        return adapter.fromJson(jsonText!!)!!
    } catch (exc: Exception) {
        Timber.i(exc.message)
        null
    }
}

/**
 * Opens a blocking HTTP connection, so it has to run off the main thread. I/O failures return
 * null, and decodeStream also returns null when the bytes are not a decodable image.
 */
fun fetchBitmap(urlString: String?): Bitmap? {
    return try {
        val url = URL(urlString)
        val connection = url.openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()

        val input = connection.inputStream
        // use closes the stream after decoding, and then the connection is disconnected.
        input.use { BitmapFactory.decodeStream(it) }.also { connection.disconnect() }
    } catch (e: IOException) {
        null
    }
}

/**
 * Only the emptiness test trims. "7" parses to 7, blank text gives 0, and any other non-numeric
 * text throws NumberFormatException.
 */
fun parseIntOrZero(value: String): Int {
    return if (value.trim().isNotEmpty()) value.toInt() else 0
}

fun Context.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(this)
}

/**
 * Delegates to the Context extension using the view's own context.
 */
fun View.getLayoutInflater(): LayoutInflater {
    return context.getLayoutInflater()
}

/**
 * Needs ACCESS_FINE_LOCATION; without it, or when no provider has a cached fix, the default
 * GeoLocation() is returned. Providers are tried in the order GPS, network, passive, and the first
 * non-null fix wins, so a cached GPS fix is preferred over any network fix.
 */
fun Context.getLastKnownGeoLocation(): GeoLocation {

    var locationObject = GeoLocation()

    try {

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return locationObject
        }

        // Get last known location.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        val locationPassive = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)

        if (locationGPS != null) {
            locationObject = GeoLocation(locationGPS.latitude, locationGPS.longitude)
        } else if (locationNetwork != null) {
            locationObject = GeoLocation(locationNetwork.latitude, locationNetwork.longitude)
        } else if (locationPassive != null) {
            locationObject = GeoLocation(locationPassive.latitude, locationPassive.longitude)
        }
    } catch (exc: Exception) {
        // Exceptions are logged and swallowed, and whatever location was set so far is returned.
        Timber.i("exception" + exc.message)
    }
    return locationObject
}

/**
 * Returns 1 or 0 rather than a Boolean. All spaces are removed before the blank check, so "  a b "
 * becomes "ab" and gives 1, while "   " gives 0.
 */
fun hasNonBlankText(text: String?): Int {
    val query = text.trimmedOrEmpty().replace(" ", "")
    return if (isBlankString(query)) {
        0
    } else {
        1
    }
}

/**
 * Branches are tested in order. "pdf" and any unrecognised type both end in the see-details label,
 * and a type equal to AppConfig.updateTopic gets update_app only if no earlier literal matched it.
 */
fun Context.getActionLabel(types: String): String {
    return if (types == "app") {
        resources.getString(R.string.install_app)
    } else if (
        types == "pdf"
        || types == "web"
        || types == "content"
        || types == "content_html"
    ) {
        resources.getString(R.string.see_details)
    } else if (types == "facebook") {
        resources.getString(R.string.connect_facebook)
    } else if (types == "download") {
        resources.getString(R.string.download)
    } else if (types == AppConfig.updateTopic) {
        resources.getString(R.string.update_app)
    } else if (
        types == "news" ||
        types == "sports" ||
        types == "info"
    ) {
        resources.getString(R.string.txt_continue)
    } else if (types == AppConfig.videoSource) {
        resources.getString(R.string.see_video)
    } else {
        resources.getString(R.string.see_details)
    }
}
