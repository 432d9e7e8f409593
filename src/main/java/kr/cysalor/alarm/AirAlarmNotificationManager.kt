/*
 * A view model that tracks whether the app may post notifications and registers the app's
 * high-importance notification channel. On construction it launches on viewModelScope. First it
 * reads the permission state into _hasPermission, which is exposed read-only as hasPermission.
 * Then it creates the channel. request re-reads the permission state on the main dispatcher,
 * because a LiveData value may only be set on the main thread.
 */
package kr.cysalor.alarm

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AirAlarmNotificationManager(application: Application) : AndroidViewModel(application) {
    private val _hasPermission = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            getAuthStatus()
            createChannel()
        }
    }

    private fun createChannel() {
        val applicationContext = getApplication<Application>().applicationContext
        // Notification channels exist only from Android O onward. Older versions skip channel
        // setup entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // Create the NotificationChannel with all the parameters.
            val notificationChannel =
                NotificationChannel(
                    applicationContext.getString(R.string.default_notification_channel_id),
                    applicationContext.getString(R.string.default_notification_channel_id),
                    NotificationManager.IMPORTANCE_HIGH,
                )

            notificationChannel.enableLights(true)
            notificationChannel.lightColor = ContextCompat.getColor(
                applicationContext,
                R.color.airalarm_bgcolor,
            )
            notificationChannel.setBypassDnd(true)
            notificationChannel.enableVibration(true)
            notificationChannel.setSound(soundUri, null)
            notificationChannel.setShowBadge(true)

            // Register the channel with the system
            val notificationManager = applicationContext.getSystemService(
                Context.NOTIFICATION_SERVICE,
            ) as NotificationManager
            // Runs on every construction. Creating a channel with an existing ID keeps the user's
            // settings for that channel rather than resetting them.
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun getAuthStatus() {
        val applicationContext = getApplication<Application>().applicationContext
        val ok = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        // Setting value must happen on the main thread. Callers here use viewModelScope or
        // request, which both run on Main.
        _hasPermission.value = ok
    }

    /**
     * Re-reads permission after the user may have changed it, for example after a permission
     * prompt.
     */
    suspend fun request() = withContext(Dispatchers.Main) {
        getAuthStatus()
    }

    val hasPermission: LiveData<Boolean> get() = _hasPermission
}
