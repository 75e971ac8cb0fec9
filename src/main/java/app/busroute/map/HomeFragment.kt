/*
 * Home screen that filters bus routes by start and end station text, pages the matching buses into
 * a RecyclerView, and offers the nearest stations from the device location. Typing is debounced
 * through the main-thread handler and two runnables that call applyFilter. applyFilter rebuilds
 * viewModel.busList from the station and bus data in preferences, removes duplicate busIds, resets
 * page and gives the first page to the adapter; the adapter's load-more listener asks loadPage for
 * the following slices. The adapter exists only after setupList runs, so filtering before then
 * updates busList but shows nothing. The location path goes requestLocation,
 * requestLocationUpdate, loadStations, then a bottom-sheet picker that writes startStation.
 */
package app.busroute.map

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import ads.NativeAdRecyclerAdapter
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import app.ui.adapter.BusInfoAdapter
import app.ui.adapter.PromotionAdapter
import app.ui.adapter.StationArrayAdapter
import bd.com.dhakacitybusroute.App
import bd.com.dhakacitybusroute.ui.MainActivity
import bd.com.dhakacitybusroute.ui.data.BusInfo
import bd.com.dhakacitybusroute.ui.data.GeoLocation
import bd.com.dhakacitybusroute.ui.data.PromotionData
import bd.com.dhakacitybusroute.ui.data.StationInfo
import app.databinding.FragmentTopBinding
import events.EventObserver
import utils.ViewUtils
import app.listener.OnItemSelectedListener
import listeners.OnLoadMoreListener
import listeners.OnItemClickListener
import app.logging.Logger
import options.MapViewMode
import bd.com.dhakacitybusroute.R
import app.core.AppConfig
import app.core.hasNonBlankText
import app.core.hasPermissions
import app.core.hideKeyboardFragment
import app.core.isBlankString
import app.core.navigateTo
import app.core.parseDoubleOrZero
import app.core.requestPermissions
import app.core.setOnSafeClick
import app.core.trimmedOrEmpty
import widget.ClickListener
import widget.EditorActionListener
import widget.TextChangeListener
import java.util.ArrayList
import java.util.HashSet

/**
 * Home screen: lists the bus routes filtered by start and end station.
 */
class HomeFragment : HomeFragmentBase<FragmentTopBinding>(), EasyPermissions.PermissionCallbacks {

    /**
     * Created by setupList and replaced on each call; while null, applyFilter and the load-more
     * listener change busList but add no rows.
     */
    var adapter: BusInfoAdapter? = null
        private set
    private lateinit var parentActivity: Activity
    private var snapHelper: SnapHelper? = null
    /**
     * Exclusive end index of the rows handed to the adapter so far. applyFilter and setupList
     * reset it to 0, and advancePage moves it forward, never past busList's size.
     */
    var page: Int = 0
        private set

    /**
     * Runs startSearchRunnable and endSearchRunnable after the typing pause; onPause removes both.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Asks for coarse and fine location together under request code 11, which
     * onRequestPermissionsResult checks.
     */
    private val perms = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Holds the lowercased, trimmed queries from the last applyFilter. If reading the station
     * values throws, the previous query stays in use.
     */
    private var startFilter = ""
    private var endFilter = ""
    /**
     * Created once per fragment and reused for every nearby-station pick, so its isAdded state
     * guards against showing it twice.
     */
    private val bottomSheet = ItemPickerFragment().newInstance()
    /**
     * Appends the next slice, starting at the current page end. isLoading is set back to false
     * before the posted addItems runs.
     */
    private val loadMoreListener: OnLoadMoreListener = object : OnLoadMoreListener {
        override fun onLoadMore() {
            viewModel.isLoading.value = true
            val listdata = loadPage(page)
            if (listdata.isNotEmpty()) {
                // Posting defers addItems to a later main-thread message instead of running it
                // inside the callback that asked for more.
                binding.secondRecyclerView.post(Runnable {
                    adapter?.addItems(listdata)
                })
            }
            viewModel.isLoading.value = false
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 11 with a first result of granted starts the location lookup. Any
        // other combination is left to the superclass.
        if(requestCode==11 &&  grantResults.isNotEmpty() && grantResults[0]==PackageManager.PERMISSION_GRANTED)
        {
            requestLocationUpdate()
        }
    }

    override fun inflateBinding(): FragmentTopBinding {
        return FragmentTopBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.saveAllDataToSharedPreferences()
    }

    private fun requestLocation() {
        // With both permissions already held, the location is read at once. Otherwise it is read
        // only after the grant arrives in onRequestPermissionsResult.
        if (parentActivity.hasPermissions(perms)) {
            requestLocationUpdate()
        } else {
            requestPermissions(11, perms)
        }
    }


    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * The settings dialog lets the user grant location from the system app settings after refusing
     * here.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        AppSettingsDialog.Builder(this).build().show()
    }

