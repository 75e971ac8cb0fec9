/*
 * Runs the splash startup sequence. It sets the locale and reads optional push fields from the
 * launching intent. It then either fetches the app_info node from Firebase Realtime Database or
 * goes straight to the update check. After app_info is stored, the station and bus lists are each
 * downloaded only when their stored version differs from the server's or the cache is too small,
 * and the chain runs station, then bus, then update check, then MainActivity through single-value
 * listeners. When a step needs the network while offline, it shows a no-internet dialog and parks
 * its retry in dialogListener, which the network observer in onCreate runs; preferences is the
 * state every step reads and writes.
 */
package bd.com.dhakacitybusroute.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.core.AppConfig
import app.core.NetworkStatusLiveData
import app.core.addNegativeButton
import app.core.addNewTaskFlag
import app.core.addPositiveButton
import app.core.showNoInternetDialog
import app.core.isBlankString
import app.core.isNetworkAvailable
import app.core.isVersionAtLeast
import app.core.parseAppInfo
import app.core.parseBusList
import app.core.parseStationList
import app.core.showDialog
import app.databinding.ActivityPlashScreenBinding
import androidx.appcompat.app.AppCompatDialog
import listeners.DialogListener
import app.locale.LocaleManager
import app.logging.Logger
import app.prefs.AppSettings
import app.prefs.PrefsHelper
import app.inject.DrawableIds
import app.inject.ThemeIds
import bd.com.dhakacitybusroute.ui.data.ForceUpdate
import bd.com.dhakacitybusroute.ui.data.PushData
import bd.com.dhakacitybusroute.ui.viewmodel.SplashViewModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Each step ends by calling the next, so the order of preferences writes matters: the live
 * versions that later checks compare against are written by fetchAppInfo before any load step
 * runs.
 */
class PlashActivity : HiltSplashActivityBase() {

    @Inject lateinit var preferences: AppSettings
    private val viewModel: SplashViewModel by viewModels()
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var database: FirebaseDatabase? = null
    private var appInfoRef: DatabaseReference? = null
    /**
     * Filled only by fetchAppInfo. When the push path or the cached offline path reaches
     * checkForceUpdate without a fetch, this is still the empty list, so the forced dialog cannot
     * be chosen there.
     */
    var forceUpdateList: List<ForceUpdate?> = ArrayList()
    /**
     * Stays null when the launching intent carries no usable dataType, which is what decides
     * between the normal and the push startup path.
     */
    private var pushData: PushData? = null
    /**
     * Retry action for the no-internet dialog. showProgressDialog replaces it on each call, so
     * only the latest waiting step is retried.
     */
    var dialogListener: DialogListener? = null
    /**
     * Created by showProgressDialog and reused while it is showing; the network observer dismisses
     * it.
     */
    var progressDialog: AppCompatDialog? = null

	private val binding get() = requireBinding() as ActivityPlashScreenBinding

