package kr.cysalor.alarm.widget

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AirAlarmWidgetReceiverTest {
    @Test
    fun enablingSchedulesThePeriodicRefreshAndDisablingCancelsIt() {
        val app = RuntimeEnvironment.getApplication()
        // androidx.startup does not run under Robolectric
        WorkManager.initialize(app, Configuration.Builder().build())
        val receiver = AirAlarmWidgetReceiver()
        fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("AirAlarmWidgetWork").get().single()

        receiver.onEnabled(app)
        assertNotNull(work().periodicityInfo)
        assertEquals(WorkInfo.State.ENQUEUED, work().state)

        receiver.onDisabled(app)
        assertEquals(WorkInfo.State.CANCELLED, work().state)
    }
}