    override fun onResume() {
        super.onResume()
        hideKeyboardFragment()
        // Filters again from the current station values each time the screen returns, which also
        // clears the loading flag set in onViewCreated.
        applyFilter()
    }

    /** Searches still waiting for the typing pause are dropped; onResume filters again. */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(startSearchRunnable)
        handler.removeCallbacks(endSearchRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        ViewUtils.applyWindowInsets(binding.contentLayout)
        parentActivity = requireActivity()

        snapHelper = PagerSnapHelper()
        // Decides whether a station picked from the nearby sheet fills the start field with its
        // English or its Bengali name.
        AppConfig.isEnglish = preferences.language == AppConfig.defaultLanguage
        logEvent("home", "", "")

        viewModel.isLoading.value = true
        // The old start value is kept before it is overwritten, so the two stations trade places,
        // and then the list is filtered again.
        binding.swapIcon.setOnSafeClick {
            val previousStart= viewModel.startStation.value
            viewModel.startStation.value =  viewModel.endStation.value
            viewModel.endStation.value = previousStart
            applyFilter()
        }

        // Suggestions appear after one typed character. Choosing one writes the item's toString
        // into startStation and filters at once, without the typing pause.
        binding.originSearch.autoEditText?.run {
            threshold = 1
            setOnItemClickListener { parent, _, position, _ ->
                viewModel.startStation.value = parent.getItemAtPosition(position).toString()
                applyFilter()
            }
        }



        binding.originSearch.autoEditText!!.hint  = parentActivity.resources.getString(R.string.hint_start_station)
        binding.destinationSearch.autoEditText!!.hint  = parentActivity.resources.getString(R.string.hint_end_station)



        // Pressing Done on either field filters immediately and hides the keyboard, without
        // waiting for the typing pause.
        binding.originSearch.setPressKeypadDoneListener(object : EditorActionListener{
            override fun onEditorAction(isDone: Boolean) {
                applyFilter()
                hideKeyboardFragment()
            }
        })
        binding.destinationSearch.setPressKeypadDoneListener(object : EditorActionListener{
            override fun onEditorAction(isDone: Boolean) {
                applyFilter()
                hideKeyboardFragment()
            }
        })

        binding.destinationSearch.autoEditText?.run {
            threshold = 1
            setOnItemClickListener { parent, _, position, _ ->
                viewModel.endStation.value = parent.getItemAtPosition(position).toString()
                applyFilter()
            }
        }

        // Debounce: each change cancels the pending runnable, and afterTextChanged posts it again
        // with AppConfig.timeoutMillis, so filtering runs only once typing pauses that long. The
        // runnable reads viewModel.startStation, not s.
        binding.originSearch.setTextChangeListener(object : TextChangeListener {
            override fun afterTextChanged(s: String) {
                handler.postDelayed(startSearchRunnable, AppConfig.timeoutMillis)
            }

            override fun onTextChanged(s: String) {
               handler.removeCallbacks(startSearchRunnable)
            }
        })

        // Clearing the field empties startStation. An exception from setting the value is
        // swallowed, so applyFilter still runs.
        binding.originSearch.setClickListener(object : ClickListener {
            override fun onCloseClick() {
                try {
                    viewModel.startStation.value =  ""
                } catch (e: Exception) {
                    // Ignore
                }
                applyFilter()
            }
        })

        binding.destinationSearch.setClickListener(object : ClickListener {
            override fun onCloseClick() {
                try {
                    viewModel.endStation.value =  ""
                } catch (e: Exception) {
                    // Ignore
                }
                applyFilter()
            }
        })

        // Sets the map title and isStartSelection true for a start-station pick, shows all
        // stations in the map mode, and then navigates to the map view.
        binding.favoriteIcon.setOnSafeClick {
            viewModel.mapTitle.value = resources.getString(R.string.select_start_station)
            viewModel.isStartSelection.value = true
            viewModel.mapViewMode.value = MapViewMode.ShowAllStation
            navigateTo(HomeFragmentDirections.navigateToMapView())
        }

        // Same as the favorite icon, but with isStartSelection false and the end-station title.
        binding.menuIcon.setOnSafeClick {
            viewModel.mapTitle.value = resources.getString(R.string.select_end_station)
            viewModel.isStartSelection.value = false
            viewModel.mapViewMode.value = MapViewMode.ShowAllStation
            navigateTo(HomeFragmentDirections.navigateToMapView())
        }

        binding.destinationSearch.setTextChangeListener(object : TextChangeListener {
            override fun afterTextChanged(s: String) {
                handler.postDelayed(endSearchRunnable, AppConfig.timeoutMillis)
            }

            override fun onTextChanged(s: String) {
                handler.removeCallbacks(endSearchRunnable)
            }
        })

        setupPromotions()

        // The location icon and the title text both start the same permission check and
        // nearby-station lookup.
        binding.locationIcon.setOnSafeClick {
            requestLocation()
        }

        binding.titleText.setOnSafeClick {
           requestLocation()
        }

        // Builds the list at once from cached data, but only when it holds buses with routes.
        // Otherwise setupList waits for the saveCompleted event below. Both paths can run, and each
        // one rebuilds the adapter.
        if(preferences.busInfos!!.size>0 && preferences.busInfos!![0].busTwoRoutes!!.size>0) {
            setupList()
        }

        // After a save completes, the list is built only when there are buses and stations. This
        // check differs from the cached-data check above, which needs routes on the first bus.
        viewModel.saveCompleted.observe(viewLifecycleOwner, EventObserver<Unit> {
            if(preferences.busInfos!!.size>0 && preferences.stationInfos!!.size>0)
            {
                setupList()
            }
        })

    }


