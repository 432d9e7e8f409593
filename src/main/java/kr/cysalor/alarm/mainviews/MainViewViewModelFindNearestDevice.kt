/*
 * Fetches nearby sensor devices over HTTP on the IO dispatcher and records the one nearest to the
 * given coordinates as the map device. A non-empty response body is decoded into MapSensorData.
 * When the result code is 0 and there are items, getNearestDevice picks an ID, which goes to
 * sharedData, and lastUpdateTrialTime is reset. A nonzero code or an empty item list starts
 * another lookup with a radius ten times larger. Network errors, an empty body or a decoding error
 * clear bOnNetworking and fall back to setDefaultDevid.
 */
package kr.cysalor.alarm.mainviews

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kr.cysalor.alarm.data.MapSensorData

suspend fun MainViewViewModel.findNearestDevice(
    url: URL,
    latitude: Double,
    longitude: Double,
    size: Double,
    bFirstAttempt: Boolean,
){
    val apiUrl = "https://sensors.example/public/weather/v2/dust/nearby" // api server that provides
                                // the nearby device.

    val key = "YOUR_SERVICE_KEY"

    // The query asks for JSON and sends the coordinates and the search radius `size` as
    // nearbyDistance.
    val requestUrl = "$apiUrl?_type=json&serviceKey=$key&lat=$latitude&lng=$longitude&nearbyDistance=${size}"



    withContext(Dispatchers.IO) {
        var bOkay: Boolean = false
        var responseString: String = ""
        // The connection is opened outside the try, so an exception from openConnection leaves
        // this function instead of reaching the fallback below.
        val urlConnection = url.openConnection() as HttpURLConnection
        try {
            urlConnection.requestMethod = "GET"

            // Both limits are 5000 ms; exceeding either throws into the catch, which takes the
            // setDefaultDevid path.
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 5000


            // Connect and retrieve response
            urlConnection.connect()

            responseString = urlConnection.inputStream.bufferedReader().readText()
            bOkay = true
        } catch (e: Exception) {
            println("findNearestDevice: exception : " + e.message)
            bOkay = false
        }

        // Placed after try/catch, so the connection is released on both the success and the
        // failure path.
        urlConnection.disconnect()
        Thread.sleep(30)
        // continue if it was successful. else, set default id
        if (!bOkay) {
            bOnNetworking.value = false // not good case
            setDefaultDevid()
        } else {
            // have data?
            if (responseString.length > 0) {


                try {
                    bOnNetworking.value = false
                    // ignoreUnknownKeys lets extra response fields through, but missing or
                    // mistyped required fields throw and end in the catch at the bottom.
                    val mapSensorData = Json { ignoreUnknownKeys = true }.decodeFromString<MapSensorData>(responseString)
                    if (mapSensorData.resultCode != 0 || mapSensorData.items.isEmpty()) {
                        // try to widen radius by
                        // 10 times
                        println("findNearestDevice: try with bigger region\n")

                        // Each widening multiplies the radius by ten, e.g. 5.0 becomes 50.0;
                        // nothing here limits how many times that happens.
                        findNearestDevice(latitude, longitude, size * 10.0, bIsUserRequest = true)
                    } else {
                        val returned: ULong = getNearestDevice(mapSensorData.items, latitude, longitude)
                        println("the nearest device ID: $returned")
                        sharedData.updateMapDevID(returned)

                        lastUpdateTrialTime.value = 0
                    }
                } catch (ex: Exception) {
                    bOnNetworking.value = false
                    println("Decoding error 2: $ex")
                    setDefaultDevid()

                }
            }
            else {
                bOnNetworking.value = false // not good case
                setDefaultDevid()
            }
        }
    }
}
