/*
 * Compose map marker: a balloon-shaped gradient background with a label and an optional bell icon,
 * sized from the map scale. AirnowMapAnnotationView derives a base size from the scale. It places
 * MarkerBackground in the upper half of a box twice as tall as it is wide, so the balloon's tip
 * sits at the box centre. MarkerBackground builds the outline from fixed fractions of its canvas
 * plus the segments in BaloonBoxParameters1, then fills it with a vertical fade of the marker
 * colour.
 */
package kr.cysalor.alarm.map

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.cysalor.alarm.R

@Composable
fun AirnowMapAnnotationView(
    marker: MarkerData,
    scale: Double
) {
    // Vertical offset of the whole marker, animated with a spring (damping 0.75, stiffness 200)
    // toward the value held in gradient, which starts at 0 dp.
    val gradient = remember { mutableStateOf(0.dp) }
    val animatedOffset = animateDpAsState(
        targetValue = gradient.value,
        animationSpec = spring(0.75f, 200f),
        label = ""
    )
    // Clamping keeps the marker between one and two times its base size, and scales outside 1..2
    // use the nearer bound.
    val scaleFactor = scale.coerceIn(1.0, 2.0).toFloat()

    // Base size in dp. For example, scale 1.5 gives 75, so the box is 75×150 dp and the label font
    // is 22.5 sp.
    val modifierValue = (50 * scaleFactor).toFloat()

    Box(
        modifier = Modifier
            .size((modifierValue).dp, (modifierValue * 2).dp)
            .offset(y = animatedOffset.value)
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        // Centred in the box and shifted up by half its own height, the balloon spans the box's
        // top half, and its tip lands on the centre.
        MarkerBackground(
            color = marker.color,
            selected = marker.selected,
            modifier = Modifier.size((modifierValue).dp, (modifierValue).dp).offset(0.dp, (-modifierValue / 2).dp)
        )
        // Raised 0.65 of the base size above the box centre, the label sits in the upper part of
        // the balloon.
        Text(
            text = marker.name,
            modifier = Modifier.offset(y = (-modifierValue * 0.65f).dp),
            color = marker.textcolor,
            fontWeight = FontWeight.Bold,
            fontSize = (modifierValue * 0.3).sp
        )
        if (marker.subscribed) {
            // The bell keeps a fixed 24 dp size; only its offset from the centre grows with the
            // scale.
            Image(
                painter = painterResource(R.drawable.bell_foreground),
                contentDescription = null,
                modifier = Modifier.size(24.dp, 24.dp).offset((15 * scaleFactor).dp, (-10 * scaleFactor).dp)
            )
        }
    }
}

@Composable
fun MarkerBackground(
    color: Color,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    // Colours are held in state and filled in by the effect below, and any change redraws the
    // canvas.
    var gradientStart by remember { mutableStateOf(Color.Unspecified) }
    var gradientEnd by remember { mutableStateOf(Color.Unspecified) }

    // Restarts whenever color changes. The end colour is the same hue at 30% alpha, so the fill
    // fades from 40% height down to the tip.
    LaunchedEffect(color) {
        gradientStart = color
        gradientEnd = color.copy(alpha = 0.3f)
    }

    Canvas(
        modifier = modifier
    ) {
        val w = size.width
        val h = size.height
        // Outline goes from the bottom tip up to (0.3w, 0.7h), over the top through each segment's
        // line point and quadratic curve, then from (0.7w, 0.7h) back to the tip. Every point is a
        // fraction of the canvas, so the shape scales with its size.
        val path = Path().apply {
            moveTo(w * 0.5f, h)
            lineTo(w * 0.3f, h * 0.7f)
            BaloonBoxParameters1.INSTANCE.segments.forEach {
                lineTo(w * it.line.x, h * it.line.y)
                quadraticBezierTo(
                    w * it.control.x,
                    h * it.control.y,
                    w * it.curve.x,
                    h * it.curve.y
                )
            }
            lineTo(w * 0.7f, h * 0.7f)
            lineTo(w * 0.5f, h)
        }
        drawPath(
            path = path,
            brush = Brush.linearGradient(
                colors = listOf(
                    gradientStart,
                    gradientEnd
                ),
                start = Offset(w * 0.5f, h * 0.4f),
                end = Offset(w * 0.5f, h * 1.0f)
            )
        )
        // Selection adds a white outline: a 5 px half-transparent stroke under a 2 px solid one,
        // both in pixels, so they don't grow with the scale.
        if (selected) {
            drawPath(
                path = path,
                color = Color.White.copy(alpha = 0.7f),
                style = Stroke(5f, cap = StrokeCap.Round, join = StrokeJoin.Round)
            )
            drawPath(
                path = path,
                color = Color.White,
                style = Stroke(2f, cap = StrokeCap.Round, join = StrokeJoin.Round)
            )
        }
    }
}

@Preview
@Composable
fun PreviewAirnowMapAnnotationView() {
    AirnowMapAnnotationView(
        marker = MarkerData(
            name = "120",
            color = Color.Gray,
            textcolor = Color.White,
            devid = 0uL, outdated = false,
            subscribed = true,
            selected = true,
            single_devid = 0uL, errorCode = 0,
        ),
        scale = 1.0
    )
}
