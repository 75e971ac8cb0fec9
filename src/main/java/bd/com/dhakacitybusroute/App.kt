/*
 * Sets up app-wide services when the process starts. attachBaseContext and getResources route
 * contexts and resources through the locale helpers, so resources follow the chosen locale.
 * onCreate splits the work: a background coroutine stores appContext, starts the ad SDK, registers
 * supported locales and their storage, and plants the crash-reporting Timber tree. Meanwhile the
 * main thread applies night mode, creates analytics and initialises Logger. appContext is assigned
 * inside that coroutine, so it stays null until the coroutine has run.
 */
package bd.com.dhakacitybusroute

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import com.facebook.ads.AudienceNetworkAds
import com.google.firebase.analytics.FirebaseAnalytics
import app.core.AppConfig
import app.core.Log
import handlers.DefaultHandler
import app.inject.BaseApplication
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.zeugmasolutions.localehelper.LocaleHelperApplicationDelegate
import timber.log.Timber
import app.locale.LocaleManager
import app.locale.LocalePreferences
import app.logging.Logger
import app.prefs.AppSettings
import kotlinx.coroutines.Dispatchers

class App : BaseApplication() {
    private val localeHelper = LocaleHelperApplicationDelegate()
    /**
     * onCreate reads this without a check, so it must be assigned before then or the lateinit
     * access throws.
     */
    lateinit var preferences: AppSettings
    lateinit var applicationScope: CoroutineScope

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(localeHelper.attachBaseContext(base))
    }

    override fun getResources(): Resources {
        return LocaleManager.wrap(baseContext).resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeHelper.onConfigurationChanged(this)
    }

    override fun onCreate() {
        super.onCreate()
        CoroutineScope(Dispatchers.Default).launch {
            appContext = applicationContext
            AudienceNetworkAds.initialize(appContext)
            try {
                val supportedLocales = listOf(
                    Locale.ENGLISH,
                    Locale.US,
                    Locale(AppConfig.fallbackLanguage)
                )

                LocaleManager.setSupportedLocales(supportedLocales)

                // The !! holds because appContext is assigned earlier in the same coroutine.
                LocaleManager.setLocaleStorage(LocalePreferences(appContext!!))
            } catch (ignored: Exception) {
            }
            // This runs even when locale setup fails, because the block above swallows every
            // exception.
            Timber.plant(CrashReportingTree())
        }
        if (preferences.isDarkModeOn) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // initialize firebase analytics
        if (analytics == null) {
            // analytics lives in the companion, so one instance serves the whole process.
            analytics = FirebaseAnalytics.getInstance(this)
        }
        Logger.init(DefaultHandler)
    }

    private class CrashReportingTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
            // VERBOSE and DEBUG entries are dropped, and every other priority reaches Log.logger.
            // A throwable is passed on only for ERROR and WARN, so an INFO entry with a throwable
            // logs its message only.
            if (priority == android.util.Log.VERBOSE || priority == android.util.Log.DEBUG) {
                return
            }
            val logger = Log.logger
            logger.log(priority, tag, message)
            if (throwable == null) {
                return
            }
            when (priority) {
                android.util.Log.ERROR -> {
                    logger.logError(throwable)
                }

                android.util.Log.WARN -> {
                    logger.logException(throwable)
                }
            }
        }
    }

    companion object {
        private var analytics: FirebaseAnalytics? = null
        var appContext: Context? = null
        var isActive: Boolean = false
    }
}
