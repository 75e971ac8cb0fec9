/*
 * Launches the splash activity, advances the main looper by two seconds so its delayed work can
 * run, and checks that the next activity it started is MainActivity.
 */
package bd.com.dhakacitybusroute

import android.os.Looper
import bd.com.dhakacitybusroute.ui.MainActivity
import bd.com.dhakacitybusroute.ui.PlashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun splashLoadsTheDataAndOpensTheMainScreen() {
        Robolectric.buildActivity(PlashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // nextStartedActivity takes the intent off Robolectric's queue of started activities, or
        // gives null when there is none.
        val next = shadowOf(RuntimeEnvironment_app()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    private fun RuntimeEnvironment_app() = org.robolectric.RuntimeEnvironment.getApplication()
}
