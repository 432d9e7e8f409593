/*
 * Turns raw pointer events into samples: presses report a position passed through DbUtil.toNanos
 * and releases report null.
 */
package app.flow

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import app.model.Sample
import app.util.DbUtil

class SampleCollector(private val onSample: (Sample?) -> Unit) {

    // Reports the first pointer's position on press and clears it on release, until cancelled.
    suspend fun AwaitPointerEventScope.collect(): Nothing {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            val state = event.type
            if (state == PointerEventType.Press) {
                // Only the first listed change is read, whichever pointer caused the press.
                val sample = event.changes.first()
                val position = sample.position
                onSample(Sample(DbUtil.toNanos(position.x, position.y)))
            } else if (state == PointerEventType.Release) {
                // Any release clears the sample, even while other pointers stay down.
                onSample(null)
            }
        }
    }
}
