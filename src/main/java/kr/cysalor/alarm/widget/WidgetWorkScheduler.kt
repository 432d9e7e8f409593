/*
 * Runs WidgetWorker as a unique periodic WorkManager job every 15 minutes, and cancels it by the
 * same name; each run calls WidgetDataFetcher.fetchData.
 */
package kr.cysalor.alarm.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/**
 * 위젯 데이터의 주기적 갱신 (WorkManager)
 */
object WidgetWorkScheduler {
    private const val WORK_NAME = "AirAlarmWidgetWork"

    fun scheduleWork(context: Context) {
        val request = PeriodicWorkRequestBuilder<WidgetWorker>(15, TimeUnit.MINUTES).build()
        // With KEEP, calling this again while the job exists leaves the current schedule
        // unchanged.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun cancelWork(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }
}

class WidgetWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        WidgetDataFetcher.fetchData(applicationContext)
        // Fetch failures show up as Unavailable, so the worker still reports success and is not
        // retried.
        return Result.success()
    }
}
