package kr.cysalor.alarm.data

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

// The FCM registration token (set at app start), sent with every subscription
var gFcmToken: String? = null
  /**
   * Changed only through setGFcmToken.
   */
  private set

fun setGFcmToken(token: String) {
  gFcmToken = token
}

// The device the user is subscribed to for push alerts (devid 0: none). Bit i of subscribedEventBits
// switches events[i] on. timestamp: when the server last took it (see outDated).
data class SubscriptionData(
  val devid: ULong = 0u,
  val sid: Long = 0,
  val title: String = "",
  val address: String = "",
  val provider: String? = null,
  val title2: String = "",
  val address2: String = "",
  val provider2: String? = null,
  val latitude: Double = 0.0,
  val longitude: Double = 0.0,
  var events: List<Int> = gDefaultEvents,
  val eventCategory: EventCategories = EventCategories.korea,
  var subscribedEventBits: Int = 0,
  val timestamp: Long = 0
) {
  // older than a week: register it again
  fun outDated(): Boolean = timestamp + 7 * 24 * 3600_000L < System.currentTimeMillis()

  // POST /subscribe or /unsubscribe to the sensor server (stubs/SensorServer.java documents both);
  // calls back on the main thread with whether the server took it
  fun subscribeInServer(ggsdata: GGSdata, subscribe: Boolean, callback: (Boolean) -> Unit) {
    // The callback always runs on the main thread, including on the early return.
    val main = Handler(Looper.getMainLooper())
    val token = gFcmToken
    // With no token yet, report failure without sending any request.
    if (token == null) {
      main.post { callback(false) }
      return
    }
    // Unsubscribe sends only the token and devid.
    val params = if (subscribe) mapOf(
      "token" to token, "devid" to devid.toString(), "events" to events.joinToString(","),
      "subscribedEventBits" to subscribedEventBits.toString(), "eventCategory" to eventCategory.value,
      "language" to ggsdata.configData.languageCode.value)
    else mapOf("token" to token, "devid" to devid.toString())
    // Network work runs on its own thread. Connect and read each wait at most 5 s.
    Thread {
      var conn: HttpURLConnection? = null
      val ok = try {
        conn = URL(SERVER + if (subscribe) "subscribe" else "unsubscribe").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.connectTimeout = 5000
        conn.readTimeout = 5000
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Form body: keys as they are, values URL-encoded as UTF-8, pairs joined with "&".
        conn.outputStream.use { out ->
          out.write(params.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
                      .toByteArray())
        }
        // Success means a JSON object whose resultCode is 0. Any other code, a non-JSON answer or
        // an HTTP error status (inputStream throws) counts as failure.
        val answer = conn.inputStream.bufferedReader().use { it.readText() }
        JsonParser.parseString(answer).asJsonObject.get("resultCode").asInt == 0
      } catch (e: Exception) {
        Log.d("subscribeInServer", e.toString())
        false
      } finally {
        conn?.disconnect()
      }
      main.post { callback(ok) }
    }.start()
  }

  companion object {
    private const val SERVER = "http://sensor-server.example:2011/"
  }
}
