/*
 * Initializes the default FirebaseApp only when none exists for this context, so calling it again
 * does nothing.
 */
@file:JvmName("AirAlarmActivityKt")

package kr.cysalor.alarm

import android.content.Context
import com.google.firebase.FirebaseApp

fun ensureFirebaseInitialized(context: Context) {
    if (FirebaseApp.getApps(context).isNotEmpty()) return

    FirebaseApp.initializeApp(context)
}
