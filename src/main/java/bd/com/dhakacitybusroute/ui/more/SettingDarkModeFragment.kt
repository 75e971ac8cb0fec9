/*
 * Shows the dark-mode preference and applies it. onViewCreated seeds darkModeEnabled from
 * preferences.isDarkModeOn, then observes darkModeChange. A value that differs from the current
 * toggle is saved and applied app-wide through AppCompatDelegate.
 */
package bd.com.dhakacitybusroute.ui.more

import events.EventObserver
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import bd.com.dhakacitybusroute.R
import bd.com.dhakacitybusroute.ui.MainActivity
import app.core.hideKeyboardFragment
import app.core.navigateUp
import app.databinding.FragmentSettingDarkModeBinding
import fragments.SettingDarkModeFragmentBase
import utils.ViewUtils

class SettingDarkModeFragment : SettingDarkModeFragmentBase<FragmentSettingDarkModeBinding>() {

    override fun getToolbarId(): Int = R.id.layout_root

    private var activity: Activity? = null
    override fun hasToolbar(): Boolean = true

    override fun inflateBinding(): FragmentSettingDarkModeBinding {
        return FragmentSettingDarkModeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        ViewUtils.applyWindowInsets(binding.infoContainer)
        activity = requireActivity()
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener { onNavigationClick(it) })

        // Seeded before the observer is registered, so the comparison below starts from the stored
        // setting.
        viewModel.darkModeEnabled.value = preferences.isDarkModeOn

        viewModel.isLoading.value = true



        viewModel.darkModeChange.observe(viewLifecycleOwner, EventObserver {
            try {
                // Only a change is acted on. With the toggle at true, an event of true writes
                // nothing and leaves the night mode as it is. An event of false stores false and
                // selects MODE_NIGHT_NO.
                if (viewModel.darkModeEnabled.value != it) {
                    preferences.isDarkModeOn = it
                    if (it) {
                        // setDefaultNightMode applies to every activity of the app and recreates
                        // the started ones, so the screen redraws in the new theme.
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }
                }
            } catch (ex: Exception) {
            }
        })


        (activity as MainActivity).countInterstitialShown()
        logEvent("dark_mode", "", "")

    }

    private fun onNavigationClick(view: View) {
        hideKeyboardFragment()
        navigateUp()
    }



}
