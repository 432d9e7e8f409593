/*
 * Draws an air-quality gauge in Compose: a 240-degree arc that is open at the bottom and split
 * into colored gradient segments, with a spring-animated needle and labels for zero, the scale
 * maximum and the current value. GaugeView measures its box, turns the breakpoints from getIndices
 * into angles, and passes each segment's start and end angle to ArcGaugeView, which draws one
 * stroked arc. The segment ends and the needle share one scale: a value divided by the last index,
 * times 240, plus the 150-degree start. Nothing is drawn until a nonzero size has been measured.
 */
package kr.cysalor.alarm.emoview

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin
import kr.cysalor.alarm.data.AQICategories
import kr.cysalor.alarm.data.AQILevel
import kr.cysalor.alarm.data.PMsize
import kr.cysalor.alarm.pxToDp

/**
 * Preview of a gauge built from 75.0 with the USA categories and PM2_5 size, with labels in the
 * level's foreground color.
 */
@Preview(showBackground = true, device = Devices.DEFAULT)
@Composable
fun PreviewGaugeView() {
    val dummyAqiData = AQILevel(
        75.0, AQICategories.USA, size = PMsize.PM2_5
    )

    Box(modifier = Modifier.fillMaxWidth()) {
        GaugeView(dummyAqiData, Color(dummyAqiData.getFgColor()))
    }
}

