/*
 * Checks that openAppSettings starts the system app-details screen for this package: the action is
 * ACTION_APPLICATION_DETAILS_SETTINGS and the data is "package:" followed by the package name. A
 * real activity built by Robolectric is passed in so the started intent is recorded and can be
 * read back through nextStartedActivity.
 */
package kr.cysalor.alarm

import android.app.Activity
import android.provider.Settings
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.SharedData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentViewModelTest {
    @Test
    fun openAppSettingsShowsTheAppsDetails() {
        val app = RuntimeEnvironment.getApplication()
        val model = ContentViewModel(GGSdata(app), SharedData(), app)
        // setup() drives the activity to resumed. Its shadow records each startActivity call, and
        // nextStartedActivity pops the first one recorded.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        model.openAppSettings(activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:${app.packageName}", intent.data.toString())
    }
}
