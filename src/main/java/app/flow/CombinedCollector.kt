/*
 * Turns drag gestures into samples: the start and every move report the pointer position passed
 * through DbUtil.toNanos, while end or cancel report null so the listener drops the sample.
 */
package app.flow

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.model.Sample
import app.util.DbUtil

class CombinedCollector(private val onSample: (Sample?) -> Unit) {

    suspend fun collect(scope: PointerInputScope) {
        scope.detectDragGestures(
            onDragStart = { offset -> onSample(Sample(DbUtil.toNanos(offset.x, offset.y))) },
            onDragEnd = { onSample(null) },
            onDragCancel = { onSample(null) },
            onDrag = { change, _ -> onSample(Sample(DbUtil.toNanos(change.position.x, change.position.y))) },
        )
    }
}
