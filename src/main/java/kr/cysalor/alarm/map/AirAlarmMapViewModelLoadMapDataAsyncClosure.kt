/*
 * Suspending block that fetches sensor data over the given HTTP connection and hands it to the
 * view model. It sends a GET with 10-second connect and read timeouts and reads the whole body as
 * text, unwrapping gzip when the server says so. It then parses and applies the result on the main
 * dispatcher. Network and parse failures are printed, not rethrown.
 */
package kr.cysalor.alarm.map

import com.google.gson.Gson
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.cysalor.alarm.data.SimpleSensorDataList

internal class AirAlarmMapViewModelLoadMapDataAsyncClosure(
    private val connection: HttpURLConnection,
    private val viewModel: AirAlarmMapViewModel,
    private val isSinglePane: Boolean,
    private val backNav: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            with(connection) {
                requestMethod = "GET"
                connectTimeout = 10000
                readTimeout = 10000
                connect()
            }

            // The header check ignores case, and a missing header never matches, so the raw stream
            // is read.
            val inputStream = if ("gzip".equals(
                    connection.getHeaderField("Content-Encoding"),
                    ignoreCase = true
                )
            ) {
                java.util.zip.GZIPInputStream(connection.inputStream)
            } else {
                connection.inputStream
            }

            val data = inputStream.bufferedReader().use { it.readText() }
            connection.disconnect()

            withContext(Dispatchers.Main) {
                try {
                    val dataModel = Gson().fromJson(data, SimpleSensorDataList::class.java)
                    viewModel.updateMapSensorData(dataModel)
                    viewModel.makeMarkerData(isSinglePane, backNav)
                } catch (e: Exception) {
                    println("error: $e")
                }
            }
        } catch (e: Exception) {
            connection.disconnect()
            println("Error fetching map data: $e")
        }
    }
}
