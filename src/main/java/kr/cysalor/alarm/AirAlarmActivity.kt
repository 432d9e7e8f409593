/*
 * Hosts the Compose UI and turns sensor readings into shared state. onResume registers for
 * accelerometer and gravity events, and onPause unregisters them. Gravity events produce a tilt
 * angle, corrected for screen rotation, which is published through the view model's sharedData.
 * Accelerometer events subtract the last gravity z value, kept in zGravity, to detect a vertical
 * jolt and raise the zImpact flag. A "devID" extra in the launching intent sets the view model's
 * devID, while one delivered to the running activity goes to the application's sharedData. Back
 * presses move the task to the back instead of finishing the activity.
 */
package kr.cysalor.alarm

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.Surface
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.cysalor.alarm.mainviews.MainViewViewModel
import kr.cysalor.alarm.ui.theme.AirnowTheme
import kotlin.math.atan

@AndroidEntryPoint
class AirAlarmActivity : Hilt_AirAlarmActivity(), SensorEventListener {
    private lateinit var mSensorManager: SensorManager
    private var mAccelerometer: Sensor? = null
    private var mGravity: Sensor? = null
    /**
     * Last z component of gravity, written by calcDeviceAngle and read by accelerometer handling.
     * It is 0 until the first gravity event arrives.
     */
    private var zGravity = 0f

    private val mainViewViewModel: MainViewViewModel by viewModels()

    /**
     * Publishes the device angle in radians, in the range -π to π, or 0 when the device lies flat
     * or x is near zero.
     */
    private fun calcDeviceAngle(x_acc: Float, y_acc: Float, z_acc: Float) {
        // Threshold in m/s², compared against z gravity (about 9.8 when the device is flat).
        // Beyond it the device counts as flat.
        val limitEdge = 8.6
        var devAngle: Float = 0.0F
        zGravity = z_acc

        // X = 가로축, Y = 세로축, Z = 중력방향
        // 기기가 거의 수평으로 놓여 있으면 각도는 0으로 처리
        if (z_acc < -limitEdge) {
            mainViewViewModel.sharedData.setDeviceAngle(0.0f)
            return  // 함수 종료
        } else if (z_acc > limitEdge) {
            mainViewViewModel.sharedData.setDeviceAngle(0.0f)
            return  // 함수 종료
        }

        var x: Float = 0.0F
        var y: Float = 0.0F

        // 화면 회전에 따라 축 방향 보정
        when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> {
                x = x_acc
                y = -y_acc
            }

            Surface.ROTATION_270 -> {
                x = -x_acc
                y = y_acc
            }

            Surface.ROTATION_180 -> {
                x = -y_acc
                y = -x_acc
            }

            else -> { // Surface.ROTATION_0
                x = y_acc
                y = x_acc
            }
        }

        // Treats a near-zero x as angle 0, which also avoids dividing by zero in y / x.
        if (x < 0.0001 && x > -0.0001) {
            devAngle = 0.0f
        } else {
            // Shifts atan by π into the correct quadrant when x is negative, as atan2 would. For
            // example, x = -1 and y = 1 gives atan(-1) + π = 3π/4.
            devAngle = if (x < 0.0f) {
                if (y > 0.0f) {
                    (atan(y / x) + Math.PI).toFloat()
                } else {
                    (atan(y / x) - Math.PI).toFloat()
                }
            } else {
                atan(y / x)
            }
        }

        mainViewViewModel.sharedData.setDeviceAngle(devAngle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    moveTaskToBack(true)
                }
            },
        )

        // intent 내용에서 기기 ID 뽑아냄, intent가 없을 수도 있으므로 ?. 처리 필요
        var intentDevId = intent.getStringExtra("devID")?.toULong()

        if (intentDevId != null) {
            // Only the launching intent sets the view model's devID; later intents go through
            // onNewIntent.
            mainViewViewModel.devID.value = intentDevId
        }

        // 센서 모듈들 준비
        mSensorManager = this.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mGravity = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)

        setContent {
            AirnowTheme {
                ContentView(activity = this@AirAlarmActivity)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        var intentDevId = intent.getStringExtra("devID")?.toULong()
        println("intentDevId: $intentDevId")
        if (intentDevId != null) {
            (applicationContext as AirAlarmApplication).sharedData.updatePushNotificationDevID(intentDevId)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops sensor callbacks while the activity is paused. onResume registers both sensors
        // again.
        mSensorManager.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        mSensorManager.registerListener(this, mGravity, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        if (sensorEvent != null) {
            if (sensorEvent.sensor.type == Sensor.TYPE_GRAVITY) {
                calcDeviceAngle(
                    sensorEvent.values[0],
                    sensorEvent.values[1],
                    sensorEvent.values[2],
                )
            } else if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Vertical acceleration beyond gravity, in units of g. For example, values[2] =
                // 13.0 with zGravity = 9.8 gives about 0.33, which passes the 0.3 threshold.
                val zImpact: Float = (sensorEvent.values[2] - zGravity) / 9.8F
                // Sets the flag only while it is false, so repeated jolts do not set it again.
                if ((zImpact < -0.3 || zImpact > 0.3) && !mainViewViewModel.sharedData.zImpact.value) {
                    mainViewViewModel.sharedData.setZImpact(true)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // do noting
    }
}
