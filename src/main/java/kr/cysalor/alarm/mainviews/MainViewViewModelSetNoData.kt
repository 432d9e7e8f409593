/*
 * Puts the screen into a "no sensor data" state without blocking the caller, since the work is
 * launched on the Default dispatcher. The first time ever, it loads the bundled sample JSON as the
 * recent data, shows the sensor-limit message and clears the waiting flags. It then clears
 * isFirstNoData and saves it, so that branch runs once. Later calls only set the message and flags
 * if the stored data already has a nonzero code or no items.
 */
package kr.cysalor.alarm.mainviews

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cysalor.alarm.R
import kr.cysalor.alarm.data.RecentSensorData

fun MainViewViewModel.setNoData(){
    // Returns immediately, so callers see the updated flags only after this coroutine runs.
    CoroutineScope(Dispatchers.Default).launch {
        if(ggsdata.alarmData.isFirstNoData){
            // first time without data: fall back to the sample data
            val type = object : TypeToken<RecentSensorData>() {}.type
            ggsdata.recentSensorData = gson.fromJson(RecentSensorData.sampleJSONData, type)
            recentSensorData.value = ggsdata.recentSensorData

            ggsdata.recentSensorData.resultMsg2 = environment.getString(R.string.sensor_limit_error)
            bDataSuccess.value = true
            bFirstOperation.value = false
            bOnServerTransaction.value = false
            lastUpdateTrialTime.value = 0
            ggsdata.alarmData.isFirstNoData = false
            ggsdata.saveAlarm()
        }
        else
        {
            // If the stored data is valid, nothing changes and the previous readings stay on
            // screen.
            if(ggsdata!!.recentSensorData.resultCode != 0
                || ggsdata.recentSensorData.items.isEmpty()){
                ggsdata.recentSensorData.resultMsg2 = environment.getString(R.string.sensor_limit_error)
                bDataSuccess.value = true
                bFirstOperation.value = false
                bOnServerTransaction.value = false
                lastUpdateTrialTime.value = 0
            }
        }
    }

}
