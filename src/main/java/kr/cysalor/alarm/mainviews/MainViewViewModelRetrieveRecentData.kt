package kr.cysalor.alarm.mainviews

import androidx.glance.appwidget.updateAll
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.cysalor.alarm.data.GsonProvider
import kr.cysalor.alarm.data.RecentSensorData
import kr.cysalor.alarm.widget.AirAlarmWidget
import kr.cysalor.alarm.widget.AirAlarmWidgetInfo
import kr.cysalor.alarm.widget.WidgetDataFetcher

/**
 * Fetches the latest sensor readings for device `devid` in a single HTTP attempt and spreads the
 * result across the view model, the saved config and the home-screen widgets. with(vm) lets the
 * body use the view model's state directly. On a successful parse with result code 0 and at least
 * one item, the data is stored, devID takes the first item's ID, and the widget and update
 * sequence are refreshed. The map may also move to `devid`, and the alert shows or hides depending
 * on how recent the data is. Every failure sets devID to the requested `devid` and hands over to
 * setNoData.
 */
suspend fun loadJson2callback(url: URL, vm: MainViewViewModel, devid: ULong): Unit = with(vm) {


    withContext(Dispatchers.IO) {
        var bOkay: Boolean = false
        var responseString: String = ""
        var numRetry: Int = 0
        // numRetry starts at 0 and the catch raises it to 1, so the loop runs once; a success
        // leaves through break.
        while(numRetry < 1) // a single attempt
        {
            var urlConnection: HttpURLConnection = url.openConnection() as HttpURLConnection
            try {
                urlConnection.requestMethod = "GET"

                urlConnection.connectTimeout = 5000
                urlConnection.readTimeout = 5000


                // Connect and retrieve response
                urlConnection.connect()

                responseString = urlConnection.inputStream.bufferedReader().readText()
                // The connection is disconnected in both the try and the catch, so each attempt
                // releases it whatever the outcome.
                urlConnection.disconnect()
                bOkay = true
                break
            } catch (e: Exception) {
                urlConnection.disconnect()
                println("retrieveRecentData exception : " + e.message)
                e.printStackTrace()
                numRetry++

            }
            // Only reached after a failed attempt, because success breaks out before this point.
            Thread.sleep(30)
            bOkay = false
        }
        if (!bOkay) {
            bOnNetworking.value = false // not good case

            // On failure devID still moves to the requested device, so the screen reflects the
            // device that was asked for.
            devID.value = devid
            setNoData()

        } else {

            // have data?
            if (responseString.length > 0) {

                try {

                    bOnNetworking.value = false

                    // Malformed JSON makes Gson throw, which lands in the catch that calls
                    // setNoData.
                    ggsdata.recentSensorData = GsonProvider.gson.fromJson(responseString, RecentSensorData::class.java)


                    // A nonzero result code or an empty item list counts as "no data", just like a
                    // network failure.
                    if (ggsdata.recentSensorData!!.resultCode != 0 || ggsdata.recentSensorData!!.items.isEmpty()) {
                        println("getRecent: error or no data " + ggsdata.recentSensorData!!.resultCode + ", " + ggsdata.recentSensorData!!.items.isEmpty())
                        devID.value = devid
                        setNoData()

                    } else {

                        // The check above guarantees at least one item, so items[0] exists.
                        val recentSensorData1 = ggsdata.recentSensorData!!

                        // if it comes here, the data must not be empty.

                        val core = recentSensorData1.items[0]

                        recentSensorData.value = ggsdata.recentSensorData

                        // The widget field gets the same object reference as the screen data.
                        ggsdata.recentSensorDataWidget = ggsdata.recentSensorData


                        // devID takes the ID reported in the first item, which need not equal the
                        // requested `devid`.
                        devID.value = core.id
                        // save the latest devid to config
                        ggsdata.configData.lastDevID  = devID.value
                        ggsdata.saveConfig()

                        // tell the widget

                        WidgetDataFetcher._currentWidgetData.value = AirAlarmWidgetInfo.Available(ggsdata)

                        // Launched in its own scope, so this function does not wait for the
                        // widgets to redraw.
                        CoroutineScope(Dispatchers.IO).launch {

                            AirAlarmWidget().updateAll(context)

                        }
                        
                        bDataSuccess.value = true
                        bFirstOperation.value = false

                        // Bumps the sequence by one (e.g. 7 to 8), which signals observers that
                        // fresh data arrived.
                        sharedData.updateUpdateSequence(sharedData.updateSequence.value + 1)

                        updateEmoData()

                        // a retry count of 1 or 2 moves the map to this device
                        if(ggsdata.recentSensorData!!.retryCount == 1)
                        {
                            // Only retry counts of 1 and 2 move the map; any other value leaves
                            // the map device unchanged.
                            sharedData.updateMapDevID(devid)
                        }
                        else
                            if(ggsdata.recentSensorData!!.retryCount == 2)
                            {
                                sharedData.updateMapDevID(devid)
                            }

                        bOnServerTransaction.value = false

                        // When isItRecent with limit 3 reports stale data, the outdated notice is
                        // shown; otherwise the alert is hidden.
                        if(!isItRecent(ggsdata.recentSensorData, 3))
                            showOutDated()
                        else
                            showAlert.value = false
                    }

                }
                catch(ex: Exception)
                {
                    bOnNetworking.value = false
                    println("Decoding error 1: $ex")
                    devID.value = devid
                    setNoData()

                }

            } else {
                bOnNetworking.value = false // not good case
                println("retrieveRecentData: data is empty")
                devID.value = devid
                setNoData()

            }
        }
    }
}
