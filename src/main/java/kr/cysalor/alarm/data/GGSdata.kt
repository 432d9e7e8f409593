package kr.cysalor.alarm.data

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.gson.reflect.TypeToken

// The app-wide state: settings, the latest readings, the push subscription and the UI texts
class GGSdata(val context: Context) {
  // a state, so that the screens showing the settings recompose when a copy replaces it
  var configData: ConfigData by mutableStateOf(context.loadJSON<ConfigData>("ConfigData") ?: ConfigData())
  var recentSensorData = RecentSensorData()
  var recentSensorDataWidget = RecentSensorData()
  var subscriptionData: SubscriptionData = context.loadJSON<SubscriptionData>("SubscriptionData") ?: SubscriptionData()
  val myLocation = Coordinate(0.0, 0.0)
  val locationManager = UserLocationManager(context, this)

  val subscribedDeviceName: String
    get() = if (isEnglish()) subscriptionData.title else subscriptionData.title2

  fun saveConfig() {
    context.writeJSON(configData)
  }

  fun saveAndUpdateSubscription(sub: SubscriptionData = subscriptionData) {
    subscriptionData = sub.copy(timestamp = System.currentTimeMillis())
    context.writeJSON(subscriptionData)
  }

  fun saveUnsubscription() {
    subscriptionData = SubscriptionData()
    context.deleteJsonFile("SubscriptionData")
  }

  // texts of assets/messages.json: { "TXT_..": { "en": .., "ko": .. } }; a missing language falls back to English
  fun getText(code: MessageCode): String {
    val texts = messages(context)[code.name] ?: return code.name
    return texts[configData.languageCode.value] ?: texts[LanguageCode.english.value] ?: code.name
  }

  fun getPMsizeString(size: PMsize): String = getText(
    when (size) {
      PMsize.PM1 -> MessageCode.TXT_ULTRAFINE_DUST
      PMsize.PM2_5 -> MessageCode.TXT_FINE_DUST
      PMsize.PM10 -> MessageCode.TXT_COARSE_DUST
    })

  fun isEnglish(): Boolean = configData.languageCode != LanguageCode.korean

  fun isKorean(): Boolean = configData.languageCode == LanguageCode.korean

  fun isWestern(): Boolean = configData.languageCode in
    listOf(LanguageCode.english, LanguageCode.french, LanguageCode.german, LanguageCode.spanish)

  val isAsian: Boolean
    get() = configData.languageCode in listOf(LanguageCode.korean, LanguageCode.japanese, LanguageCode.chinese)

  companion object {
    private var texts: Map<String, Map<String, String>>? = null

    @Synchronized
    private fun messages(context: Context): Map<String, Map<String, String>> =
      texts ?: loadJson(context, "messages.json", object : TypeToken<Map<String, Map<String, String>>>() {})
        .also { texts = it }
  }
}
