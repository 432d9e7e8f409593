/*
 * Runs a SampleCollector inside the scope's pointer event loop, so presses report a sample and
 * releases clear it.
 */
package app.flow

import androidx.compose.ui.input.pointer.PointerInputScope
import app.model.Sample

class CollectLauncher(private val onSample: (Sample?) -> Unit) {

    suspend fun launch(scope: PointerInputScope) {
        val collector = SampleCollector(onSample)
        scope.awaitPointerEventScope { with(collector) { collect() } }
    }
}
