/*
 * Drives the push flow under Robolectric. A data message is handed to MyFirebaseMessagingService,
 * and the posted notification is read from the shadow NotificationManager. Its content intent is
 * then delivered by hand to NotificationReceiver. After the tap, the path depends on App.isActive:
 * with the main screen running, the popup appears there; otherwise the splash starts, carrying the
 * message extras into the main screen. Each scenario ends by pressing the popup button and
 * checking that a view intent for the message url was started.
 */
package bd.com.dhakacitybusroute.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import app.prefs.PrefsHelper
import bd.com.dhakacitybusroute.App
import bd.com.dhakacitybusroute.R
import bd.com.dhakacitybusroute.receiver.NotificationReceiver
import bd.com.dhakacitybusroute.ui.PlashActivity
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import bd.com.dhakacitybusroute.ui.MainFragment
import testing.fragment
import testing.idle
import testing.launchMain
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO

/** Push: a message becomes a notification, and its tap opens the app on the message's popup. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * These are getters, so each use sees the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val manager get() = app.getSystemService(NotificationManager::class.java)!!
    /**
     * This is the default payload used by receive; tests replace single keys with map plus, as
     * with image below.
     */
    private val data = mapOf("url" to "https://example.com/route-7", "title" to "Route 7 changes",
        "body" to "Buses skip Farmgate today", "data_type" to "web", "image" to "", "landing_position" to "0",
        "video_id" to "", "is_show_popup" to "1")

    /** Robolectric 4.18.1 installs no manifest providers: create the manifest's startup one, which starts WorkManager. */
    @Before
    fun startProviders() {
        // The authority is the package name followed by the androidx-startup suffix that
        // androidx.startup's provider registers under.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "bd.com.dhakacitybusroute.androidx-startup")
    }

    /** Hands a data message to the messaging service, as FCM does; returns what it posted. */
    private fun receive(message: Map<String, String> = data): List<Notification> {
        // The service is built through Robolectric so its onCreate runs before the message is
        // handled.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("to").setData(message).build())
        // allNotifications lists every notification still posted, so earlier ones must be
        // cancelled before a later receive is checked.
        return shadowOf(manager).allNotifications
    }

    /** Taps the notification: its content intent's broadcast reaches NotificationReceiver. */
    private fun tap(notification: Notification) {
        // savedIntent is the Intent held in the content PendingIntent and is passed straight to a
        // new receiver instance. idle then runs whatever the receiver posted to the main looper.
        NotificationReceiver().onReceive(app, shadowOf(notification.contentIntent).savedIntent)
        idle()
    }

    /** The push popup shows the message; its button opens the message's url. */
    private fun assertPopupOpensTheUrl() {
        // This is the most recently created dialog, so the popup must be the last dialog built.
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        assertEquals(data["title"], popup.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(data["body"], popup.findViewById<TextView>(R.id.tv_details_info)!!.text.toString())
        popup.findViewById<View>(R.id.btn_details)!!.performClick()
        idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(data["url"], opened.dataString)
    }

    @Test
    fun aMessageIsShownWithItsPictureAndStartsTheWorkerUnlessNotificationsAreOff() {
        // A 4x4 PNG is encoded in memory for the server to return as the notification image.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/p.png") { it.sendResponseHeaders(200, png.size().toLong()); it.responseBody.use(png::writeTo) }
            start()
        }
        // The server is stopped in finally whether or not receive succeeds; the picture must
        // already be fetched when receive returns.
        val shown = try {
            receive(data + ("image" to "http://127.0.0.1:${server.address.port}/p.png")).single()
        } finally {
            server.stop(0)
        }
        assertEquals(data["title"], shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(data["body"], shown.extras.getString(Notification.EXTRA_TEXT))
        // The template extra names BigPictureStyle only when the picture style was applied.
        assertEquals(Notification.BigPictureStyle::class.java.name, shown.extras.getString(Notification.EXTRA_TEMPLATE))
        // Work is looked up by a tag equal to the worker's class name.
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(MyWorker::class.java.name).get().isNotEmpty())

        // cancelAll clears the first notification, so the next list holds only what the second
        // receive posts.
        manager.cancelAll()
        // With the notification preference false, receive must post nothing.
        PrefsHelper.putBoolean(app, "notification", false)
        assertTrue(receive().isEmpty())
    }

    @Test
    fun aTapWhileTheMainScreenIsOpenShowsThePopupThere() {
        val main = launchMain()
        // With no push stored, the main screen is not left checking for one.
        assertEquals(false, main.fragment<MainFragment>().viewModel.isCheckingPush.value)
        tap(receive().single())
        assertPopupOpensTheUrl()
    }

    @Test
    fun aTapWithNoScreenOpenStartsTheSplashWhichOpensTheMainScreenOnThePopup() {
        // With no screen marked active, the tap takes the splash path.
        App.isActive = false
        tap(receive().single())
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(PlashActivity::class.java.name, splash.component!!.className)
        // The message body travels in the splash intent's extras.
        assertEquals(data["body"], splash.getStringExtra("body"))
        launchMain(splash)
        assertPopupOpensTheUrl()
    }
}
