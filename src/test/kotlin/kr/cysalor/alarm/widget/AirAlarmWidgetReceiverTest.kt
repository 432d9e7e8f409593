package kr.cysalor.alarm.widget

import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AirAlarmWidgetReceiverTest {
    @Test
    fun enablingSchedulesThePeriodicRefreshAndDisablingCancelsIt() {
        val app = RuntimeEnvironment.getApplication()
        // the host's part: Android starts the manifest's androidx.startup provider, which initializes WorkManager
        Robolectric.setupContentProvider(InitializationProvider::class.java, "kr.cysalor.alarm.androidx-startup")
        val receiver = AirAlarmWidgetReceiver()
        fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("AirAlarmWidgetWork").get().single()

        receiver.onEnabled(app)
        assertNotNull(work().periodicityInfo)
        assertEquals(WorkInfo.State.ENQUEUED, work().state)

        receiver.onDisabled(app)
        assertEquals(WorkInfo.State.CANCELLED, work().state)
    }
}