    /**
     * The field's UI state is updated only while App.isActive, and errors from setUI are ignored.
     * applyFilter runs in every case.
     */
    val startSearchRunnable: Runnable = Runnable {
        if (App.isActive) {
            try {
                binding.originSearch.setUI(hasNonBlankText(viewModel.startStation.value?.trim()))
            } catch (e: Exception) {
                //
            }
        }
        applyFilter()
    }

    /**
     * Mirror of startSearchRunnable for the destination field and endStation.
     */
    val endSearchRunnable: Runnable = Runnable {
        if (App.isActive) {
            try {
                binding.destinationSearch.setUI(hasNonBlankText(viewModel.endStation.value?.trim()))
            } catch (e: Exception) {
                //
            }
        }
        applyFilter()
    }

    /**
     * Moves page forward by AppConfig.pageSize while more rows remain than that, otherwise clamps
     * it to busList's size. With pageSize 20 and 45 buses, successive calls give 20, 40 and 45.
     */
    private fun advancePage():Int{
        page = if(viewModel.busList.value!!.size>page+AppConfig.pageSize)
        {
            page + AppConfig.pageSize
        }
        else
        {
            viewModel.busList.value!!.size
        }

        return page
    }

    /**
     * Copies buses and stations from preferences into the view model and builds a fresh adapter
     * with no items. It then loads the first page, updates the empty text and attaches the station
     * suggestions, which clear the loading flag.
     */
    private fun setupList(){
        viewModel.isLoading.value = true
        // toMutableList gives a separate list, so later changes to busList leave
        // preferences.busInfos as it is.
        viewModel.busList.value=preferences.busInfos.toMutableList()
        viewModel.allBuses.value=preferences.busInfos
        viewModel.stationList.value = preferences.stationInfos!!

        adapter = BusInfoAdapter(parentActivity, ArrayList<BusInfo>()
            , object: OnItemClickListener{
                override fun onItemClick(data: Any?) {
                    viewModel.selectedBus.value = data as? BusInfo
                    openBusInfo()
                }
            },  loadMoreListener)


        val mLayoutManager = LinearLayoutManager(
            parentActivity, LinearLayoutManager.VERTICAL, false
        )

        // When list ads are on, the bus adapter is wrapped so an ad row appears every showAdsLimit
        // items. Otherwise the bus adapter is attached directly.
        if(preferences.isShowAdsOnList)
        {
            val mAdapter = NativeAdRecyclerAdapter.Builder.with(AppConfig.adUnitId,adapter,AppConfig.nativeAdLayout).adItemInterval(
                preferences.showAdsLimit
            ).build()
            binding.secondRecyclerView.adapter = mAdapter
            binding.secondRecyclerView.layoutManager = mLayoutManager

        }else
        {
            binding.secondRecyclerView.layoutManager = mLayoutManager
            binding.secondRecyclerView.adapter = adapter

        }

        // With buses present, loadPage(0) yields rows 0 up to min(pageSize, size), and setItems
        // replaces the adapter's contents.
        if (viewModel.busList.value!!.size > 0) {
            page = 0
            val listData: List<BusInfo> = loadPage(page)
            if (listData.isNotEmpty()) {
                adapter?.setItems(listData)
            }
        }

        updateEmptyView()

        setupAutoComplete()

    }



