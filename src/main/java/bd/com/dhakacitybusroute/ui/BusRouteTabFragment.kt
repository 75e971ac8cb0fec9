/*
 * Shows the selected bus in two tabs, details and route map, over a ViewPager2, with the bus name
 * as toolbar title and an up button. The tab fragments and pager adapter are built once in
 * onCreate. onViewCreated then sets view-model flags for the map, the title and the language, and
 * setupTabs attaches the adapter and links the tabs to the pages. Tab titles are matched to pages
 * by position, so tabFragments and tabData must stay in the same order.
 */
package bd.com.dhakacitybusroute.ui

import app.ui.adapter.RoutePagerAdapter
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.FragmentBusRouteTabBinding
import utils.ViewUtils
import app.busroute.map.BusDetailsFragment
import app.busroute.map.BusRouteTabFragmentBase
import app.busroute.map.RouteMapFragment
import app.logging.Logger
import options.MapViewMode
import app.inject.ThemeIds
import app.core.AppConfig
import app.core.clearFocus
import app.core.hideKeyboardFragment
import app.core.navigateUp
import app.core.trimmedOrEmpty

class BusRouteTabFragment : BusRouteTabFragmentBase<FragmentBusRouteTabBinding>()  {
    private var parentActivity: Activity? = null
    private var snapHelper: SnapHelper? = null
    private var pagerAdapter: RoutePagerAdapter? = null
    /**
     * Created once per fragment instance in onCreate, so a recreated view reuses the same page
     * fragments. Index 0 is details and index 1 is the map.
     */
    private val tabFragments = ArrayList<Fragment>()

    companion object {

        // Hides the keyboard and clears focus before going back.
        private fun onNavigationClick(fragment: BusRouteTabFragment, v: View) {
            fragment.hideKeyboardFragment()

            fragment.clearFocus()
            fragment.navigateUp()
        }

        private fun bindTabTitle(tabData: List<String?>, tab: TabLayout.Tab, i: Int) {
            // i is the page position and indexes tabData, which holds one title per page.
            tab.text = tabData[i]
        }
    }

    private fun setupTabs() {
        val tabData = listOf(
            resources.getString(ThemeIds.firstTabTitle),
            resources.getString(ThemeIds.secondTabTitle)
        )

        try {
            // Ends the loading state set in onViewCreated.
            viewModel.isLoading.setValue(false)
            // Swiping is disabled, so pages change only through the tabs.
            binding.vpApps.isUserInputEnabled = false
            binding.vpApps.adapter = pagerAdapter

            // TabLayoutMediator creates one tab per adapter page and keeps tab and page selection
            // in step.
            TabLayoutMediator(binding.dynamicTabLayout, binding.vpApps) {
                    tab, i -> bindTabTitle(tabData, tab, i)
            }.attach()
        } catch (e: Exception) {
            Logger.debug("exc" +
                e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabFragments.add(BusDetailsFragment())
        tabFragments.add(RouteMapFragment())
        pagerAdapter = RoutePagerAdapter(childFragmentManager, lifecycle, tabFragments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pan mode moves the window instead of resizing it when the keyboard opens.
        requireActivity().window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        super.onViewCreated(view, savedInstanceState)

        ViewUtils.initializeSoftKeyboard(binding.coordinator)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        parentActivity = requireActivity()

        viewModel.isLoading.setValue(true)

        snapHelper = PagerSnapHelper()

        // Reads isEnglish before it is re-evaluated below, so the title uses the value already
        // set, for example by BusInfoFragment. A bus must already be selected.
        binding.toolbar.title =
            (if (AppConfig.isEnglish)
                        viewModel.selectedBus.value!!.busNameEn
                    else
                        viewModel.selectedBus.value!!.busNameBn
                ).trimmedOrEmpty()

        // Tells the view model to draw only the selected bus's routes on the map.
        viewModel.mapViewMode.setValue(MapViewMode.ShowOneBusRoutes)

        if (preferences.language == AppConfig.defaultLanguage) {
            AppConfig.isEnglish = true
        } else {
            AppConfig.isEnglish = false
        }

        logEvent("bus_route_tab", "", "")

        // The pager does not save or restore its own state, such as the current page.
        binding.vpApps.isSaveEnabled = false

        val fragment = this
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener { v: View ->
            onNavigationClick(fragment, v)
        })

        viewModel.routeVisible.setValue(true)

        setupTabs()
    }

    override fun inflateBinding(): FragmentBusRouteTabBinding {
        return FragmentBusRouteTabBinding.inflate(layoutInflater)
    }

}
