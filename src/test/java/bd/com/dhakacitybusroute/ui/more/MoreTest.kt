/*
 * Opens the main screen on the More tab and drives its buttons. Four of them navigate to in-app
 * screens, checked through the NavController's current destination; the rest start intents, read
 * from Robolectric's queue. The language and dark-mode tests change app-wide state, namely the
 * stored language, the locale and the default night mode. They then relaunch the activity or rerun
 * App.onCreate to check that the change persists. The dark-mode test resets the night mode at its
 * end.
 */
package bd.com.dhakacitybusroute.ui.more

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import app.busroute.map.HomeFragment
import app.databinding.ItemBusInfoBinding
import app.databinding.FragmentLanguageChangeBinding
import app.databinding.FragmentTopBinding
import app.databinding.FragmentSupportBinding
import android.widget.ImageButton
import app.databinding.FragmentSettingDarkModeBinding
import app.databinding.FragmentMoreBinding
import app.inject.ViewIds
import bd.com.dhakacitybusroute.App
import bd.com.dhakacitybusroute.R
import bd.com.dhakacitybusroute.ui.MainActivity
import bd.com.dhakacitybusroute.ui.PlashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.click
import testing.fragment
import testing.idle
import testing.launchMain

/** The More tab's twelve buttons, and the language, dark mode and support screens. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * This is a var because the language test finishes this activity and replaces it with a new
     * one.
     */
    private var main = launchMain().openMore()

    /**
     * It returns the activity itself, so it can be chained after launchMain.
     */
    private fun MainActivity.openMore() = apply {
        findViewById<View>(ViewIds.menuBubbleSecond)!!.performClick()
        idle()
    }

    /**
     * These are getters, so they resolve again after navigation or after main is replaced.
     */
    private val more: FragmentMoreBinding get() = DataBindingUtil.getBinding(main.fragment<MoreFragment>().requireView())!!
    private val destination get() = main.findNavController(R.id.nav_host_fragment).currentDestination!!.id

    @Test
    fun eachButtonOpensItsScreenOrStartsItsIntent() {
        // Each pair is a button and its destination id. Back must return to mainFragment each time
        // so the next button is on screen again.
        for ((button, screen) in listOf(more.languageButton to R.id.languageChangeFragment,
            more.notificationButton to R.id.settingFragment, more.darkModeButton to R.id.settingDarkModeFragment,
            more.contactSupportButton to R.id.supportFragment)) {
            click(button)
            assertEquals(screen, destination)
            main.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals(R.id.mainFragment, destination)
        }
        val started = shadowOf(main)
        // Clicks the button and takes the next started intent off the queue.
        fun opened(button: View): Intent {
            click(button)
            return started.nextStartedActivity
        }
        // Only the part before '?' of the mail intent's data is compared.
        assertEquals("mailto:support@app.example", opened(more.mailUsButton).data.toString().substringBefore('?'))
        assertEquals("https://www.facebook.com/profile.php?id=100000000000001", opened(more.joinFacebookButton).dataString)
        assertEquals("market://details?id=bd.com.dhakacitybusroute", opened(more.reviewButton).dataString)
        // These four buttons are only checked for a view action, not for a particular target.
        for (button in listOf(more.ourAppButton, more.feedbackButton, more.softwareDevelopmentButton, more.privacyPolicyButton)) {
            assertEquals(Intent.ACTION_VIEW, opened(button).action)
        }
        val share = opened(more.shareButton)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the send intent in EXTRA_INTENT, and its text must be share_app
        // formatted with the package name. This getParcelableExtra overload exists from API 33.
        val text = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals(main.getString(R.string.share_app, main.packageName), text)
    }

    @Test
    fun choosingALanguageRestartsTheAppInIt() {
        click(more.languageButton)
        val language: FragmentLanguageChangeBinding = DataBindingUtil.getBinding(main.fragment<LanguageChangeFragment>().requireView())!!
        // Bangla is stored at the first start; one switch is the inverse of the other.
        assertFalse(language.checkBoxMonochrome.isChecked)
        assertTrue(language.checkBoxDarkMode.isChecked)

        // Checking the box stores en and restarts at PlashActivity.
        click(language.checkBoxMonochrome)
        assertEquals("en", app.preferences.language)
        assertEquals(PlashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The restart clears the task.
        main.finish()
        // The new activity must pick up the stored language as its locale.
        main = launchMain()
        assertEquals("en", main.resources.configuration.locales[0].language)
        // The first home row shows the English bus name.
        assertEquals("Ajmi", firstBusShown())

        main.openMore()
        click(more.languageButton)
        val again: FragmentLanguageChangeBinding = DataBindingUtil.getBinding(main.fragment<LanguageChangeFragment>().requireView())!!
        assertTrue(again.checkBoxMonochrome.isChecked)
        click(again.checkBoxDarkMode)
        assertEquals("bn", app.preferences.language)
        // This takes the restart intent off the queue.
        shadowOf(app).nextStartedActivity
        main.finish()
        main = launchMain()
        assertEquals("bn", main.resources.configuration.locales[0].language)
        assertEquals("আজমী", firstBusShown())
    }

    /**
     * Reads the name text of the first row in the home fragment's bus list; the row must already
     * be laid out.
     */
    private fun firstBusShown(): String {
        val home: FragmentTopBinding = DataBindingUtil.getBinding(main.fragment<HomeFragment>().requireView())!!
        val row = home.secondRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        return DataBindingUtil.getBinding<ItemBusInfoBinding>(row)!!.busName.text.toString()
    }

    @Test
    fun darkModeSwitchesAtOnceAndHoldsOverARestart() {
        click(more.darkModeButton)
        val dark: FragmentSettingDarkModeBinding =
            DataBindingUtil.getBinding(main.fragment<SettingDarkModeFragment>().requireView())!!
        click(dark.darkModeSwitch)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(app.preferences.isDarkModeOn)

        // The mode is forced back to NO and App.onCreate is rerun, so the only way to return to
        // YES is reading it from the stored preference.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The default night mode is static in AppCompatDelegate, so it is reset for later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun supportShowsItsTextsAndItsBackArrowCountsTowardTheInterstitial() {
        click(more.contactSupportButton)
        val support: FragmentSupportBinding = DataBindingUtil.getBinding(main.fragment<SupportFragment>().requireView())!!
        assertTrue(support.subtitleText.text.isNotBlank())
        // This records the counter before the back click; the back arrow is the toolbar's only
        // ImageButton child.
        val counted = app.preferences.InterstitialLoadConter
        val back = (0 until support.toolbar.childCount).map { support.toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single()
        click(back)
        assertEquals(R.id.mainFragment, destination)
        // One back click adds exactly one.
        assertEquals(counted + 1, app.preferences.InterstitialLoadConter)
    }
}