    /**
     * Sets the loading flag, which showStationPicker clears. The callback expects a GeoLocation
     * and then loads the nearby stations.
     */
    private fun requestLocationUpdate() {
        viewModel.isLoading.value = true
        getLocation(object :OnItemSelectedListener{
            override fun onItemSelected(data: Any?) {
                viewModel.geoLocation.value = data as GeoLocation
                loadStations()
            }
        })
    }

    /**
     * Sets each station's distance to the current location in kilometres, since distanceTo returns
     * metres and is divided by 1000. The list is then sorted nearest first.
     */
    private fun sortStationsByDistance(): List<StationInfo> {
        val currentLocation = Location("point A")
        currentLocation.latitude = viewModel.geoLocation.value!!.lat!!
        currentLocation.longitude = viewModel.geoLocation.value!!.long!!
        val sortedStations = preferences.stationInfos.toMutableList()
        for(busStation in sortedStations)
        {
            val stationLocation = Location("point B")
            stationLocation.latitude = parseDoubleOrZero(busStation.latitude!!)
            stationLocation.longitude = parseDoubleOrZero(busStation.longitude!!)
            busStation.distance = currentLocation.distanceTo(stationLocation)/1000
        }
        // Sorting is needed only when there are at least two stations.
        if(sortedStations.size>1)
        {
            sortedStations.sortWith(StationDistanceComparator())
        }
        // Keeps at most the eight nearest stations. With 12 stations the first 8 are returned, and
        // with 7 or fewer the whole list is returned.
        return if (sortedStations.size > 7) sortedStations.take(8).toMutableList() else sortedStations
    }

