/*
 * Checks that constructing AirAlarmNotificationManager creates the channel named by the
 * default_notification_channel_id resource at high importance. It also checks that hasPermission
 * mirrors whether notifications are enabled. The value is read at construction and refreshed only
 * by getAuthStatus(), so the test enables notifications and then calls getAuthStatus() before
 * checking again.
 */
package kr.cysalor.alarm

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application keeps the app's own application class and its setup out of this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AirAlarmNotificationManagerTest {
    @Test
    fun createsTheChannelThatFirebaseNamesAndShowsThePermissionState() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val system = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications are disabled before construction so the initial hasPermission value must
        // be false.
        shadowOf(system).setNotificationsEnabled(false)

        val manager = AirAlarmNotificationManager(app)

        val channel = system.getNotificationChannel(app.getString(R.string.default_notification_channel_id))
        assertNotNull(channel)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        assertEquals(false, manager.hasPermission.value)

        shadowOf(system).setNotificationsEnabled(true)
        manager.getAuthStatus()
        assertEquals(true, manager.hasPermission.value)
    }
}
