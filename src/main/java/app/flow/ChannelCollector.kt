/*
 * Feeds pinch zoom into a pointer input scope: for each gesture a ScaleUpdater tracks the pinch,
 * and every reported zoom step first clears the current sample, then forwards the centroid and
 * zoom factor to source.
 */
package app.flow

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.model.Sample

class ChannelCollector(private val onSample: (Sample?) -> Unit, private val source: (Offset, Float) -> Unit) {

    suspend fun collect(scope: PointerInputScope) {
        val onScaleChanged: (Offset, Float) -> Unit = { centroid, zoom ->
            onSample(null)
            source(centroid, zoom)
        }
        val updater = ScaleUpdater(onScaleChanged)
        scope.awaitEachGesture {
            with(updater) { update() }
        }
    }
}