@Composable
fun GaugeView(
    aqiData: AQILevel,
    fontColor: Color,
    modifier: Modifier = Modifier
) {
    val aqi = aqiData.getAQI()
    // Canvas angles run clockwise from three o'clock, so starting at 150 and sweeping 240 ends at
    // 390 (30 degrees), which leaves the gap at the bottom.
    val sweepAngle = 240f
    val startAngle = 150f
    val colors = aqiData.getColors()
    val indices = getIndices(aqiData)

    // Holds the smaller side of the box in pixels. It starts at 0 and is set by onSizeChanged, and
    // every radius, font size and offset below is derived from it.
    var size by remember { mutableFloatStateOf(0f) }  // Remember size

    Box(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { intSize ->
                size = minOf(intSize.width, intSize.height).toFloat()  // Get the smaller dimension
            },
        contentAlignment = Alignment.Center
    ) {
        if (size > 0) {  // Ensure size is valid
            val lastIndex = colors.size - 1
            val radius = size / 2f
            // Each segment needs one color per index, so with mismatched lists or fewer than two
            // colors only the empty box is shown.
            if (colors.size == indices.size && colors.size > 1) {
                val maxIndex = indices[lastIndex]
                val lastColor = colors[lastIndex]
                // With a last index of 100 and an aqi of 75, the needle points at 75 / 100 * 240 +
                // 150 = 330 degrees.
                val indexStartAngle = (aqi / maxIndex * sweepAngle + startAngle).toFloat()

                // Segment i runs from the previous index's angle (0 for the first) to its own and
                // fades toward the next color, while the last segment keeps its own color. With
                // indices 25, 75 and 100, the segments cover 150 to 210, 210 to 330 and 330 to 390
                // degrees.
                repeat(colors.size) { i ->
                    val start = if (i == 0) 0f else (indices[i - 1] / maxIndex * sweepAngle).toFloat()
                    val range = indices[i] / maxIndex * sweepAngle

                    ArcGaugeView(
                        Modifier.size(size.pxToDp()),
                        size,
                        startAngle + start,
                        (range + startAngle).toFloat(),
                        Color(colors[i]),
                        if (i >= colors.size - 1) Color(lastColor) else Color(colors[i + 1])
                    )
                }
                // AQI value labels
                Text(
                    text = "0",
                    color = fontColor,
                    fontSize = with(LocalDensity.current) { (size / 5).pxToDp().toSp() },
                    modifier = Modifier
                        .offset((-0.85f * radius).pxToDp(), (radius * 0.85f).pxToDp()),
                    textAlign = TextAlign.Center
                )

                // The zero and maximum labels are offset from the centered box by 0.85 of the
                // radius, to the lower left and lower right, near the arc's two open ends.
                Text(
                    text = maxIndex.toInt().toString(),
                    color = fontColor,
                    fontSize = with(LocalDensity.current) { (size / 5).pxToDp().toSp() },
                    modifier = Modifier
                        .offset(
                            (radius * 0.85f).pxToDp(),
                            (radius * 0.85f).pxToDp()
                        ),
                    textAlign = TextAlign.Center
                )
                // Animate the needle with a spring
                val animatedTargetAngle by animateFloatAsState(
                    targetValue = indexStartAngle,
                    animationSpec = spring(
                        dampingRatio = 0.15f, // Adjusts the bounciness
                        stiffness = 500f // Controls speed of animation
                    )
                )

                // The needle follows the spring-animated angle. A damping ratio of 0.15 is far
                // below 1, so it overshoots and swings around each new aqi angle before it
                // settles.
                NiddleView(
                    fontColor, Modifier.size(size.pxToDp()), animatedTargetAngle
                )
                // AQI value label
                Text(
                    text = aqi.toString(),
                    color = fontColor,
                    fontSize = with(LocalDensity.current) {
                        (size / if (aqi >= 100) 3.5f else 3.0f).pxToDp().toSp()
                    },
                    modifier = Modifier
                        .offset(0f.pxToDp(), (0.7f * radius).pxToDp()),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
fun ArcGaugeView(
    modifier: Modifier = Modifier,
    containerWidth: Float,
    startAngle: Float,
    endAngle: Float,
    startColor: Color,
    endColor: Color
) {
    // The stroke is a fifth of the width, and the radius subtracts it so the stroke, which is
    // centered on the path, stays inside the canvas. For example, a 500 px width gives a 100 px
    // stroke and a 200 px radius.
    val strokeWidth = containerWidth * 0.2f
    Canvas(
        modifier = modifier.size(containerWidth.pxToDp())
    ) {
        val radius = (containerWidth - strokeWidth) / 2
        val topLeft = Offset(center.x - radius, center.y - radius)
        val bottomRight = Offset(center.x + radius, center.y + radius)
        val segmentSweep = endAngle - startAngle
        // endX and endY give the point at the segment's sweep angle on the unrotated circle.
        // Because y grows downward, this matches the clockwise direction of the arc.
        val sweepRadians = Math.toRadians(segmentSweep.toDouble())
        val endX = cos(sweepRadians).toFloat() * radius + center.x
        val endY = sin(sweepRadians).toFloat() * radius + center.y

        // Arc is built from 0 degrees and then rotated into place around the center
        val path = Path().apply {
            addArc(Rect(topLeft, bottomRight), 0f, segmentSweep)
        }
        // Rotating the canvas also rotates the brush, so a gradient from the 0-degree point to the
        // sweep end still follows the arc after it is turned to startAngle.
        rotate(
            degrees = startAngle, pivot = center
        ) {
            drawPath(
                path = path, brush = Brush.linearGradient(
                    colors = listOf(startColor, endColor),
                    start = Offset(center.x + radius, center.y),
                    end = Offset(endX, endY)
                ), style = Stroke(width = strokeWidth)
            )
        }
    }
}

/**
 * Replaces each breakpoint with the midpoint between it and the next one and keeps the last one
 * unchanged, so 0, 50, 100 becomes 25.0, 75.0, 100.0. GaugeView uses that last value as the scale
 * maximum.
 */
fun getIndices(aqiData: AQILevel) = aqiData.getAQIndices().mapIndexed { i, value ->
    if (i < aqiData.getAQIndices().size - 1) (value + aqiData.getAQIndices()[i + 1]) / 2.0
    else aqiData.getAQIndices().lastOrNull()?.toDouble()
}.filterNotNull()