	override fun createViewBinding() = ActivityPlashScreenBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.rootLayout)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.rootLayout.viewTreeObserver.addOnDrawListener { }
        }

        // Called from onCreate, which is already on the main thread, runOnUiThread runs the block
        // at once, so the locale is set before the rest of onCreate.
        this.runOnUiThread {
            changeLocale()
        }

        viewModel.splashVisible.value = true

        // Each extra is copied only when present. landing_position uses !!, so when it is missing
        // the exception goes to the empty catch: title through video_id stay copied and
        // isShowPopup is left unset.
        try {
            pushData = PushData()
            intent.getStringExtra("title")?.let { pushData!!.title = it }
            intent.getStringExtra("body")?.let { pushData!!.body = it }
            intent.getStringExtra("image")?.let { pushData!!.imageUrl = it }
            intent.getStringExtra("url")?.let { pushData!!.url = it }
            intent.getStringExtra("data_type")?.let { pushData!!.dataType = it }
            intent.getStringExtra("video_id")?.let { pushData!!.videoId = it }
            pushData!!.landingPosition = intent.getStringExtra("landing_position")!!
            pushData!!.isShowPopup = intent.getStringExtra("is_show_popup")
        } catch (ignored: Exception) {
        }

        // If dataType is still blank after copying, the push payload is dropped and startup takes
        // the normal path.
        if (isBlankString(pushData!!.dataType)) pushData = null
        val networkStatusLiveData = NetworkStatusLiveData(this)
        // Runs on every network status emission, whatever its value. If the no-internet dialog is
        // showing, it is closed and the parked retry runs; otherwise the emission is ignored.
        networkStatusLiveData.observe(this) {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog?.dismiss()
                dialogListener?.onConfirm()
            }
        }
        logEvent("PlashScreen", "", "")
        // Without push data, the version and app_info checks run first. With push data, the
        // payload is stored in preferences and the update check runs at once on the stored
        // preferences, without fetching app_info.
        if (pushData == null) {
            checkVersionOnStart()
        } else {
            preferences.pushDataInfo = pushData
            checkForceUpdate(false)
        }

        // This observer only logs each change of splashVisible.
        viewModel.splashVisible.observe(this, Observer {
            Logger.i("loading$it")
        })

    }

    private fun changeLocale() {
        try {
            val language = preferences.language
			// A blank or fallback language is stored as the fallback. Any other stored value is
			// replaced with AppConfig.defaultLanguage.
			if (isBlankString(language) || (!isBlankString(language) && language == AppConfig.fallbackLanguage)) {
                preferences.language = AppConfig.fallbackLanguage
                LocaleManager.setLocale(Locale(AppConfig.fallbackLanguage))
            } else {
                preferences.language = AppConfig.defaultLanguage
                LocaleManager.setLocale(Locale(AppConfig.defaultLanguage))
            }
        } catch (e: Exception) {
            Logger.i("exception"+e.message)
        }
    }


    /**
     * Tries the market: URI first. If no activity handles it, the https store page is opened
     * instead, and any other failure is only logged.
     */
    private fun openAppMarket() {
        logEvent("app_update", "", "")
        try {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + this.packageName)
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)
                    )
                )
            }
        } catch (e: Exception) {
            Logger.i("Exception"+e.message)
        }
    }

    /**
     * Online, app_info is always fetched again. Offline, the update check may run on cached
     * preferences, and any exception also falls back to checkForceUpdate(false).
     */
    private fun checkVersionOnStart() {
        try {
            if (isNetworkAvailable(this@PlashActivity)) {
                fetchAppInfo()
            } else {
                // fetchAppInfo writes "1.1.3" into AppVersionName. Offline, a blank or different
                // value means no fetch has run for this version yet, so the splash waits for the
                // network instead of continuing.
                if (isBlankString(preferences.AppVersionName) || preferences.AppVersionName != "1.1.3" ) {
                    if (!isFinishing) {
                        // onConfirm is called by the network observer after it dismisses the
                        // dialog, so the fetch is retried once the network status changes.
                        showProgressDialog(object : DialogListener {
                            override fun onConfirm() {
                                fetchAppInfo()
                            }
                            override fun onDismiss() {
                            }
                        })
                    }
                } else {
                    checkForceUpdate(false)
                }
            }
        } catch (e: Exception) {
            Logger.i("Exception 7")
            checkForceUpdate(false)
        }
    }

    /**
     * Runs after app_info is stored, so dbStationLive holds the server's station version. Example:
     * with dbStationLive 5, dbStation 5 and 11 cached stations, the download is skipped; with
     * dbStation 4, the stations reload.
     */
    private fun navigateAfterPreload() {
        val isNetworkAvailable = isNetworkAvailable(currentActivity())
        if (isNetworkAvailable) {
            // Station download is skipped only when the stored stations' version (dbStation) is the
            // server's (dbStationLive) and more than 10 entries are cached. Exactly 10 still counts
            // as missing.
            if (preferences.dbStationLive == preferences.dbStation && preferences.stationInfos.size > 10) {
                checkLocalDataThenLoad()
            } else {
                startStationInfoLoad()
            }
        } else {
            // Decide if offline data will be used
            if (preferences.dbStationLive == preferences.dbStation && preferences.stationInfos.size > 10) {
                checkLocalDataThenLoad()
            } else {
                // Offline without usable stations, the station download is parked until the
                // network observer fires.
                showProgressDialog(
                    object : DialogListener {
                        override fun onConfirm() {
                            startStationInfoLoad()
                        }
                        override fun onDismiss() {}
                    }
                )
            }
        }
    }

    /**
     * Not cancelable, and its only button opens the store, so no choice in this dialog leads on to
     * MainActivity.
     */
    private fun showForceUpdateDialog() {
        if (!isFinishing) {
            showDialog(false, false) {
                setTitle(resources.getString(ThemeIds.update_title))
                setMessage(resources.getString(ThemeIds.force_update_message))
                setIcon(DrawableIds.update_icon)
                addNegativeButton(getString(ThemeIds.ok)) {
                    openAppMarket()
                }
                setCancelable(false)
            }
        }
    }

    /**
     * isUpdated is passed through unchanged, so choosing later keeps the delay the caller would
     * have used.
     */
    private fun showUpdateDialog(isUpdated: Boolean?) {
        if (!isFinishing) {
            showDialog(false, false) {
                setTitle(resources.getString(ThemeIds.update_title))
                setMessage(resources.getString(ThemeIds.update_message))
                setIcon(DrawableIds.update_icon)
                addNegativeButton(getString(ThemeIds.ok)) {
                    openAppMarket()
                }
                addPositiveButton(getString(ThemeIds.later)) {
                    launchMainDelayed(isUpdated)
                }
            }
        }
    }

    /**
     * Ends the load chain with onDataLoaded(true), which selects the 300 ms launch delay.
     */
    fun startBusInfoLoad() {
        this@PlashActivity.runOnUiThread {
            database = Firebase.database
            val myRef = database?.getReference("bus_info")
            // Reads the current node value once, so a later change on the server does not repeat
            // the parse, store and navigation.
            myRef?.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {}
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        // A null snapshot value throws at !! and is caught together with parse
                        // errors.
                        val value = dataSnapshot.value!!
                        val busInfos = parseBusList(value.toString())
                        preferences.busInfos = busInfos
                        // The stored buses now have the server's bus version (dbBusLive, from
                        // app_info), which is recorded as their version (dbBus).
                        preferences.dbBus = preferences.dbBusLive
                        onDataLoaded(true)
                    } catch (e: Exception) {
                        Logger.i("exception 5"+e.message)
                    }
                }
            })
        }
    }

    /**
     * Always followed by checkLocalDataThenLoad, so bus data is checked only after the stations
     * have been stored.
     */
    fun startStationInfoLoad() {
        runOnUiThread {
            database = Firebase.database
            val myRef = database?.getReference("station_info")
            myRef?.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {}
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        val value = dataSnapshot.value!!
                        preferences.stationInfos = parseStationList(value.toString())
                        // Records the station version from app_info (stationInfoVersion, stored in
                        // dbStationLive) before moving on to bus data.
                        preferences.dbStation = preferences.dbStationLive
                        checkLocalDataThenLoad()
                    } catch (e: Exception) {
                        Logger.i("exception 3"+e.message)
                    }
                }
            })
        }
    }

    fun checkLocalDataThenLoad() {
        // Use the cached bus data when its version matches
        if (!isNetworkAvailable(this)) {
            // Cached busInfos is reused only when its version (dbBus) is the server's (dbBusLive)
            // and the list is non-empty. Offline without a usable cache, the splash waits for the
            // network.
            if (preferences.dbBusLive == preferences.dbBus && preferences.busInfos.size > 0) {
                onDataLoaded(false)
            } else {
                showProgressDialog(
                    object : DialogListener {
                        override fun onConfirm() {
                            startBusInfoLoad()
                        }
                        override fun onDismiss() {}
                    }
                )
            }
        } else {
            // Online with a usable cache, the bus download is skipped. Example: with dbBusLive 3
            // and dbBus 2, the buses are downloaded again even if 500 are cached.
            if (preferences.dbBusLive == preferences.dbBus && preferences.busInfos.size > 0) {
                onDataLoaded(false)
            } else {
                startBusInfoLoad()
            }
        }
    }

    /**
     * isUpdatedFromFirebase only selects the launch delay further down the chain.
     */
    fun checkForceUpdate(isUpdatedFromFirebase: Boolean?) {
        try {
            // shouldUpdate is true when isVersionAtLeast rejects 1.1.3 against latestVersion,
            // which comes from app_info.
            val shouldUpdate = !isVersionAtLeast("1.1.3", preferences.latestVersion);
            if (shouldUpdate) {
                // splashVisible is set true in onCreate and false here and in navigateToMain, and
                // each change is logged by the observer.
                viewModel.splashVisible.value = false;
                // An entry matches only when its trimmed versionName equals 1.1.3 exactly, and a
                // null entry or null versionName gives false. Example: [" 1.1.3 ", "1.1.0"]
                // matches through the first entry.
                val filteredForces = forceUpdateList.filter { force ->
					force?.versionName?.trim().equals("1.1.3")
                }
                if (!filteredForces.isNullOrEmpty()) {
                    showForceUpdateDialog();
                } else {
                    showUpdateDialog(isUpdatedFromFirebase);
                }
            } else {
                launchMainDelayed(isUpdatedFromFirebase);
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * Posts to the main looper with a 300 ms delay after a Firebase bus load and 200 ms otherwise.
     * The !! throws on null, and the callers shown pass true or false.
     */
    fun launchMainDelayed(isUpdatedFromFirebase: Boolean?) {
        Handler(Looper.getMainLooper()).postDelayed({
            navigateToMain()
        }, if (isUpdatedFromFirebase!!) 300L else 200L)
    }

    private fun navigateToMain() {
        // Sets the splash state to hidden before MainActivity is started.
        viewModel.splashVisible.value = false
        val intent = Intent(this, MainActivity::class.java)
        startActivity(addNewTaskFlag(true, intent))
    }

    /**
     * Both load paths end here; true means the bus data was just downloaded.
     */
    fun onDataLoaded(isDataLoadedFromFirebase: Boolean?) {
        checkForceUpdate(isDataLoadedFromFirebase)
    }

    // Helper method to show a progress dialog
    fun showProgressDialog(listener: DialogListener) {
        currentActivity()
        // The listener is stored even when a dialog is already showing, so the newest retry
        // replaces an older one and a single dialog serves both.
        dialogListener = listener
        if (progressDialog == null || !progressDialog!!.isShowing) {
            // currentActivity()!! throws if no current activity is available.
            progressDialog = showNoInternetDialog(currentActivity()!!, false)
        }
    }

    // Fetch app configuration from Firebase and update app accordingly
    fun fetchAppInfo() {
        database = Firebase.database
        appInfoRef = database?.getReference("app_info")
        // Single read of app_info. If parseAppInfo returns null, nothing further is called.
        appInfoRef?.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val value = dataSnapshot.value!!
                val appInfo = parseAppInfo(value.toString())
                if (appInfo != null) {
                    // Each !! throws on a missing field. The catch logs the error, fields written
                    // before the throw keep their new values, later ones keep their old values,
                    // and navigateAfterPreload still runs.
                    try {
                        // Lists stored by another app version are dropped, so they load again.
                        if (preferences.AppVersionName != "1.1.3") {
                            preferences.busInfos = emptyList()
                            preferences.stationInfos = emptyList()
                        }
                        // Written after the comparison above, so the lists are cleared only on the
                        // first fetch for this version.
                        preferences.AppVersionName = "1.1.3"
                        preferences.InterstitialFreeLimit = appInfo.interstitialFreeLimit!!
                        preferences.isShowAdsOnList = appInfo.isShowAdsInList!!
                        preferences.showAdsLimit = appInfo.showAdsLimit!!
                        preferences.isShowAds = appInfo.isShowAds!!
                        preferences.latestVersion = appInfo.appVersion!!
                        // These live versions are compared against dbBus and dbStation by the load
                        // steps that follow.
                        preferences.dbBusLive = appInfo.busInfoVersion!!
                        preferences.dbStationLive = appInfo.stationInfoVersion!!
                        forceUpdateList = appInfo.forceUpdate!!
                        // Copies AppVersionName under the app version key in the shared preferences.
                        PrefsHelper.putString(currentActivity(), PrefsHelper.getAppVersionKey(), preferences.AppVersionName)
                        preferences.isShowPromotionAds = appInfo.isShowPromotionAds!!
                        preferences.promotionDatas =  appInfo.promotions!!
                    } catch (e: Exception) {
                        Logger.i("exc 2"+e.message)
                        logEvent("app_info_crush1.1.3", "", "")
                    }
                    navigateAfterPreload()
                }
            }
        })
    }


}
