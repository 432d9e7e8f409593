/*
 * Tracks one pinch gesture: per-event height ratios from ScaleMath accumulate until their effect
 * passes touch slop, after which each ratio other than 1 is reported with a gap offset and moved
 * changes are consumed.
 */
package app.flow

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import app.gesture.ScaleMath
import kotlin.math.abs

class ScaleUpdater(private val onScaleChanged: (Offset, Float) -> Unit) {

    // Tracks a pinch gesture and reports zoom steps once the touch slop has been passed.
    suspend fun AwaitPointerEventScope.update() {
        val past = viewConfiguration.touchSlop
        var scale = 1f
        var calm = false
        awaitFirstDown(requireUnconsumed = false)
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            val items = event.changes
            val badAnchor = items.any { it.isConsumed }
            if (!badAnchor) {
                val liveHeight = ScaleMath.height(event, last = true)
                val staleHeight = ScaleMath.height(event, last = false)
                // Ratio of current to previous height, so 120 over 100 gives 1.2; a zero height on
                // either side yields 1, which avoids division by zero.
                val factor = if (liveHeight == 0f || staleHeight == 0f) 1f else liveHeight / staleHeight
                if (!calm) {
                    scale *= factor
                    // The accumulated change is scaled by the previous height: slop 8, height 100
                    // and scale 1.1 give 10 > 8, which switches to reporting for the rest of the
                    // gesture.
                    if (abs(1 - scale) * ScaleMath.height(event, last = false) > past) {
                        calm = true
                    }
                }
                if (calm) {
                    val gap = ScaleMath.gap(event, last = false)
                    if (factor != 1f) {
                        onScaleChanged(gap, factor)
                    }
                    for (item in items) {
                        if (item.positionChange() != Offset.Zero) {
                            item.consume()
                        }
                    }
                }
            }
            // Stops after an event that has any consumed change, or once every pointer is up.
            if (badAnchor || items.none { it.pressed }) break
        }
    }
}
