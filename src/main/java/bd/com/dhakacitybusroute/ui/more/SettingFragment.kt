/*
 * Holds the notification toggle. Each notificationChange value is written to two stores,
 * preferences.isNotificationShowing and the PrefsHelper key "notification". The toggle is then
 * read back from the PrefsHelper key only.
 */
package bd.com.dhakacitybusroute.ui.more

import events.EventObserver
import android.app.Activity
import android.os.Bundle
import android.view.View
import bd.com.dhakacitybusroute.R
import bd.com.dhakacitybusroute.ui.MainActivity
import app.core.hideKeyboardFragment
import app.core.navigateUp
import app.databinding.FragmentSettingBinding
import fragments.SettingFragmentBase
import app.prefs.PrefsHelper
import utils.ViewUtils

class SettingFragment : SettingFragmentBase<FragmentSettingBinding>() {

    override fun getToolbarId(): Int = R.id.layout_root
    /**
     * There is no base toolbar here; the screen's own toolbarView carries the back navigation set
     * in onViewCreated.
     */
    override fun hasToolbar() = false
    override fun inflateBinding(): FragmentSettingBinding {
        return FragmentSettingBinding.inflate(layoutInflater)
    }

    private var activity: Activity? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        ViewUtils.applyWindowInsets(binding.contentLayout)
        activity = requireActivity()
        binding.toolbarView.setNavigationOnClickListener(View.OnClickListener { onNavigationClick(it) })

        viewModel.isLoading.value = true


        viewModel.notificationChange.observe(viewLifecycleOwner, EventObserver {

            try {
                preferences.isNotificationShowing = it
            } catch (ex: Exception) {
            }
            // This write sits outside the try, so the key is still written when the preferences
            // write throws.
            PrefsHelper.putBoolean(activity, "notification", it)
        })

        // The toggle is set from PrefsHelper's "notification" key, the one the push service reads,
        // after the observer above has been registered.
        viewModel.notificationEnabled.value = PrefsHelper.getBoolean(activity, "notification")

        (activity as MainActivity).countInterstitialShown()
        // Logged on each view creation, after countInterstitialShown has been called on the host.
        logEvent("notification", "", "")

    }

    private fun onNavigationClick(view: View) {
        hideKeyboardFragment()
        navigateUp()
    }

}