    /**
     * Stores the nearest stations in the view model and points the bottom sheet at them, with a
     * callback that fills the start field. Any exception is logged, and the picker is then not
     * shown.
     */
    fun loadStations(){
       try {
            viewModel.nearbyStations.value = sortStationsByDistance()
           bottomSheet.configure(resources.getString(R.string.select_start_station), viewModel.nearbyStations.value!! as MutableList<StationInfo>, object :OnItemSelectedListener{
               override fun onItemSelected(data: Any?) {
                   // Fills the start field with the English name when AppConfig.isEnglish is
                   // true, otherwise with the Bengali name.
                   val start=if (AppConfig.isEnglish) (data as? StationInfo)!!.stationNameEn else (data as? StationInfo)!!.stationNameBn
                   viewModel.startStation.value = start
                   // The sheet is dismissed only while it is attached, because dismissing one that
                   // is not added would fail.
                   if(bottomSheet.isAdded)
                   {
                       bottomSheet.dismiss()
                   }
               }
           })
            showStationPicker()
        }catch (e: Exception) {
            Logger.log("exception" + e.message)
        }
    }

    private fun showStationPicker() {
        viewModel.isLoading.value = false
        // Does not show the sheet again while it is added.
        if (bottomSheet.isAdded) return
        bottomSheet.show(requireActivity().supportFragmentManager, "GenericBottomSheet")
    }

    /**
     * Gives each search field its own StationArrayAdapter over the same station list. It clears
     * the loading flag whether or not that setup throws.
     */
    private fun setupAutoComplete(){
        viewModel.stationList.value  = preferences.stationInfos!!
        try {
            val stationList = viewModel.stationList.value

            if (stationList != null) {
                val destinationAdapter = StationArrayAdapter(parentActivity, stationList)
                val originAdapter = StationArrayAdapter(parentActivity, stationList)

                binding.destinationSearch.autoEditText?.setAdapter(destinationAdapter)
                binding.originSearch.autoEditText?.setAdapter(originAdapter)
            }
        } catch (e: Exception) {
            Logger.log("Exc" + e.message)
        }
        viewModel.isLoading.value = false
    }

    /**
     * Shows the no_bus_found text only when the filtered list is empty.
     */
    private fun updateEmptyView(){
        if (viewModel.busList.value!!.size == 0) {
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyText.text = resources.getString(R.string.no_bus_found)
        } else {
            binding.emptyText.visibility = View.GONE
        }
    }

    /**
     * The promotion card is shown only when promotion ads are enabled and there is promotion data;
     * in every other case it is hidden. The horizontal list uses a pager indicator and a
     * PagerSnapHelper, so one promotion settles in view per swipe.
     */
    private fun setupPromotions(){
        if(viewModel.preferences.isShowPromotionAds) {
            binding.secondaryCard.visibility = View.VISIBLE
            binding.recyclerView.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            val sliderAdapter = PromotionAdapter(parentActivity, object :
                OnItemClickListener {
                override fun onItemClick(data: Any?) {
                    try {
                        val sliderItemData = data as PromotionData
                        logEvent(sliderItemData.key ?: "promotion", "", "")
                        // Logs an event under the promotion's key, or "promotion" when the key is
                        // null. It opens the trimmed URL in MainActivity only when it is not
                        // blank, and swallows any error.
                        if (!sliderItemData.url!!.trim().isBlankString()) {
                            (parentActivity as MainActivity).openUrl(sliderItemData.url!!.trim())
                        }
                    } catch (_: Exception) {
                    }
                }
            })

            if (preferences.promotionDatas!!.size > 0) {
                viewModel.promotions.value = preferences.promotionDatas!!
                sliderAdapter.submitList(viewModel.promotions.value)
                binding.recyclerView.adapter = sliderAdapter
                try {
                    binding.pagerIndicator.attachToRecyclerView(binding.recyclerView)
                    snapHelper?.attachToRecyclerView(binding.recyclerView)
                } catch (_: Exception) {
                }
            } else {
                binding.secondaryCard.visibility = View.GONE
            }
        }else
        {
            binding.secondaryCard.visibility = View.GONE

        }
    }

