/*
 * Holds UI state in LiveData fields, most given a starting value in init, and turns UI choices
 * into Event-wrapped updates for observers. The language, notification and dark-mode methods each
 * emit Event(true) or Event(false) on their own stream. Menu actions go out only after
 * isClickAllowed passes. saveAllDataToSharedPreferences reads buses and stations from the injected
 * AppSettings, edits the buses in place and writes them back. It reports progress through
 * savingData and completion through saveCompleted. Every write uses setValue, so callers must be
 * on the main thread.
 */
package bd.com.dhakacitybusroute.ui.viewmodel

import app.model.MoreAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.defaultText
import app.core.isClickAllowed
import app.prefs.AppSettings
import timber.log.Timber
import bd.com.dhakacitybusroute.ui.data.BusInfo
import bd.com.dhakacitybusroute.ui.data.GeoLocation
import bd.com.dhakacitybusroute.ui.data.PromotionData
import bd.com.dhakacitybusroute.ui.data.StationInfo
import events.Event
import options.MapViewMode
import options.StationSort

class MoreViewModel(val preferences: AppSettings) : ViewModel() {
    /**
     * The four Event-wrapped streams below are written only by this class's post methods.
     */
    val moreAction = MutableLiveData<Event<MoreAction>>()
    val languageChange = MutableLiveData<Event<Boolean>>()
    val notificationChange = MutableLiveData<Event<Boolean>>()
    val darkModeChange = MutableLiveData<Event<Boolean>>()
    val englishSelected = MutableLiveData<Boolean>()
    val stationData = MutableLiveData<Any>()
    val busData = MutableLiveData<Any>()
    private var mapSelection = MutableLiveData<String>()
    /**
     * With private set, outside code cannot swap the LiveData object, but it can still call
     * setValue on it because its type is MutableLiveData.
     */
    var busSearchQuery = MutableLiveData<String>()
        private set
    var screenName = MutableLiveData<String>()
        private set
    var darkModeEnabled = MutableLiveData<Boolean>()
        private set
    var savingData = MutableLiveData<Boolean>()
        private set
    var optionEnabled = MutableLiveData<Boolean>()
        private set
    var currentBus = MutableLiveData<String>()
        private set
    var geoLocation = MutableLiveData<GeoLocation>()
        private set
    private var selectedTab = MutableLiveData<Int>()
    private var pageIndex = MutableLiveData<Int>()
    private var retryCount = MutableLiveData<Int>()
    val routeData = MutableLiveData<Any>()
    private var historyItems = MutableLiveData<Any>()
    private var distanceUnit = MutableLiveData<String>()
    private var languageCode = MutableLiveData<String>()
    private var analyticsEnabled = MutableLiveData<Boolean>()
    val aboutVisible = MutableLiveData<Boolean>()
    private val themeMode = MutableLiveData<Any>()
    private val rateDialogShown = MutableLiveData<Boolean>()
    val mapViewMode = MutableLiveData<MapViewMode>()
    val feedbackShown = MutableLiveData<Boolean>()
    private val stationSort = MutableLiveData<StationSort>()
    val sectionVisible = MutableLiveData<Boolean>()
    var startStation = MutableLiveData<String>()
        private set
    var endStation = MutableLiveData<String>()
        private set
    var pickerTitle = MutableLiveData<String>()
        private set
    val saveCompleted = MutableLiveData<Event<Unit>>()
    val busList = MutableLiveData<MutableList<BusInfo>>()
    val stationList = MutableLiveData<List<StationInfo>>()
    var mapData = MutableLiveData<Any>()
        private set
    var listData = MutableLiveData<Any>()
        private set
    val routeOptions = MutableLiveData<List<Any>>()
    private val routeList = MutableLiveData<List<Any>>()
    val searchQuery = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val notificationEnabled = MutableLiveData<Boolean>()
    val homeTabText = MutableLiveData<String>()
    val busInfoTabText = MutableLiveData<String>()
    val busInfoTabExtraText = MutableLiveData<String>()
    val isCheckingPush = MutableLiveData<Boolean>()
    val isPushOpening = MutableLiveData<Boolean>()
    val resumeResetFlag = MutableLiveData<Boolean>()
    val isMainViewCreated = MutableLiveData<Boolean>()
    val isStartSelection = MutableLiveData<Boolean>()
    val mapTitle = MutableLiveData<String>()
    val mapReady = MutableLiveData<Boolean>()
    val routeVisible = MutableLiveData<Boolean>()
    val selectedBus = MutableLiveData<BusInfo?>()
    val selectedStation = MutableLiveData<StationInfo>()
    val allBuses = MutableLiveData<List<BusInfo>>()
    val nearbyStations = MutableLiveData<List<StationInfo>>()
    val promotions = MutableLiveData<List<PromotionData>>()

