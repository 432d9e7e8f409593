/*
 * At startup, makes sure Firebase is initialized, then asynchronously fetches the messaging token
 * and stores it with setGFcmToken. If the fetch fails, it logs a warning, checks initialization
 * again and requests the token one more time. handleRetryFcmToken stores or logs that second
 * result, and no further retry follows.
 */
package kr.cysalor.alarm

import android.app.Application
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.SharedData
import kr.cysalor.alarm.data.setGFcmToken

@HiltAndroidApp
class AirAlarmApplication : Hilt_AirAlarmApplication() {
    /**
     * lateinit and never assigned in this class, so any read before it is set elsewhere throws.
     */
    lateinit var sharedData: SharedData
    lateinit var ggsData: GGSdata

    override fun onCreate() {
        super.onCreate()

        initializeFirebase()
    }

    private fun initializeFirebase() {
        ensureFirebaseInitialized(this)

        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    setGFcmToken(task.result)
                    return@addOnCompleteListener
                }

                Log.w(TAG, "Fetching FCM registration token failed", task.exception)

                // Checks initialization again before the single retry in case the first failure
                // came from a missing FirebaseApp.
                ensureFirebaseInitialized(applicationContext)
                FirebaseMessaging.getInstance()
                    .token
                    .addOnCompleteListener { retryTask -> handleRetryFcmToken(retryTask) }
            }
    }

    companion object {
        private const val TAG = "AirAlarmApplication"

        private fun handleRetryFcmToken(retryTask: Task<String>) {
            if (retryTask.isSuccessful) {
                setGFcmToken(retryTask.result)
                return
            }

            Log.w(TAG, "Retrying FCM token failed", retryTask.exception)
        }
    }
}