    /**
     * Removes duplicate busIds from busList on each call, then returns the slice from index to the
     * advanced page end. It expects index to equal page before the call.
     */
    fun loadPage(index: Int): List<BusInfo> {
        val uniqueGroup = distinctBuses()
        viewModel.busList.value = uniqueGroup
        // Once page has reached the list size, an empty list is returned, and the load-more
        // listener then adds nothing. With 45 buses, loadPage(40) returns rows 40 to 44, and
        // loadPage(45) returns empty.
        return if (viewModel.busList.value!!.size > page) {
            val newPageValue = advancePage()
            if(index < newPageValue || newPageValue==0) viewModel.busList.value!!.subList(index,newPageValue) else ArrayList<BusInfo>()
        } else {
            ArrayList()
        }
    }

    /**
     * The query arrives already lowercased, so this is a case-insensitive substring match on
     * either the English or the Bengali name.
     */
    private fun matchesQuery(it: StationInfo, query: String) =
       it.stationNameEn!!.trim().toString().lowercase().contains(query) ||
               it.stationNameBn.toString().trim().toString().lowercase().contains(query)

    /**
     * A bus matches when the station id is one of the comma-separated ids of its routes.
     */
    private fun busesFor(station: StationInfo): List<BusInfo> =
        preferences.busInfos!!.filter {
            // Ids are trimmed on both sides, so routes "3, 7,12" match a station with id "7".
            it.routes!!.split(",").any { id -> id.trim() == station.stationId!!.trim() }
        }

    /**
     * Builds the bus list from four cases. With both queries, it keeps buses serving a station
     * that matches the start and one that matches the end. With one query, it keeps buses serving
     * any matching station. With neither, it keeps every bus. The result is then deduplicated and
     * paged from 0.
     */
    private fun applyFilter() {
        page = 0
        viewModel.isLoading.value = true

        try {
            // A null station value becomes an empty query, which selects the matching case below.
            startFilter = viewModel.startStation.value?.trim()?.toString().trimmedOrEmpty().lowercase()
            endFilter = viewModel.endStation.value?.trim()?.toString().trimmedOrEmpty().lowercase()
        } catch (e: Exception) {
            // keep the previous filters
        }

        val startListBusInfoList = mutableListOf<BusInfo>()
        val endListBusInfoList = mutableListOf<BusInfo>()

        when{
            (!startFilter.trim().isBlankString() && !endFilter.trim().isBlankString())->
            {
                val startListStationInfoList = preferences.stationInfos!!
                    .filter { matchesQuery(it, startFilter) }
                val endListStationInfoList = preferences.stationInfos!!
                    .filter { matchesQuery(it, endFilter) }
                // busList is replaced by a new empty list before matches are added, so results
                // from earlier filters do not remain.
                viewModel.busList.value = mutableListOf()
                for (startListStationInfo in startListStationInfoList) {
                    startListBusInfoList.addAll(busesFor(startListStationInfo))
                }
                for (endListStationInfo in endListStationInfoList) {
                    endListBusInfoList.addAll(busesFor(endListStationInfo))
                }
                var busListInfoA = startListBusInfoList
                var busListInfoB = endListBusInfoList
                // walk the larger list and keep the buses that also serve the other station
                if(busListInfoB.size > busListInfoA.size)
                {
                    val busListInfoTmp = busListInfoA
                    busListInfoA = busListInfoB
                    busListInfoB  = busListInfoTmp
                }
                // Example: if the start buses are A, B, B, C and the end buses are C, D, the first
                // list is walked and only C is kept.
                for (bus in busListInfoA) {
                    if (busListInfoB.firstOrNull { it.busId == bus.busId } != null) {
                        viewModel.busList.value!!.add(bus)
                    }
                }
            }
            (!startFilter.trim().isBlankString() && endFilter.trim().isBlankString())->
            {
               // A start query with an empty end shows every bus serving any station whose name
               // contains it.
               val startListStationInfoList = preferences.stationInfos!!
                   .filter { matchesQuery(it, startFilter) }
               viewModel.busList.value = mutableListOf()
               for (startListStationInfo in startListStationInfoList) {
                   startListBusInfoList.addAll(busesFor(startListStationInfo))
               }
               if (startListBusInfoList.size>0) {
                   for (bus in startListBusInfoList) {
                       viewModel.busList.value!!.add(bus)
                   }
               }
           }
            (startFilter.trim().isBlankString() && !endFilter.trim().isBlankString())->
            {
                // An end query with an empty start shows every bus serving any station whose name
                // contains it.
                val endListStationInfoList = preferences.stationInfos!!
                    .filter { matchesQuery(it, endFilter) }
                viewModel.busList.value = mutableListOf()
                for (endListStationInfo in endListStationInfoList) {
                    endListBusInfoList.addAll(busesFor(endListStationInfo))
                }
                if (endListBusInfoList.size > 0) {
                    for (bus in endListBusInfoList) {
                        viewModel.busList.value!!.add(bus)
                    }
                }
            }
            else ->
            viewModel.busList.value = preferences.busInfos.toMutableList()
        }

        // Several matching stations can list the same bus, so duplicates are removed before
        // paging.
        viewModel.busList.value = distinctBuses()
        val listData: List<BusInfo> = loadPage(page)
        // Replaces the adapter's rows with the first page. When the adapter does not exist yet,
        // nothing is shown.
        adapter?.setItems(listData)
        viewModel.isLoading.value = false
        updateEmptyView()
    }

