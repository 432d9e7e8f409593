package kr.cysalor.alarm.mainviews

import android.location.Location
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.SharedData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainViewViewModelTest {
    private lateinit var server: HttpServer
    private lateinit var model: MainViewViewModel

    @Before
    fun setUp() {
        server = SensorServer.start(0)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
        val app = RuntimeEnvironment.getApplication()
        model = MainViewViewModel(GGSdata(app), SharedData(), app)
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun loadsADeviceIntoGgsdataAndTheEmoBuffer() = runBlocking {
        model.retrieveRecentDataTrial(19uL)
        val item = model.ggsdata.recentSensorData.items[0]
        assertEquals(19uL, model.devID.value)
        assertEquals(19uL, model.ggsdata.configData.lastDevID)
        assertEquals(1, model.sharedData.updateSequence.value)
        val emo = model.emoDataBuffer.value.getCurrentEmoData()
        assertEquals(item.pm25Value, emo.pm25Value, 0.0)
        assertTrue(emo.PM1only)
        assertTrue(model.bDataSuccess.value)
        assertFalse(model.showAlert.value)

        // device 22's last reading is 4 hours old
        model.retrieveRecentDataTrial(22uL)
        assertEquals(22uL, model.devID.value)
        assertEquals(model.ggsdata.getText(MessageCode.TXT_RX_DATA_OUTDATED), model.alertMessage.value)
        assertTrue(model.showAlert.value)
    }

    @Test
    fun unknownDeviceEndsInNoData() = runBlocking {
        model.retrieveRecentDataTrial(999uL)
        assertFalse(model.bDataSuccess.value)
        assertTrue(model.showAlert.value)
        assertTrue(model.alertMessage.value.endsWith("(999)"))
    }

    @Test
    fun findsTheDeviceNearestToTheUser() = runBlocking {
        model.sharedData.updateUserLocation(Location("gps").apply { latitude = 36.372; longitude = 127.3615 })
        model.findNearestDevice()
        assertEquals(19uL, model.sharedData.mapDevID.value)

        // nothing within 0.1 degrees: the search widens tenfold and finds Busan's device
        model.findNearestDevice(35.9, 129.0756, 0.2, true)
        assertEquals(301uL, model.sharedData.mapDevID.value)
    }
}
