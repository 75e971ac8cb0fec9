/*
 * Shows a searchable, paged list of buses with an optional horizontal promotion strip above it,
 * and opens a bus's route screen when one is tapped. Typing or voice input sets
 * viewModel.busSearchQuery. After a delay, searchRunnable calls filterBusList, which filters
 * preferences.busInfos into viewModel.busList, removes duplicate busIds and hands the first page
 * to busAdapter. currentOffset is the shared paging cursor: filterBusList and setupBusList reset
 * it to 0, and each loadPage call moves it one page forward through nextBatchEnd, so pages must be
 * requested in order. Until setupBusList has run, busAdapter is null and filtering only updates
 * viewModel.busList.
 */
package bd.com.dhakacitybusroute.ui

import ads.NativeAdRecyclerAdapter
import app.ui.adapter.BusInfoAdapter
import app.ui.adapter.PromotionAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import bd.com.dhakacitybusroute.App
import bd.com.dhakacitybusroute.ui.data.BusInfo
import bd.com.dhakacitybusroute.ui.data.PromotionData
import bd.com.dhakacitybusroute.ui.data.StationInfo
import app.databinding.FragmentBusInfoBinding
import utils.ViewUtils
import app.busroute.map.BusInfoFragmentBase
import fragments.BusInfoFragmentDirections
import listeners.OnItemClickListener
import listeners.OnLoadMoreListener
import app.logging.Logger
import app.inject.ThemeIds
import app.core.AppConfig
import app.core.defaultText
import app.core.hasNonBlankText
import app.core.hideKeyboardFragment
import app.core.isBlankString
import app.core.navigateTo
import app.core.trimmedOrEmpty
import widget.ClickListener
import widget.TextChangeListener
import java.util.Locale

class BusInfoFragment : BusInfoFragmentBase<FragmentBusInfoBinding>() {

    private var parentActivity: Activity? = null
    private var snapHelper: SnapHelper? = null
    /**
     * Exclusive end index in viewModel.busList of the items already handed out; 0 means none yet.
     */
    private var currentOffset = 0

    /**
     * Created by setupBusList and replaced on each later call to it.
     */
    private var busAdapter: BusInfoAdapter? = null

    /**
     * Main-looper handler used only to delay and cancel searchRunnable.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Lowercased, trimmed query used by filterBusList; it keeps its previous value if reading the
     * query throws.
     */
    private var searchText = ""

