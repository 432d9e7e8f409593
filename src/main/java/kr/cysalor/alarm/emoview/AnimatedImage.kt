/*
 * Draws an emoticon twice in one box: a full copy tinted in the text colour, then a copy in the
 * fill colour clipped below a slanted line, so the picture looks filled to the ratio. Level and
 * tilt are Animatables held in remembered AtomicReferences; setRatio and setAngle launch
 * coroutines in the composable's scope that animate them, and drawWithContent reads their current
 * values on each draw. Effects drive them from the ratio, SharedData's device angle and impact
 * flag, and the view model's two timers, which run only while the composable is in composition.
 */
package kr.cysalor.alarm.emoview

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.tan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.cysalor.alarm.data.AQILevel

/**
 * The emoticon [id] tinted in [textcolor], with the part below the fill level [ratio] in [bgcolor]
 * (as the widget's AnimatedImageWidget draws it). The level tilts with the device angle, is shaken
 * by an impact and sloshes on the view model's timers.
 */
@Composable
fun AnimatedImage(
    id: Int,
    textcolor: Color,
    bgcolor: Color,
    maxWidth: Float,
    ratio: Double,
    modifier: Modifier = Modifier,
    model: AnimatedImageViewModel = hiltViewModel()
) {
    val scope = rememberCoroutineScope()
    // Remembered once, so a later ratio animates from the current level instead of jumping to it.
    val varRatio = remember { AtomicReference<Animatable<Float, AnimationVector1D>?>(Animatable(ratio.toFloat())) }
    val varAngle = remember { AtomicReference<Animatable<Float, AnimationVector1D>?>(Animatable(0f)) }
    val deviceAngle by model.sharedData.deviceAngle.collectAsState()
    val zImpact by model.sharedData.zImpact.collectAsState()
    val timer by model.timer.collectAsState()
    val timer2 by model.timer2.collectAsState()
    // Only a background exactly equal to myGreen is swapped for myLightGreen; any other colour
    // fills as given.
    val fillColor = if (bgcolor == Color(AQILevel.myGreen)) Color(AQILevel.myLightGreen) else bgcolor

    // Timers start when the composable enters composition and stop when it leaves.
    DisposableEffect(Unit) { model.startTimer(); onDispose { model.stopTimer() } }
    LaunchedEffect(ratio) { setRatio(scope, varRatio, ratio.toFloat()) }
    // the level leans on the first tick and settles back on the second
    LaunchedEffect(timer) { if (timer > 0) setAngle(scope, varAngle, deviceAngle + 0.15f) }
    LaunchedEffect(deviceAngle, timer2) { setAngle(scope, varAngle, deviceAngle) }
    // An impact lifts the level by 0.2, capped at 1: ratio 0.9 goes to 1.0, ratio 0.5 to 0.7; the
    // launched block then gets the original ratio.
    LaunchedEffect(zImpact) {
        if (zImpact) {
            setRatio(scope, varRatio, (ratio + 0.2).coerceAtMost(1.0).toFloat())
            launch(block = AnimatedImageAnimatedImageClosure8x1(ratio, model, scope, varRatio))
        }
    }

    val painter = painterResource(id)
    Box(modifier = modifier) {
        Image(painter, null, Modifier.fillMaxSize(),
            colorFilter = ColorFilter.tint(textcolor, BlendMode.SrcAtop))
        Image(painter, null, Modifier.fillMaxSize().drawWithContent {
            // below a line through the fill level, tilted by the device angle
            val y = (1f - varRatio.get()!!.value) * size.height
            // The angle is clamped to ±1.2 rad so tan stays bounded, and the offset uses half of
            // maxWidth rather than the drawn width; tan(0.15) ≈ 0.151 with maxWidth 100 gives dy ≈
            // 7.6.
            val dy = tan(varAngle.get()!!.value.coerceIn(-1.2f, 1.2f)) * maxWidth / 2f
            val fill = Path().apply {
                // The left end rises by dy and the right end drops by dy, so the line tilts about
                // its middle; the path then closes along the bottom edge.
                moveTo(0f, y - dy)
                lineTo(size.width, y + dy)
                lineTo(size.width, size.height)
                lineTo(0f, size.height)
                close()
            }
            // Only the fill-tinted pixels inside the path are drawn over the text-tinted copy.
            clipPath(fill) { this@drawWithContent.drawContent() }
        }, colorFilter = ColorFilter.tint(fillColor, BlendMode.SrcAtop))
    }
}

/**
 * Returns at once; the animation runs in the launched coroutine inside scope.
 */
fun setRatio(scope: CoroutineScope, varRatio: AtomicReference<Animatable<Float, AnimationVector1D>?>, newRatio: Float) {
    scope.launch(block = AnimatedImageAnimatedImageSetRatioClosure1x1(varRatio, newRatio))
}

fun setAngle(scope: CoroutineScope, angle: AtomicReference<Animatable<Float, AnimationVector1D>?>, newAngle: Float) {
    scope.launch(block = AnimatedImageAnimatedImageSetAngleClosure1x1(angle, newAngle))
}
