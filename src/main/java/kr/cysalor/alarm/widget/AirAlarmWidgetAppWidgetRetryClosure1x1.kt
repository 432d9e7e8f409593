/*
 * Suspend callback that asks WidgetDataFetcher.fetchData to load data with its Context; the passed
 * scope goes unused.
 */
package kr.cysalor.alarm.widget

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class AirAlarmWidgetAppWidgetRetryClosure1x1(
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        WidgetDataFetcher.fetchData(context)
    }
}
