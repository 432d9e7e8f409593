package kr.cysalor.alarm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.SharedData

// The start screen's state: the permissions asked for, the user's location and the notifications
@HiltViewModel
class ContentViewModel @Inject constructor(
    val ggsdata: GGSdata,
    val sharedData: SharedData,
    @ApplicationContext val context: Context
) : ViewModel() {
    val locationManager = ggsdata.locationManager
    val notificationManager = AirAlarmNotificationManager(context as Application)

    val loadingView = mutableStateOf(true)
    val animate = mutableStateOf(false)
    val requestedAuthStatus = mutableStateOf(false)
    val hasUserLocation = mutableStateOf(false)
    val hasNotificationPermission = mutableStateOf(false)

    // the app's page in the system settings, where a permission refused for good can be granted
    fun openAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }

    // called on every resume; the main view reloads its reading itself (MainViewMainViewClosure3x1x5)
    suspend fun getAQIInfo() {
    }
}
