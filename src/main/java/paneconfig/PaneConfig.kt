package paneconfig

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * The panes of a window: one below 840dp of width, otherwise two, side by side in a landscape window
 * and one above the other in a portrait one.
 */
class PaneConfig(private val windowSize: DpSize) {
    // Whether a fold separates the panes; no window here reports one
    val isSeparating = false

    // 1 one pane (portrait), 2 one pane (landscape), 3 two panes side by side, 4 two panes stacked
    fun layoutMode(): Int = when {
        // E.g. 800×400 gives 2, 600×900 gives 1, 900×600 gives 3 and 900×1200 gives 4. A square
        // window counts as portrait.
        windowSize.width < 840.dp -> if (windowSize.width > windowSize.height) 2 else 1
        windowSize.width > windowSize.height -> 3
        else -> 4
    }

    // Each pane is half the window, split across its width in landscape and its height otherwise
    fun paneSizes(isLandscape: Boolean, layoutDirection: LayoutDirection): Pair<DpSize, DpSize> {
        // Both panes are equal: a 900×600 landscape window gives two 450×600 panes.
        val pane = if (isLandscape) windowSize.copy(width = windowSize.width / 2) else windowSize.copy(height = windowSize.height / 2)
        return pane to pane
    }

    companion object {
        /**
         * Reads the system configuration, not the window's.
         */
        fun isLandscape() = Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
}