    /**
     * Fields not set here, such as stationData, routeData, selectedBus and the Event streams, stay
     * null until first written. darkModeEnabled, optionEnabled and sectionVisible start true, the
     * Int fields start at 0, and the four list fields start as empty ArrayLists.
     */
    init {
        geoLocation.setValue(GeoLocation())
        mapViewMode.setValue(MapViewMode.NONE)
        stationSort.setValue(StationSort.NONE)
        mapSelection.setValue(String.defaultText())
        pickerTitle.setValue(String.defaultText())
        busSearchQuery.setValue(String.defaultText())
        screenName.setValue(String.defaultText())
        currentBus.setValue(String.defaultText())
        distanceUnit.setValue(String.defaultText())
        languageCode.setValue(String.defaultText())
        darkModeEnabled.setValue(true)
        optionEnabled.setValue(true)
        aboutVisible.setValue(false)
        savingData.setValue(false)
        sectionVisible.setValue(true)
        selectedTab.setValue(0)
        pageIndex.setValue(0)
        retryCount.setValue(0)
        feedbackShown.setValue(false)
        rateDialogShown.setValue(false)
        analyticsEnabled.setValue(false)
        busList.setValue(ArrayList())
        stationList.setValue(ArrayList())
        routeList.setValue(ArrayList())
        routeOptions.setValue(ArrayList())
    }

    /**
     * Both branches send Event(english), so the result equals the argument; each call wraps a new
     * Event, and setValue dispatches it even when the flag repeats.
     */
    fun postLanguageChange(english: Boolean) {
        if (english) {
            languageChange.setValue(Event(true))
        } else {
            languageChange.setValue(Event(false))
        }
    }

    /**
     * This is the inverse of postLanguageChange: English is posted when bangla is false.
     */
    fun postLanguageChangeInverted(bangla: Boolean) {
        if (!bangla) {
            languageChange.setValue(Event(true))
        } else {
            languageChange.setValue(Event(false))
        }
    }

    /**
     * Sends Event(state), the same way postLanguageChange does.
     */
    fun postNotificationChange(state: Boolean) {
        if (state) {
            notificationChange.setValue(Event(true))
        } else {
            notificationChange.setValue(Event(false))
        }
    }

    /**
     * Sends Event(state) on darkModeChange only; darkModeEnabled is not touched and keeps its own
     * value.
     */
    fun postDarkModeChange(state: Boolean) {
        if (state) {
            darkModeChange.setValue(Event(true))
        } else {
            darkModeChange.setValue(Event(false))
        }
    }

    /**
     * When isClickAllowed() returns false, the action is dropped with no other effect.
     */
    fun postMoreAction(moreAction: MoreAction) {
        if (isClickAllowed()) {
            this.moreAction.setValue(Event(moreAction))
        }
    }

    // Fills each bus's first and last station from its comma separated route, once.
    fun saveAllDataToSharedPreferences() {
        Timber.i("saveAllDataToSharePrefarence")
        // Guards the index 0 read: with no buses nothing happens, and neither savingData nor
        // saveCompleted changes.
        if (preferences.busInfos.size > 0) {
            val busTwoRoutes = preferences.busInfos[0].busTwoRoutes!!
            // A pass that fills the first bus blocks later calls. If the first bus ends with no
            // matched stations, the next call repeats the whole pass.
            if (busTwoRoutes.size == 0) {
                // Observers get true here and false at the end, with saveCompleted fired between
                // them while savingData is still true.
                savingData.setValue(true)
                Timber.i("saveAllDataToSharePrefarence called")
                val busInfos = preferences.busInfos
                for (info in busInfos) {
                    // A throw for one bus, such as from a null routes or stationId, is caught and
                    // the loop goes on. That bus keeps its old busTwoRoutes, though its routes may
                    // already be rewritten.
                    try {
                        // Example: "A1, B2 ,C3" is stored back as "A1,B2,C3" and split into A1, B2
                        // and C3; only the ends, A1 and C3, are looked up.
                        info.routes = info.routes!!.replace(" ", "")
                        val routes = info.routes!!.split(",")
                        // A single id, or an empty string, which splits to one empty item, is
                        // skipped and busTwoRoutes is left as it was.
                        if (routes.size > 1) {
                            val stations = ArrayList<StationInfo?>()
                            // Matches trimmed ids and takes the first hit in stationInfos order.
                            // An unmatched end adds nothing, so the result holds zero, one or two
                            // stations, and a route whose ends share an id gets that station
                            // twice.
                            val firstStation = preferences.stationInfos.firstOrNull {
                                it.stationId!!.trim() == routes[0].trim()
                            }
                            if (firstStation != null) {
                                stations.add(firstStation)
                            }
                            val lastStation = preferences.stationInfos.firstOrNull {
                                it.stationId!!.trim() == routes[routes.size - 1].trim()
                            }
                            if (lastStation != null) {
                                stations.add(lastStation)
                            }
                            info.busTwoRoutes = stations
                        }
                    } catch (e: Exception) {
                    }
                }
                // Assigns the list whose elements were edited above back to preferences.busInfos.
                preferences.busInfos = busInfos
                saveCompleted.setValue(Event(Unit))
                savingData.setValue(false)
            }
        }
    }
}
