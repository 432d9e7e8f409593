/*
 * Draws an upward-pointing arrow in Compose that fills whatever space its parent allows.
 * SubscriptionArrowView reads that space through BoxWithConstraints and places the corner points
 * in Dp as fractions of it. A Canvas then converts the points to pixels and joins them into one
 * closed Path. The path is filled and then outlined, and the selected flag picks both colours.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable
fun PreviewSubscriptionArrowView() {
    SubscriptionArrowView(false, Color.Green)
}

/**
 * The fill is selectedColor when selected and the opaque light-grey default otherwise. The
 * modifier sizes only the outer box, because the Canvas always fills it.
 */
@Composable
fun SubscriptionArrowView(
    selected: Boolean,
    selectedColor: Color,
    modifier: Modifier = Modifier,
    color: Color = Color(
        230,
        230,
        230,
        255
    )
) {
    data class CGPoint(val x: Dp, val y: Dp)

    BoxWithConstraints(modifier = modifier.fillMaxSize()) {

        val width = maxWidth * 1.0F
        val height = maxHeight * 1.0F

        val centerX = width * 0.5F

        /**
         * Canvas y grows downward, so the head takes the top 60% and the shaft the lower 40%. At
         * 100dp height the head's base sits at 60dp.
         */
        val lastY = (height * 0.6F)

        val roundingRatio = 0.6F

        /**
         * The shaft is roundingRatio of the width, centred. At 100dp width xMargin is (100 − 60) /
         * 2 = 20dp, so the shaft runs from 20dp to 80dp.
         */
        val xMargin = (width - roundingRatio * width) / 2F
        // Upward arrow: the shaft spans from lastY to the bottom, the tip sits at the top center.
        val left = CGPoint(x = 0.dp, lastY)
        val leftRounded = CGPoint(x = xMargin, lastY)
        val leftInner = CGPoint(x = xMargin, lastY)
        /**
         * Despite the name, y = height puts this corner on the bottom edge of the canvas.
         */
        val topLeftRounded = CGPoint(x = xMargin, height)
        val topRight = CGPoint(x = width - xMargin, height)
        val rightRounded = CGPoint(width - xMargin, lastY)
        val right = CGPoint(x = width, lastY)
        val bottom = CGPoint(
            x = centerX,
            y = 0.dp
        )
        /**
         * The points go in order around the outline: left barb, down the shaft, across, up, right
         * barb, then back to the tip. Reordering them would make the shape cross itself.
         */
        val points = arrayOf(
            left, leftRounded, leftInner,
            topLeftRounded, topRight, rightRounded, right, bottom
        )

        Canvas(modifier = Modifier.fillMaxSize()) {
            val mainPath = Path()
            // The path starts at the tip and the last point returns to it, so close() only seals
            // the contour.
            mainPath.moveTo(centerX.toPx(), 0f)
            points.forEach {
                mainPath.lineTo(it.x.toPx(), it.y.toPx())
            }
            mainPath.close()

            drawPath(mainPath, brush = SolidColor(if (selected) selectedColor else color))
            // The outline is drawn after the fill so the 2px stroke lies over the fill's edge.
            drawPath(
                mainPath,
                if (selected) Color.Gray else Color.LightGray,
                style = Stroke(
                    width = 2f,
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                )
            )
        }
    }
}
