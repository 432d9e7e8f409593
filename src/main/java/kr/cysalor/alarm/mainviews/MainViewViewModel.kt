/*
 * Holds the Compose state for the main screen. It picks a sensor device (the nearest one to the
 * user, the last one used, or device 17), fetches that device's recent readings over HTTP and
 * drives the retry and alert flow. The flags bOnNetworking and bOnServerTransaction, together with
 * lastUpdateTrialTime, decide whether a new request may start. Both fetch paths set those flags
 * before handing the work to an IO-dispatcher call. After a failed load, setNoData escalates
 * through fallback devices and ends with placeholder data and an error alert.
 */
package kr.cysalor.alarm.mainviews

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.cysalor.alarm.data.EmoData
import kr.cysalor.alarm.data.EmoDataBuffer
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.MapSensorData
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.RecentSensorData
import kr.cysalor.alarm.data.SharedData
import kr.cysalor.alarm.data.SubscriptionData
import kr.cysalor.alarm.data.gFcmToken
import kr.cysalor.alarm.data.loadJson

@HiltViewModel
class MainViewViewModel @Inject constructor(
	var ggsdata: GGSdata,
	var sharedData: SharedData,
	@ApplicationContext val context: Context
) : ViewModel(){

	var bFirstOperation = mutableStateOf(true)
	var bOnServerTransaction = mutableStateOf(false)
	var bDataSuccess = mutableStateOf(true)
	/**
	 * While true, every new request in this class is dropped. It is set to true here but never
	 * cleared in this class.
	 */
	@JvmField var bOnNetworking = mutableStateOf(false)

	var devID = mutableStateOf(0UL)
	var tryingDevID = mutableStateOf(0UL)
	var alertMessage = mutableStateOf("")
	var alertMessageTitle = mutableStateOf("")
	var showAlert = mutableStateOf(false)

	/**
	 * Time of the last request attempt, in seconds since the epoch. It is compared with
	 * minUpdateTimeInterval to throttle requests.
	 */
	@JvmField var lastUpdateTrialTime: MutableLongState = mutableLongStateOf(0L)
	private val minUpdateTimeInterval = 10L // update every 10 seconds

	var bSubscription = mutableStateOf(false) // bSubscribed
	var dropdownMenuExpanded = mutableStateOf(false)

	/**
	 * updateEmoData fills nextEmoData and then calls next(), so the buffer holds two readings.
	 */
	val emoDataBuffer = mutableStateOf(EmoDataBuffer(EmoData(), EmoData()))
	var recentSensorData = mutableStateOf(ggsdata.recentSensorData)

	/**
	 * These init flags are observable state. They are set by
	 * initializedMapDevID/initializedNotiID/initializedTimer and cleared by the deInit methods.
	 */
	private var _initializedNotiID by mutableStateOf(false)
	val initializedNotiID: Boolean get() = _initializedNotiID

	private var _initializedMapDevID by mutableStateOf(false)
	val initializedMapDevID: Boolean get() = _initializedMapDevID

	private var _initializedTimer by mutableStateOf(false)
	val initializedTimer: Boolean get() = _initializedTimer

	/**
	 * Uses the squared difference in raw degrees, with no latitude correction, and keeps the first
	 * device on ties because the comparison is strict. Example: devices at (37.0,127.0) and
	 * (37.1,127.0) with a query at (37.08,127.0) give 0.0064 and 0.0004, so the second device
	 * wins. An empty list returns 0UL.
	 */
	fun getNearestDevice(recentSensorDataList: List<MapSensorData.MapSensorDataCore>, lat:Double, lon:Double): ULong {
		var minDistance = Double.MAX_VALUE
		var nearestDeviceIndex = -1
		recentSensorDataList.forEachIndexed { index, mapSensorData ->
			val latDiff = mapSensorData.latitude - lat
			val lonDiff = mapSensorData.longitude - lon
			val distance = lonDiff * lonDiff + latDiff * latDiff
			if (minDistance > distance) {
				nearestDeviceIndex = index
				minDistance = distance
			}
		}
		return if( nearestDeviceIndex >= 0) recentSensorDataList[nearestDeviceIndex].id
		else 0UL
	}

	/**
	 * Reports false when the first timestamp is missing. Example: ageInHours 3 gives a 10,800,000
	 * ms window after the timestamp.
	 */
	fun isItRecent(data: RecentSensorData, ageInHours: Int): Boolean {
		val timeStamp = data.getDate(0) ?: return false
		return  ageInHours * 3600.0 * 1000 + timeStamp.time > System.currentTimeMillis()
	}

	private suspend fun retrieveRecentData(id:ULong, bIsUserRequest:Boolean = true){
		val currentTime = System.currentTimeMillis() / 1000
		if(bOnNetworking.value) {
			println("bOnNetworking.value: ${bOnNetworking.value}")
			return
		}

		// A zero id is ignored. Non-user requests skip the throttle, while user requests pass only
		// for a different device or after 10 s. Example: last try at 100 and now at 105 for the
		// same device gives 100 < 95, which is false, so the request is skipped.
		if( id != 0UL
			&& ( !bIsUserRequest || devID.value != id || lastUpdateTrialTime.longValue < currentTime - minUpdateTimeInterval)
		)
		{
			bOnNetworking.value = true
			bOnServerTransaction.value = true
			lastUpdateTrialTime.longValue = currentTime

			println("loading data from device ID $id\n" )

			val url = URL( "http://sensor-server.example:2011/getRecent?id=$id&format=json&ml=yes" )

			println("retrieveRecentData url: $url")
			// Runs the blocking network load off the main thread.
			withContext(Dispatchers.IO) {
				loadJson2callback(url, this@MainViewViewModel, id)
			}
		}
	}

	suspend fun retrieveRecentDataTrial(id:ULong, bIsUserRequest:Boolean = true){
		// Resets the counter so setNoData's fallback ladder starts again from the first step.
		ggsdata.recentSensorData.retryCount = 0
		tryingDevID.value = id
		retrieveRecentData(id, bIsUserRequest)
	}

	fun setDefaultDevid() {
		// Zeroing the timestamp makes the throttle checks pass at once.
		lastUpdateTrialTime.longValue = 0L // for immediate retry
		sharedData.updateMapDevID(
			if (ggsdata.configData.lastDevID != 0UL) ggsdata.configData.lastDevID else 17UL
		)
		println("default mapDevID is ${sharedData.mapDevID.value}")
	}

	fun setNoData(){
		ggsdata.recentSensorData.run { retryCount = (retryCount ?: 0) + 1 }
		println("setNoDataRetryCount:${ggsdata.recentSensorData.retryCount}")

		// Escalates on each call. Step 1 retries lastDevID after 1 s when nothing is shown yet.
		// Step 2 tries device 17. When a step does not apply, the recursive call increments the
		// count and moves to the next step. Step 3 and later load placeholder data and alert.
		when (ggsdata.recentSensorData.retryCount) {
			1 -> {
				if ( ggsdata.configData.lastDevID != 0UL && devID.value == 0UL ) {
					// A standalone scope that is not tied to the ViewModel's lifecycle.
					CoroutineScope(Dispatchers.Main).launch {
						delay(1000L) // 1 second
						retrieveRecentData(ggsdata.configData.lastDevID, false)
	 				}
				} else {
					setNoData()
				}
			}
			2 -> {
				if ( devID.value == 0UL ) {
					CoroutineScope(Dispatchers.Main).launch {
						delay(1000L) // 1 second
						retrieveRecentData(17UL, false)
					}
				} else {
					setNoData()
				}
			}
			else -> {
				// Replaces the live data with the bundled empty-data JSON so the UI shows a
				// no-data state.
				ggsdata.recentSensorData = loadJson(context, "NoRecentSensorData.json", object : TypeToken<RecentSensorData>() {})
				recentSensorData.value = ggsdata.recentSensorData
				bDataSuccess.value = false
				bOnServerTransaction.value = false
				updateEmoData()
				alertMessageTitle.value = ggsdata.getText( MessageCode.TXT_ERROR)
				alertMessage.value = "${ggsdata.getText( MessageCode.TXT_RX_DATA_CURRUPTION)}(${tryingDevID.value})"
				showAlert.value = true
			}
		}
	}

	fun showOutDated() {
		alertMessageTitle.value = ggsdata.getText(MessageCode.TXT_ERROR)
		alertMessage.value = ggsdata.getText(MessageCode.TXT_RX_DATA_OUTDATED)
		showAlert.value = true
	}

	fun updateEmoData(){
		// With no items, the buffer is left unchanged.
		if( ggsdata.recentSensorData.items.isNotEmpty() ){
			val core = ggsdata.recentSensorData.items[0]
			emoDataBuffer.value.nextEmoData.run {
				pm1Value = core.pm1Value
				pm25Value = core.pm25Value
				pm10Value = core.pm10Value
				pm1Value24H = core.pm1Value24H
				pm25Value24H = core.pm25Value24H
				pm10Value24H = core.pm10Value24H
				temperature = core.temperature
				humidity = core.humidity
				pressure = core.pressure
				errorCode = core.errorCode
				PM1only = core.isPM1only()
			}
			emoDataBuffer.value.next()
		}
	}

	fun checkSubscriptionTimestamp() {
		// check subscription timestamp
		if( gFcmToken == null || ggsdata.subscriptionData.devid == 0UL ) return

		if( ggsdata.subscriptionData.outDated() ) {
			// Re-registers with the server and saves locally only when that succeeds.
			ggsdata.subscriptionData.subscribeInServer(ggsdata, true) { success: Boolean ->
				if (success) {
					ggsdata.saveAndUpdateSubscription()
				}
			}
		}
	}

	/**
	 * Leaves the notification-ID flag alone; deIntializedNotiId clears that one.
	 */
	fun deInitialized() {
		_initializedTimer = false
		_initializedMapDevID = false
	}

	fun deIntializedNotiId() {
		_initializedNotiID = false
	}

	suspend fun findNearestDevice(){

		// Starts the search with a 0.2 km span. Without a location it only logs.
		sharedData.userLocation?.let {
			findNearestDevice( it.latitude, it.longitude, 0.2)
		} ?: run {
			println("[CRITICAL ERROR]")
		}
	}

	fun getSubscription(): SubscriptionData {
		// Returns an empty SubscriptionData when there are no items or the id is 0. The event bits
		// are carried over only while subscribed.
		return if (ggsdata.recentSensorData.items.isNotEmpty()) {
			val mapSensorData = ggsdata.recentSensorData.items[0]
			if (mapSensorData.id != 0UL) {
				SubscriptionData(
					mapSensorData.id, 0L,
					mapSensorData.title,
					mapSensorData.address,
					mapSensorData.provider,
					mapSensorData.title2,
					mapSensorData.address2,
					mapSensorData.provider2,
					mapSensorData.latitude,
					mapSensorData.longitude,
					mapSensorData.events,
					mapSensorData.event_category,
					if (bSubscription.value) ggsdata.subscriptionData.subscribedEventBits else 0,
				)
			} else {
				SubscriptionData()
			}
		} else {
			SubscriptionData()
		}
	}

	fun initializedMapDevID() {
		_initializedMapDevID = true
	}

	fun initializedNotiID() {
		_initializedNotiID = true
	}

	fun initializedTimer() {
		_initializedTimer = true
	}

	/**
	 * Checks its guards in order. An active network call blocks everything. Non-user calls are
	 * also blocked by an open transaction or by the 10 s throttle. A span above 3.0 km stops the
	 * search and falls back to the default device.
	 */
	suspend fun findNearestDevice(lat: Double, lon: Double, expandSpanInKm: Double, bIsUserRequest: Boolean = false){

		val currentTime = System.currentTimeMillis() / 1000
		println("findNearestDevice $lat, $lon")
		if(bOnNetworking.value) {
			println("bOnNetworking")
			return
		}
		else if( !bIsUserRequest && (bOnServerTransaction.value || lastUpdateTrialTime.longValue >= currentTime - minUpdateTimeInterval) )
		{
			println("bOnServerTransaction or lastUpdateTrialTime")
			return // update every 10 seconds
		}
		else if( expandSpanInKm > 3.0 ){
			println("failed to find the nearest one")
			setDefaultDevid() // use the default devID.
			return
		}

		bOnNetworking.value = true
		bOnServerTransaction.value = true
		lastUpdateTrialTime.longValue = System.currentTimeMillis() / 1000

		val url =  URL("http://sensor-server.example:2011/getRecent?format=json&latitude=$lat&longitude=$lon&width=${expandSpanInKm}&height=${expandSpanInKm}&zoom=no")
		println("findNearestDevice url: $url")

		withContext(Dispatchers.IO) {
			// Calls the five-argument overload with the built URL on the IO dispatcher.
			findNearestDevice(url, lat, lon, expandSpanInKm, true)
		}
	}

}
