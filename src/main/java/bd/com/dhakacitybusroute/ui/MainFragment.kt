/*
 * Hosts a three-page ViewPager2 driven by a bottom navigation bar, and turns push notification
 * data into opened information screens. Push data arrives either saved in preferences or as an
 * EventBus event, which is only received between onResume and onPause. onMessageEvent saves the
 * event after 500 ms, and showPendingPushData takes the saved item and dispatches it after another
 * 1000 ms. handlePushData then either shows MainActivity's details dialog or navigates straight
 * away, and openInformation opens the item's url. Page changes update the toolbar title and reset
 * the view model's tab texts.
 */
package bd.com.dhakacitybusroute.ui

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.SnapHelper
import androidx.viewpager2.widget.ViewPager2
import app.busroute.map.HomeFragment
import app.busroute.map.MainFragmentBase
import listeners.PushDetailsListener
import app.core.AppConfig
import app.core.defaultText
import app.core.downloadImage
import app.core.hideKeyboardFragment
import app.core.isBlankString
import app.core.parseIntOrZero
import app.databinding.ContentMainBinding
import app.inject.ThemeIds
import app.logging.Logger
import pub.devrel.easypermissions.EasyPermissions
import app.ui.adapter.RoutePagerAdapter
import utils.ViewUtils
import bd.com.dhakacitybusroute.ui.data.InformationDetails
import bd.com.dhakacitybusroute.ui.data.PushData
import bd.com.dhakacitybusroute.ui.more.MoreFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : MainFragmentBase<ContentMainBinding>(), EasyPermissions.PermissionCallbacks {

    private var snapHelper: SnapHelper? = null
    private var pagerAdapter: RoutePagerAdapter? = null
    /**
     * Assigned only inside onRequestPermissionsResult after a grant; reading it anywhere before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var finalFileName: String
    /**
     * Request code compared in onRequestPermissionsResult to pick out this fragment's own
     * permission result.
     */
    private val permissionRequestCode = 101

    /**
     * Url handed to downloadImage once the permission is granted.
     */
    private var pendingUrl = ""

    /**
     * Filled once in onCreate; the insertion order fixes pager positions 0, 1 and 2, which
     * resetTabTexts and updateToolbarTitle rely on.
     */
    private val fragments = ArrayList<Fragment>()

    companion object {
        // Kept in the companion, so one flag is shared by every MainFragment instance; onResume
        // sets it true and onPause sets it false.
        private var resumed: Boolean? = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize fragments for all tabs
        if (fragments.size == 0) {
            fragments.add(HomeFragment())
            fragments.add(BusInfoFragment())
            fragments.add(MoreFragment())
        }
        // The adapter is built here, but it is only attached to the pager in setupViewPager.
        pagerAdapter = RoutePagerAdapter(
            childFragmentManager,
            lifecycle,
            fragments
        )
    }

    /**
     * For example, pos 2 clears all three texts, pos 0 clears only the home text, and null or any
     * other value changes nothing.
     */
    fun resetTabTexts(pos: Int?) {
        when (pos) {
            0 -> {
                viewModel.homeTabText.setValue(String.defaultText())
            }

            1 -> {
                viewModel.busInfoTabText.setValue(String.defaultText())
                viewModel.busInfoTabExtraText.setValue(String.defaultText())
            }

            2 -> {
                viewModel.homeTabText.setValue(String.defaultText())
                viewModel.busInfoTabText.setValue(String.defaultText())
                viewModel.busInfoTabExtraText.setValue(String.defaultText())
            }
        }
    }

    override fun inflateBinding(): ContentMainBinding {
        return ContentMainBinding.inflate(layoutInflater)
    }

    /**
     * runOnUiThread returns Unit, so the elvis branch runs only when hostActivity is null;
     * isCheckingPush is then cleared so it does not stay true.
     */
    private fun dispatchPushData(fragment: MainFragment, data: PushData) {
        fragment.hostActivity?.runOnUiThread {
            handlePushData(data, fragment)
        } ?: fragment.viewModel.isCheckingPush.setValue(false)
    }

    private fun handlePushData(data: PushData, fragment: MainFragment) {
        // isShowPopup must be non-null. When it parses to 1, the details dialog is shown first,
        // and navigation follows only if the callback reports isClosed as false. Both paths clear
        // isCheckingPush.
        if (parseIntOrZero(data.isShowPopup!!.trim()) == 1) {
            (fragment.hostActivity as MainActivity).showPushDetails(data,
                object : PushDetailsListener {
                    override fun onPushAction(info: PushData?, isClosed: Boolean) {
                        fragment.viewModel.isCheckingPush.setValue(false)
                        if (!isClosed) fragment.navigateToPushData(data)
                    }
                })
        } else {
            fragment.viewModel.isCheckingPush.setValue(false)
            fragment.navigateToPushData(data)
        }
    }

    /**
     * The post defers openInformation until rootLayout has processed its queue, while the stored
     * data and isPushOpening are cleared at once, before the item is actually opened.
     */
    fun navigateToPushData(data: PushData) {
        hostActivity?.runOnUiThread {
            binding.rootLayout.post {
                openInformation(data)
            }
        }
        preferences.pushDataInfo = null
        viewModel.isPushOpening.setValue(false)

    }

    /**
     * Title fills name, nameBn, title and titleBn, and body fills both content fields; dataType
     * and url must be non-null or the !! operators throw NullPointerException.
     */
    private fun openInformation(details: PushData) {
        val information = InformationDetails()
        information.dataType = details.dataType
        information.name = details.title
        information.nameBn = details.title

        information.title = details.title
        information.titleBn = details.title
        information.content = details.body
        information.contentBn = details.body

        information.url = details.url
        information.iconUrl = details.imageUrl
        information.videoId = details.videoId

        val dataType = details.dataType!!.trim()
        // pdf, web and download links wait until the fragment is resumed
        when (dataType) {
            "pdf", "web", "download" -> {
                if (!isBlankString(information.url!!.trim())) {
                    // withResumed suspends until the lifecycle is at least RESUMED and then runs
                    // the block; if lifecycleScope is cancelled first, the url is never opened.
                    lifecycleScope.launch {
                        lifecycle.withResumed {
                            (hostActivity as MainActivity).openUrl(information.url!!)
                        }
                    }

                }
            }

            else -> {
                // Any other data type opens its url immediately, whatever the lifecycle state is.
                if (!isBlankString(information.url!!.trim())) {
                    (hostActivity as MainActivity).openUrl(information.url!!)
                }
            }
        }

    }

    /**
     * Titles follow the pager position; any position outside 0 to 2 falls back to the home title.
     */
    fun updateToolbarTitle() {
        when (binding.viewPager.currentItem) {
            0 -> {
                binding.toolbar.title = resources.getString(ThemeIds.titleHome)
            }

            1 -> {
                binding.toolbar.title = resources.getString(ThemeIds.titleBusInfo)
            }

            2 -> {
                binding.toolbar.title = resources.getString(ThemeIds.titleMore)
            }

            else -> binding.toolbar.title = resources.getString(ThemeIds.titleHome)

        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Paired with register in onResume, because EventBus throws if the same subscriber
        // registers twice without unregistering.
        EventBus.getDefault().unregister(this)

    }

    override fun onResume() {
        super.onResume()
        hideKeyboardFragment()
        resumed = true
        viewModel.resumeResetFlag.setValue(false)
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The soft input mode is set before super, so the pan behaviour is already in place when
        // the view is set up.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewCreated(view, savedInstanceState)
        val container =  binding.rootLayout
        ViewUtils.applyWindowInsets(container)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        viewModel.isMainViewCreated.setValue(true)
        snapHelper = androidx.recyclerview.widget.PagerSnapHelper()

        // isEnglish is true only when the saved language equals AppConfig.defaultLanguage.
        AppConfig.isEnglish = preferences.language == AppConfig.defaultLanguage

        logEvent("home", "", "")

        // With saving disabled the pager does not restore its own saved page after recreation.
        binding.viewPager.isSaveEnabled = false
        // Picks up push data that was saved while the view did not exist, for example data saved
        // before launch.
        showPendingPushData()
        updateToolbarTitle()
        // Observing with viewLifecycleOwner stops the logging when the view is destroyed, even if
        // the fragment lives on.
        viewModel.savingData.observe(viewLifecycleOwner) { isLoadingData ->
            logLoadingState(isLoadingData)
        }
        setupViewPager()


    }

    private fun logLoadingState(isLoadingData: Boolean?) {
        Logger.log("isLoadingData" + isLoadingData)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(pushData: PushData) {
        val fragment = this
        // Together with the 1000 ms delay in showPendingPushData, an event reaches
        // dispatchPushData about 1.5 seconds after it is posted.
        Handler(Looper.getMainLooper()).postDelayed({
            storeInformationAndRefresh(pushData, fragment)
        }, 500)
    }

    private fun storeInformationAndRefresh(
        pushData: PushData,
        fragment: MainFragment
    ) {
        // Saving first sends event data through the same preferences path as data saved at launch.
        fragment.preferences.pushDataInfo = pushData

        fragment.showPendingPushData()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            // grantResults can be empty when the request is cancelled, so it is checked before
            // index 0 is read.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The name is built from the clock, e.g. millis 12345 gives
                // dhakacitybusroute12345.pdf, so each grant gets a new name.
                finalFileName = "dhakacitybusroute" + System.currentTimeMillis() + ".pdf"
                if (!isBlankString(pendingUrl)) {
                    activity?.downloadImage(pendingUrl, finalFileName)
                }
            }
        }
    }

    /**
     * The stored push data is cleared before the delayed dispatch, so a later call finds nothing
     * and the same item is never dispatched twice. If hostActivity is null when the delay ends,
     * the item is dropped. isCheckingPush is true only while an item waits.
     */
    fun showPendingPushData() {
        // Set true before the check; the else branch clears it when nothing is stored.
        viewModel.isCheckingPush.setValue(true)
        val data = preferences.pushDataInfo
        if (data != null) {
            preferences.pushDataInfo = null
            val fragment = this
            // The delayed task holds a reference to this fragment and runs whether or not the
            // fragment is still resumed.
            Handler(Looper.getMainLooper()).postDelayed({
                dispatchPushData(fragment, data)
            }, 1000)
        } else viewModel.isCheckingPush.setValue(false)
    }

    private fun setupViewPager() {
        // Any exception thrown while wiring is swallowed, which leaves the pager without its
        // adapter or callbacks.
        try {
            val view = binding.bottomNavigation
            binding.viewPager.adapter = pagerAdapter
            // Swiping is turned off, so pages change only through the bottom navigation or
            // setCurrentItem.
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    view.setCurrentActiveItem(position)
                    updateToolbarTitle()
                    resetTabTexts(position)
                }
            })

            // Setup bottom navigation with click listener
            val fragment = this
            // When the position actually changes, setCurrentItem also fires onPageSelected, so the
            // tab reset and title update run a second time there.
            view.setNavigationChangeListener { _, position ->
                fragment.binding.viewPager.setCurrentItem(position, false)
                fragment.resetTabTexts(position)
                fragment.updateToolbarTitle()
            }
        } catch (_: Exception) {
        }
    }
}
