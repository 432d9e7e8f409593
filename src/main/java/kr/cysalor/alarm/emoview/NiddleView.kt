/*
 * Draws a needle as a thin triangle from the centre out to 75% of the radius, with a hub circle,
 * and rotates both about the centre by angle.
 */
package kr.cysalor.alarm.emoview

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.rotate

/** The gauge needle; [angle] in degrees, 0 at 3 o'clock, clockwise (as ArcGaugeView) */
@Composable
fun NiddleView(color: Color, modifier: Modifier = Modifier, angle: Float) {
    Canvas(modifier = modifier) {
        val radius = size.minDimension / 2f
        // The half-width at the base is 8% of the radius: a 100 px canvas gives radius 50, base
        // half-width 4, tip at 37.5 px and hub radius 6.
        val half = radius * 0.08f
        val needle = Path().apply {
            moveTo(center.x, center.y - half)
            lineTo(center.x + radius * 0.75f, center.y)
            lineTo(center.x, center.y + half)
            close()
        }
        rotate(degrees = angle, pivot = center) {
            drawPath(needle, color)
            drawCircle(color, half * 1.5f, Offset(center.x, center.y))
        }
    }
}
