package testing

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import bd.com.dhakacitybusroute.ui.MainActivity
import bd.com.dhakacitybusroute.ui.PlashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper for [seconds] of device time. */
fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Starts the app from its splash (launched by [splash], if given) with the sample database, and opens the main screen it starts. */
fun launchMain(splash: Intent? = null): MainActivity {
    Robolectric.buildActivity(PlashActivity::class.java, splash).setup()
    idle()
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    idle()
    return main
}

/** Every fragment the activity shows, nested ones included. */
fun FragmentActivity.fragments(): List<Fragment> {
    fun walk(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { walk(it) }
    return supportFragmentManager.fragments.flatMap { walk(it) }
}

inline fun <reified T : Fragment> FragmentActivity.fragment(): T = fragments().filterIsInstance<T>().first()

/**
 * Clicks the view as a user would, long after any earlier click: the app's click debounce keeps one
 * timestamp for the whole process, which outlives each test's clock, so it is cleared first.
 */
fun click(view: android.view.View) {
    Class.forName("app.core.AppUtilsKt").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    view.performClick()
    idle()
}
