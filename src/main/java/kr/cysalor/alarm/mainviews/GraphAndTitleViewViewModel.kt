/*
 * Holds the data behind a chart of recent sensor readings and flips it into view when new data
 * arrives. Readings are fetched over HTTP as JSON on a coroutine, or read from a mockup file, and
 * parsed with Gson into one of two buffer slots. The matching DataValidity is recomputed, and the
 * selected SensorDataType is corrected to fit the new data. Only then is `id` switched to the
 * filled slot, so the view's current slot is not touched while new data is loading. getChartData
 * turns a slot into exponentially smoothed GraphData points for the selected type.
 */
package kr.cysalor.alarm.mainviews

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.util.Date
import java.util.zip.GZIPInputStream
import javax.inject.Inject
import kr.cysalor.alarm.data.BestSimpleSensorData
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.SharedData
import kr.cysalor.alarm.data.loadJson

@HiltViewModel
class GraphAndTitleViewViewModel @Inject constructor(
    var ggsdata: GGSdata,
    var sharedData: SharedData,
    @ApplicationContext val context: Context
) : ViewModel() {

    /**
     * Two buffer slots: the slot at index `id` is the displayed one, and every load writes into
     * the other slot before `id` is switched.
     */
    var sensorData: SnapshotStateList<BestSimpleSensorData> =
        mutableStateListOf(BestSimpleSensorData(), BestSimpleSensorData())

    /**
     * Index of the displayed slot in sensorData; the code here only ever sets it to 0 or 1.
     */
    var id: MutableIntState = mutableIntStateOf(0)
    /**
     * Epoch seconds of the last load that returned items. It starts at 0.0, so the first load is
     * never throttled.
     */
    private var loadedTime: MutableDoubleState = mutableDoubleStateOf(0.0)
    var sensorDataType: MutableState<SensorDataType> = mutableStateOf(SensorDataType.PM1)
    var dataValidity: MutableState<DataValidity> = mutableStateOf(DataValidity())
    var menuExpanded: MutableState<Boolean> = mutableStateOf(false)
    private var _initialized by mutableStateOf(false)
    private var _initializedJ by mutableStateOf(false)
    var initialized1 by mutableStateOf(true)

    val initialized: Boolean
        get() = _initialized

    val initializedJ: Boolean
        get() = _initializedJ


    /**
     * PM1 becomes PM2_5 when pm1 is false, and PM2_5 or PM10 become PM1 when pm1 is true, but only
     * if jailBreak is off. A gas type with no data falls back to PM1 or PM2_5 whether or not
     * jailBreak is set.
     */
    fun checkDataTypeValidity(pm1: Boolean) {
        when(sensorDataType.value) {
            SensorDataType.PM1 -> {
                if (!pm1) {
                    if (!ggsdata.configData.jailBreak) {
                        sensorDataType.value = SensorDataType.PM2_5
                    }
                }
            }
            SensorDataType.PM2_5 -> {
                if (pm1) {
                    if (!ggsdata.configData.jailBreak) {
                        sensorDataType.value = SensorDataType.PM1
                    }
                }
            }
            SensorDataType.PM10 -> {
                if (pm1) {
                    if (!ggsdata.configData.jailBreak) {
                        sensorDataType.value = SensorDataType.PM1
                    }
                }
            }
            SensorDataType.NO2 -> {if (!dataValidity.value.NO2) sensorDataType.value = if(pm1) {
                SensorDataType.PM1
            } else {
                SensorDataType.PM2_5
            }}
            SensorDataType.CO -> {if (!dataValidity.value.CO) sensorDataType.value = if(pm1) {
                SensorDataType.PM1
            } else {
                SensorDataType.PM2_5
            }}
            SensorDataType.SO2 -> {if (!dataValidity.value.SO2) sensorDataType.value = if(pm1){
                SensorDataType.PM1
            } else {
                SensorDataType.PM2_5
            }}
            SensorDataType.O3 -> {if (!dataValidity.value.O3) sensorDataType.value = if(pm1) {
                SensorDataType.PM1
            } else {
                SensorDataType.PM2_5
            }}
        }
    }

    internal fun setNoData() {
        // Example: with id 0, slot 1 is cleared to an empty BestSimpleSensorData and id becomes 1,
        // so the chart shows no data.
        val nid = if (id.intValue == 0) 1 else 0
        Log.d("setNoData", "graph no data")
        sensorData[nid] = BestSimpleSensorData()
        id.intValue = nid
    }


    fun deInitialized() {
        _initialized = false
        _initializedJ = false
    }

    @Throws(ParseException::class)
    fun getChartData(data: BestSimpleSensorData, sensorDataType: SensorDataType): List<GraphData> {
        // A null list fails the first test (null == 0 is false) and is then caught by the null
        // check, so both null and empty give no points.
        if (
            data.items?.size == 0 ||
            data.items == null
        ) return emptyList()

        // Each point is 0.4 × the new value + 0.6 × the previous result. For values 10 and 20: the
        // first point is 10, and the second is 0.4·20 + 0.6·10 = 14.
        val smooth = .4
        val reverseSmooth = 1.0 - smooth

        val utcstr = data.UTC
        // Current time in seconds; every point gets the same value.
        val utcNow = Date().time.toDouble() / 1000

        // Seeding with the first value makes the first smoothed point equal the raw first value.
        var prev = getValue(data.items?.get(0)!!, sensorDataType)

        // Exponential smoothing of the values
        return data.items!!.map {
            prev = smooth * getValue(it, sensorDataType) + reverseSmooth * prev
            GraphData(utcNow.toLong(), it.time, prev, utcstr)
        }
    }

    /**
     * PM fields are returned as they are, while a missing gas reading counts as 0.0 and pulls the
     * smoothed line toward zero.
     */
    fun getValue(item: BestSimpleSensorData.BestSimpleSensorDataItem, sensorDataType: SensorDataType): Double {
        return when (sensorDataType) {
            SensorDataType.PM1 -> item.pm1
            SensorDataType.PM2_5 -> item.pm25
            SensorDataType.PM10 -> item.pm10
            SensorDataType.NO2 -> item.NO2 ?: 0.0
            SensorDataType.CO -> item.CO ?: 0.0
            SensorDataType.SO2 -> item.SO2 ?: 0.0
            SensorDataType.O3 -> item.O3 ?: 0.0
        }
    }

    fun initialized() {
        _initialized = true
    }


    fun initializedJ() {
        _initializedJ = true
    }

    fun loadBestSimpleSensorData(devid: ULong, force: Boolean = false, PM1only: Boolean) {
        viewModelScope.launch {
            // A device id of 0 means no request is made and the state is left as it is.
            if (devid == 0uL) return@launch
            // Unless forced, this skips the request if the last load with items was under 10
            // seconds ago. Example: loaded at 1000.0 and now 1005.0 gives 1000 > 995, so the load
            // is skipped.
            if (!force && loadedTime.doubleValue > System.currentTimeMillis() / 1000.0 - 10) return@launch

            val site = "http://sensors.example:2011/getRecent?id=$devid&format=json&hours=3&simple=best&ml=yes&average=tenmin"

            println("loadBestSimpleSensorData: $site")

            val url = URL(site)

            val u = url.openConnection() as HttpURLConnection

            try {
                // The blocking connect and read run on Dispatchers.IO. The parsing and state
                // updates after it run back on the viewModelScope dispatcher.
                val responseData: String = withContext(Dispatchers.IO) {
                    u.requestMethod = "GET"
                    u.connectTimeout = 10000
                    u.readTimeout = 10000
                    u.connect()

                    // The body is decompressed only when the Content-Encoding header says gzip,
                    // compared without regard to case.
                    val inputStream = if ("gzip".equals(u.getHeaderField("Content-Encoding"), ignoreCase = true)) {
                        GZIPInputStream(u.inputStream)
                    } else {
                        u.inputStream
                    }

                    BufferedReader(InputStreamReader(inputStream)).use { reader ->
                        reader.readText()
                    }
                }

                u.disconnect()

                // Parse the JSON response into a BestSimpleSensorData object
                try {
                    val gson = Gson()
                    val newData = gson.fromJson(responseData, BestSimpleSensorData::class.java)

                    // A null item list returns without changing anything. An empty list instead
                    // clears the display through setNoData.
                    if (newData.items == null) return@launch

                    if ((newData.items?.size ?: 0) > 0) {
                        loadedTime.doubleValue = System.currentTimeMillis() / 1000.0
                        // The inactive slot receives the new data.
                        val nid = if (id.intValue == 0) 1 else 0

                        sensorData[nid] = newData
                        // A gas counts as valid when at least one item has a non-null reading for
                        // it.
                        dataValidity.value = DataValidity(
                            O3 = newData.items!!.count { it.O3 != null } > 0,
                            NO2 = newData.items!!.count { it.NO2 != null } > 0,
                            SO2 = newData.items!!.count { it.SO2 != null } > 0,
                            CO = newData.items!!.count { it.CO != null } > 0
                        )

                        // The type is corrected before `id` flips, so the new slot never appears
                        // with a type it has no data for.
                        checkDataTypeValidity(PM1only)

                        id.intValue = nid
                    } else {
                        setNoData()
                    }
                } catch (e: Exception) {
                    Log.e("Error", "Parsing error: $e")
                    setNoData()
                }
            } catch (e: Exception) {
                u.disconnect()
                setNoData()
                println("GraphView, Failed to load data: ${e.message}")
                e.printStackTrace()
            }
        }
    }


    /**
     * Follows the same fill-then-flip steps as a network load, but reads from the mockup file
     * through loadJson. There is no throttle, loadedTime is not updated, and null or empty items
     * leave the current state unchanged.
     */
    fun mockupBestSimpleSensorData(pm1: Boolean) {
        val bestSimpleSensorData = loadJson(
            context, "mockupData4.json",
            GraphAndTitleViewViewModelMockupBestSimpleSensorDataBestSimpleSensorDataClosure()
        )

        if (bestSimpleSensorData.items == null) return


        if ((bestSimpleSensorData.items?.size ?: 0) > 0) {
            val nid = if (id.intValue == 0) 1 else 0

            sensorData[nid] = bestSimpleSensorData
            dataValidity.value = DataValidity(
                O3 = bestSimpleSensorData.items!!.count { it.O3 != null } > 0,
                NO2 = bestSimpleSensorData.items!!.count { it.NO2 != null } > 0,
                SO2 = bestSimpleSensorData.items!!.count { it.SO2 != null } > 0,
                CO = bestSimpleSensorData.items!!.count { it.CO != null } > 0
            )

            checkDataTypeValidity(pm1)

            id.intValue = nid
        }

    }
}
