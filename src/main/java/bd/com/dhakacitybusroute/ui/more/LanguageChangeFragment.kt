/*
 * Lets the user switch the app between English and a fallback language, then restarts it from
 * PlashActivity. onViewCreated binds the view model and reads the stored language into
 * englishSelected through updateLanguageState. It also observes languageChange: each delivered
 * value writes preferences.language, sets the locale through LocaleManager and launches
 * PlashActivity. The stored language string is the state shared by the two paths: the observer
 * writes it and updateLanguageState reads it, so the value written on a change is what the toggle
 * shows after the restart.
 */
package bd.com.dhakacitybusroute.ui.more

import events.EventObserver
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import bd.com.dhakacitybusroute.R
import bd.com.dhakacitybusroute.ui.MainActivity
import bd.com.dhakacitybusroute.ui.PlashActivity
import app.core.AppConfig
import app.core.addNewTaskFlag
import app.core.hideKeyboardFragment
import app.core.navigateUp
import app.databinding.FragmentLanguageChangeBinding
import fragments.LanguageChangeFragmentBase
import java.util.Locale
import app.locale.LocaleManager
import app.logging.Logger
import utils.ViewUtils

class LanguageChangeFragment : LanguageChangeFragmentBase<FragmentLanguageChangeBinding>() {

    override fun getToolbarId(): Int = R.id.layout_root

    private var activity: Activity? = null

    override fun hasToolbar(): Boolean = true

    override fun inflateBinding(): FragmentLanguageChangeBinding {
        return FragmentLanguageChangeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the fragment takes part in onCreateOptionsMenu, which
        // inflates language_menu.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.language_menu, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        ViewUtils.applyWindowInsets(binding.tabContainer)
        // The host is captured here for the observer and the casts below; it must be a
        // MainActivity, or those casts throw ClassCastException.
        activity = requireActivity()
        binding.toolbar.title = (activity as MainActivity).getScreenTitle("change_language")
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener {
            onNavigationClick(
                it
            )
        })

        viewModel.isLoading.value = true
        // Seeds the toggle from the stored language before any change event arrives.
        updateLanguageState()


        // True stores and applies English; false stores and applies AppConfig.fallbackLanguage. An
        // exception in either branch is caught, and the restart below still runs.
        viewModel.languageChange.observe(viewLifecycleOwner, EventObserver {
            try {


                if (it) {
                    // Stores AppConfig.defaultLanguage, the same value updateLanguageState
                    // compares against, so after the restart englishSelected reads true.
                    preferences.language = AppConfig.defaultLanguage
                    LocaleManager.setLocale(Locale.ENGLISH)
                } else {
                    preferences.language = AppConfig.fallbackLanguage
                    LocaleManager.setLocale(Locale(AppConfig.fallbackLanguage))
                }
            } catch (ex: Exception) {
            }
            ViewUtils.applyWindowInsets(binding.tabContainer)
            ViewUtils.applyWindowInsets(binding.toolbar)
            // Restart from the splash screen so the new locale is applied
            val intent = Intent(activity, PlashActivity::class.java)
            startActivity(addNewTaskFlag(true, intent))
            (activity as MainActivity).overridePendingTransition(0, 0)
        })

        logEvent("language_change", "", "")

    }

    /**
     * Hides the keyboard first, then pops this screen.
     */
    private fun onNavigationClick(view: View) {
        hideKeyboardFragment()
        navigateUp()
    }


    /**
     * englishSelected is true only when the stored language equals AppConfig.defaultLanguage;
     * any other stored value counts as not English.
     */
    fun updateLanguageState() {
        // Example: if the observer last stored AppConfig.fallbackLanguage, the comparison fails
        // and englishSelected is set to false.
        if (preferences.language == AppConfig.defaultLanguage) viewModel.englishSelected.value =
            true
        else viewModel.englishSelected.value = false
        Logger.debug("${viewModel.englishSelected.value}")
    }

}