    // Puts the first voice recognition result into the search query
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // With no result list, the query becomes empty.
                val results = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                viewModel.busSearchQuery.setValue(results?.get(0) ?: "")
            }
        }

    override fun inflateBinding(): FragmentBusInfoBinding {
        return FragmentBusInfoBinding.inflateDefault(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.initializeSoftKeyboard(binding.rootLayout)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        parentActivity = requireActivity()
        // Used in setupPromotions so the horizontal promotion list stops on one item per swipe.
        snapHelper = PagerSnapHelper()

        // isEnglish is a global flag that other screens read as well, for example
        // BusRouteTabFragment for its toolbar title.
        if (preferences.language == AppConfig.defaultLanguage) {
            AppConfig.isEnglish = true
        } else {
            AppConfig.isEnglish = false
        }

        logEvent("bus_info", "", "")

        binding.secondRecyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // Loading stays on until setupBusList or filterBusList turns it off.
        viewModel.isLoading.setValue(true)

        binding.searchView.setClickListener(object : ClickListener {
            override fun onCloseClick() {
                // Clears both the visible text and the stored query.
                binding.searchView.editText!!
                    .setText(String.defaultText())
                viewModel.busSearchQuery.setValue("")
            }

            override fun onMicroClick() {
                startSpeechRecognition()
            }

        })
        binding.searchView.editText!!.hint = parentActivity!!.resources.getString(ThemeIds.searchHint)
        // The search runs only after typing has paused for the configured delay
        binding.searchView.setTextChangeListener(object : TextChangeListener {
            override fun afterTextChanged(text: String) {
                // onTextChanged removes every pending post of searchRunnable, so a search fires
                // only after timeoutMillis pass with no further edit cancelling it.
                handler.postDelayed(searchRunnable, AppConfig.timeoutMillis)
            }

            override fun onTextChanged(text: String) {
                handler.removeCallbacks(searchRunnable)
            }

        })

        // Fills the list now only if the data is already there. Otherwise the saveCompleted observer
        // below does it, and it may run again later, which rebuilds the adapter.
        if (preferences.busInfos!!.size > 0 && preferences.busInfos!![0].busTwoRoutes!!.size > 0) {
            setupBusList()
        }
        viewModel.saveCompleted.observe(viewLifecycleOwner, Observer {
            // This check tests stationInfos, not the first bus's busTwoRoutes as above, so the two
            // paths can differ in when they build the list.
            if (preferences.busInfos!!.size > 0 && preferences.stationInfos!!.size > 0) {
                setupBusList()
            }
        })
        setupPromotions()
    }

    private fun updateEmptyView() {
        // busList must already be set. The message shows only for an empty list, such as a query
        // with no match.
        if (viewModel.busList.value!!.size == 0) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = resources.getString(ThemeIds.emptyListMessage)
        } else {
            binding.titleText.visibility = View.GONE
        }
    }

    private fun setupPromotions() {
        // The promotion card is shown only when promotions are enabled and at least one promotion
        // is stored; otherwise it is hidden.
        if (viewModel.preferences.isShowPromotionAds) {
            binding.cardView.visibility = View.VISIBLE
            binding.firstRecyclerView.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            val promotionAdapter = PromotionAdapter(
                parentActivity!!,
                object : OnItemClickListener {
                    override fun onItemClick(data: Any?) {
                        // Any failure here (data not a PromotionData, a null url, an
                        // activity that is not MainActivity) is swallowed, so the click is
                        // ignored.
                        try {
                            val promotionData = data as PromotionData
                            logEvent(promotionData.title ?: "promotion", "", "")
                            // A url that is blank after trimming opens nothing.
                            if (!isBlankString(promotionData.url!!.trim())) {
                                (parentActivity as MainActivity)
                                    .openUrl(promotionData.url!!.trim())
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            )
            if (preferences.promotionDatas?.size!! > 0) {
                viewModel.promotions.setValue(preferences.promotionDatas!!)
                promotionAdapter.submitList(viewModel.promotions.value)
                binding.firstRecyclerView.adapter = promotionAdapter

                // If attaching the indicator or the snap helper throws, the adapter stays set and
                // the error is ignored.
                try {
                    binding.pagerIndicator.attachToRecyclerView(binding.firstRecyclerView)
                    snapHelper?.attachToRecyclerView(binding.firstRecyclerView)
                } catch (e: Exception) {
                }
            } else {
                binding.cardView.visibility = View.GONE
            }
        } else {
            binding.cardView.visibility = View.GONE
        }
    }

    /**
     * Number of buses handed out so far, which is also the start index of the next page.
     */
    fun loadedCount(): Int {
        return currentOffset
    }

    // Runs the debounced search if the app is active
    private val searchRunnable: Runnable = Runnable {
        // When App.isActive is false, the pending search is skipped entirely.
        if (App.isActive) {
            try {
                // Sets the search view state from whether the query has non-blank text. A failure
                // here does not stop the filtering.
                binding.searchView.setUI(hasNonBlankText(viewModel.busSearchQuery.value?.trim()))
            } catch (e: Exception) {
            }
            filterBusList()
        }
    }

    fun searchTask(): Runnable {
        return searchRunnable
    }

    /**
     * Moves currentOffset forward one page, or clamps it to the list size when less than a full
     * page remains, and returns it as the page's exclusive end. With pageSize 20 and 45 buses,
     * successive calls return 20, 40 and 45, then 45 again.
     */
    private fun nextBatchEnd(): Int {

        // Check if there are more items to load
        if (viewModel.busList.value!!.size > currentOffset + AppConfig.pageSize) {
            currentOffset += AppConfig.pageSize
        } else {
            currentOffset = viewModel.busList.value!!.size
        }

        // Move to the next range
        return currentOffset
    }

    private fun filterBusList() {
        // Starting again at 0 makes loadPage return the first page of the new result.
        currentOffset = 0

        viewModel.isLoading.setValue(true)
        try {
            searchText = viewModel.busSearchQuery.value?.trim().trimmedOrEmpty()
                .lowercase(Locale.ROOT)
        } catch (e: Exception) {
        }
        // A bus matches when the query is a case-insensitive substring of either busNameBn or
        // busNameEn.
        if (!isBlankString(searchText.trim())) {
            // filter returns a new ArrayList, so the cast to MutableList holds.
            viewModel.busList.setValue(
                preferences.busInfos!!.filter { bus ->
                    bus.busNameBn!!.trim().toString()
                        .lowercase(Locale.ROOT).contains(searchText.trim().toString()
                        .lowercase(Locale.ROOT)) || bus.busNameEn.toString().trim()
                        .lowercase(Locale.ROOT).contains(searchText.trim().toString()
                        .lowercase(Locale.ROOT))
                } as MutableList<BusInfo>)
        } else {
            // A blank query restores every bus.
            viewModel.busList.setValue(preferences.busInfos.toMutableList())
        }

        // distinctBy keeps the first bus for each busId and drops later ones, so paging counts
        // unique buses.
        viewModel.busList.setValue(viewModel.busList.value!!.distinctBy { it.busId }.toMutableList())
        val subItems: List<BusInfo> = loadPage(currentOffset)
        // Replaces the adapter's items with the first page. While busAdapter is null, nothing is
        // shown.
        busAdapter?.setItems(subItems)


        viewModel.isLoading.setValue(false)
        updateEmptyView()
    }

    public fun busListAdapter(): BusInfoAdapter? {
        return busAdapter
    }

    // Returns the next page of the de-duplicated bus list, starting at the given index
    public fun loadPage(start: Int): MutableList<BusInfo> {

        viewModel.busList.setValue(viewModel.busList.value!!.distinctBy { it.busId }.toMutableList())

        // Callers pass currentOffset as start, so start and the new end bound one page. With 45
        // buses, pageSize 20 and currentOffset 40, start is 40 and end becomes 45, giving five
        // buses. The next call finds 45 not above 45 and returns an empty list.
        return if (viewModel.busList.value!!.size > currentOffset) {
            val end = nextBatchEnd()
            // When end does not move past start, the page is empty.
            if (start >= end && end != 0) {
                ArrayList()
            } else {
                // subList is a view of the current busList value, not a copy.
                viewModel.busList.value!!.subList(start, end)
            }
        } else {
            ArrayList()
        }
    }

    /**
     * Starts the system speech recognizer with the free-form model. Its result arrives in
     * speechLauncher.
     */
    private fun startSpeechRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechLauncher.launch(intent)
    }

    /**
     * Turns the selected bus's comma-separated routes string into an ordered list of StationInfo
     * in busRoutes, then navigates on.
     */
    fun onBusSelected() {
        viewModel.isLoading.setValue(true)
        try {
            // The spaces are removed from selectedBus.routes itself, not from a copy.
            viewModel.selectedBus.value!!.routes =
                viewModel.selectedBus.value!!.routes!!.replace(" ", "")
            val stationIds = viewModel.selectedBus.value!!.routes!!
                .split(",")
            // split always yields at least one token, so this branch is always taken.
            if (stationIds.size > 0) {
                val route = ArrayList<StationInfo?>()
                for (s in stationIds) {
                    // Tokens that are not digits, and ids with no matching station, are skipped.
                    // The rest keep the order given in routes.
                    if (TextUtils.isDigitsOnly(s.trim())) {

                        // The first station whose trimmed stationId equals the token is used, and
                        // repeated ids add the same station again. For routes "12, 7,x", tokens 12
                        // and 7 give two stations and x is skipped.
                        val station = preferences.stationInfos!!
                            .firstOrNull { it.stationId!!.trim() == s.trim() }
                        if (station != null) {
                            route.add(station)
                        }
                    }
                }
                viewModel.selectedBus.value!!.busRoutes = route
            }
        } catch (e: Exception) {
            // A null bus or routes, or any other failure, is only logged. Navigation below still
            // happens.
            Logger.debug("Exception 9" + e.message)
        }

        viewModel.isLoading.setValue(false)

        navigateTo(
            BusInfoFragmentDirections.navigateToBusInfo()
        )
    }

    override fun onPause() {
        super.onPause()
        // A search still waiting for the typing pause is dropped; onResume filters again.
        handler.removeCallbacks(searchRunnable)
    }

    override fun onResume() {
        super.onResume()
        hideKeyboardFragment()
        // Each resume rebuilds the visible list from the current query and restarts paging at the
        // first page.
        filterBusList()
    }

    /**
     * busList is reset to all buses here, so an active query is applied again only by the next
     * filterBusList.
     */
    fun setupBusList() {
        viewModel.busList.setValue(preferences.busInfos.toMutableList())
        viewModel.allBuses.setValue(preferences.busInfos)
        viewModel.isLoading.setValue(true)

        Logger.debug("show bus list->" + viewModel.busList.value!!.size)
        // The new adapter starts empty; the first page is set below.
        busAdapter = BusInfoAdapter(parentActivity!!, ArrayList(), object : OnItemClickListener {
            override fun onItemClick(data: Any?) {
                // Data that is not a BusInfo clears the selection, which onBusSelected then meets
                // as a logged failure.
                viewModel.selectedBus.setValue(if (data is BusInfo) data else null)
                this@BusInfoFragment.onBusSelected()
            }
        }, object : OnLoadMoreListener {
            // Appends the next page when the end of the list is reached
            override fun onLoadMore() {
                viewModel.isLoading.setValue(true)
                val subItemsList: MutableList<BusInfo> = loadPage(currentOffset)
                if (subItemsList.size > 0) {
                    // The append is posted to the RecyclerView's queue and runs after this
                    // callback returns, by which time currentOffset has already moved forward.
                    binding.secondRecyclerView.post {
                        busAdapter?.addItems(subItemsList)
                    }
                }
                viewModel.isLoading.setValue(false)
            }
        })
        val linearLayoutManager =
            LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false)
        // With list ads on, the RecyclerView gets a NativeAdRecyclerAdapter wrapping busAdapter,
        // with the interval taken from showAdsLimit. busAdapter still receives the page updates.
        if (preferences.isShowAdsOnList) {
            val adsAdapter = NativeAdRecyclerAdapter.Builder.with(
                AppConfig.adUnitId,
                busAdapter,
                AppConfig.nativeAdLayout
            ).adItemInterval(preferences.showAdsLimit).build()

            binding.secondRecyclerView.adapter = adsAdapter
            binding.secondRecyclerView.layoutManager = linearLayoutManager

        } else {
            binding.secondRecyclerView.layoutManager = linearLayoutManager
            binding.secondRecyclerView.adapter = busAdapter
        }

        viewModel.busList.setValue(viewModel.busList.value!!.distinctBy { it.busId }.toMutableList())
        // An empty list leaves the adapter empty, and updateEmptyView shows the message.
        if (viewModel.busList.value!!.size > 0) {
            currentOffset = 0
            val subItemsList: MutableList<BusInfo> = loadPage(currentOffset)
            if (subItemsList.size > 0) {
                busAdapter?.setItems(subItemsList)
            }
        }
        updateEmptyView()
        viewModel.isLoading.setValue(false)
    }

}
