package panelayout

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Lays two panes out side by side (layout mode 3) or one above the other, sharing the space by the weights
 * in their parent data (1 by default), or at [paneSizes] when a fold separates them.
 * [mockConstraints] replace the incoming constraints unless they are all zero.
 */
class TwoPaneMeasurePolicy(
    private val mockConstraints: Constraints,
    private val isSeparating: Boolean,
    private val paneSizes: Array<Size>,
    private val layoutMode: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val bounds = if (mockConstraints == Constraints(0, 0, 0, 0)) constraints else mockConstraints
        val sideBySide = layoutMode == 3
        val length = if (sideBySide) bounds.maxWidth else bounds.maxHeight
        val weights = measurables.map { it.parentData as? Float ?: 1f }
        val extents = measurables.indices.map { i ->
            if (isSeparating) (if (sideBySide) paneSizes[i].width else paneSizes[i].height).roundToInt()
            else (length * weights[i] / weights.sum()).roundToInt()
        }
        val placeables = measurables.mapIndexed { i, measurable ->
            measurable.measure(
                if (sideBySide) bounds.copy(minWidth = minOf(bounds.minWidth, extents[i]), maxWidth = extents[i])
                else bounds.copy(minHeight = minOf(bounds.minHeight, extents[i]), maxHeight = extents[i])
            )
        }
        return layout(bounds.maxWidth, bounds.maxHeight) {
            placeables.forEachIndexed { i, placeable ->
                val offset = if (i == 0) 0 else length - extents[i]
                if (sideBySide) placeable.place(offset, 0) else placeable.place(0, offset)
            }
        }
    }
}
