/*
 * Draws a white 2-pixel stroke with rounded ends along the top edge of its box, spanning the full
 * measured width.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

// Draws a single horizontal line across the full width of the enclosing box.
internal val subscriptionEventBarLambda: @Composable BoxWithConstraintsScope.() -> Unit = {
  val width: Dp = (maxWidth * 1f)
  val modifier: Modifier = Modifier.fillMaxSize()
  Canvas(modifier = modifier) {
    val path: Path = Path()
    path.moveTo(0f, 0f)
    // The path runs along y 0, and the stroke is centered on that line, so half of its 2-pixel
    // width lies above the canvas.
    path.lineTo(width.toPx(), 0f)
    // Closing adds a segment back to the origin, which retraces the same line.
    path.close()
    drawPath(path = path, color = Color.White, style = Stroke(width = 2f, cap = StrokeCap.Round, join = StrokeJoin.Round))
  }
}
