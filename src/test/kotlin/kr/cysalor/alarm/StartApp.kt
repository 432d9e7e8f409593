package kr.cysalor.alarm

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import kr.cysalor.alarm.data.setGFcmToken
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts Air Alarm as its users run it, under Robolectric (its host here): the stand-in sensor server,
 * the permissions granted and a location set as the phone would, an FCM token as Play services would give,
 * the manifest's androidx.startup provider started as Android would, then AirAlarmActivity; prints the texts on
 * screen and writes a PNG of it (README, "Starting the app").
 *   mvn -q test -Dtest=StartApp [-Dlat=36.3617 -Dlon=127.355] [-Dwidth=900] [-DdevID=301] [-Dpng=target/airalarm.png]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // Port 0 lets the system choose a free port, which is read back for the proxy.
        val server = SensorServer.start(0)
        // All HTTP goes through the local server as a proxy, so the app's own request URLs reach
        // it unchanged.
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
        // Set before the activity is launched, so the layout is built for that width in dp.
        System.getProperty("width")?.let { RuntimeEnvironment.setQualifiers("w${it}dp") }
        val app = RuntimeEnvironment.getApplication()
        // Granted before launch, so the app finds the permissions already given and takes that
        // path.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = System.getProperty("lat", "36.3617").toDouble()
            longitude = System.getProperty("lon", "127.355").toDouble()
        })
        // Set as Play services would deliver it, so subscribing has a token to send.
        setGFcmToken("robolectric-start")
        // the host's part: Android starts the manifest's providers (WorkManager, ProcessLifecycleOwner), Robolectric does not
        Robolectric.setupContentProvider(InitializationProvider::class.java, "kr.cysalor.alarm.androidx-startup")
        val intent = Intent(app, AirAlarmActivity::class.java)
        System.getProperty("devID")?.let { intent.putExtra("devID", it) }
        ActivityScenario.launch<AirAlarmActivity>(intent).use { scenario ->
            repeat(10) {
                Thread.sleep(300)
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                compose.waitForIdle()
            }
            // The unmerged tree keeps each Text as its own node, so no texts are joined together.
            printTexts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // Drawn at the decor view's laid-out size; the NATIVE graphics mode makes the
                // drawing produce real pixels.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val png = File(System.getProperty("png", "target/airalarm.png"))
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screen: ${png.absolutePath}")
            }
        }
        server.stop(0)
    }

    /**
     * Depth first, each node before its children, so texts print in tree order.
     */
    private fun printTexts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
        node.children.forEach { printTexts(it) }
    }
}