    /**
     * Keeps the first bus for each busId, in list order, because HashSet.add returns false for an
     * id already seen. Buses with a null busId count as a single id.
     */
    private fun distinctBuses():MutableList<BusInfo>{
        val buses = viewModel.busList.value!!
        val seen = HashSet<String?>()
        val uniqueBuses: MutableList<BusInfo> = ArrayList()
        for (bus in buses) {
            // Only the first bus with each id is added to the result.
            if (seen.add(bus.busId))
                uniqueBuses.add(bus)
        }

        return uniqueBuses.toMutableList()
    }

    /**
     * Turns the selected bus's comma-separated route ids into StationInfo objects in route order,
     * stores them on the bus and opens the bus detail screen. Navigation happens even when this
     * lookup throws.
     */
    fun openBusInfo() {
        viewModel.isLoading.value = true
        try {
            // Removes the spaces inside the stored routes string of the selected bus itself, not
            // of a copy.
            viewModel.selectedBus.value!!.routes = viewModel.selectedBus.value!!.routes!!.replace(" ","")
            val busRoutes = viewModel.selectedBus.value!!.routes!!.split(",")
            if (busRoutes.isNotEmpty()) {
                val busStationInfoList = mutableListOf<StationInfo?>()
                        for (route in busRoutes) {
                            // Ids that are not all digits are skipped, and so are ids with no
                            // matching station, so busRoutes may be shorter than the id list.
                            if (TextUtils.isDigitsOnly(route.trim().toString())) {

                                val busStationInfo = preferences.stationInfos!!
                                    .find { it.stationId!!.trim().toString() == route.trim().toString() }

                                if (busStationInfo != null) {
                                    busStationInfoList.add(busStationInfo)
                                }
                            }
                        }

                // busRoutes is assigned only when the split produced at least one entry.
                viewModel.selectedBus.value!!.busRoutes = busStationInfoList
            }
        } catch (e: Exception) {
            Logger.log("Exception 9" + e.message)
        }
        viewModel.isLoading.value = false
        // Navigates after the loading flag is cleared, so the spinner is not left on when the
        // detail screen opens.
        navigateTo(HomeFragmentDirections.navigateToBusInfo())
    }

    /**
     * Orders stations by ascending distance in kilometres. compareValues puts a null distance
     * before any number.
     */
    class StationDistanceComparator : Comparator<StationInfo> {
        override fun compare(o1: StationInfo?, o2: StationInfo?): Int {
            return compareValues(o1!!.distance, o2!!.distance)
        }
    }

}
