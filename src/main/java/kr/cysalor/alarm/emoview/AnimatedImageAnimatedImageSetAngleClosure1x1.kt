/*
 * A suspend block that springs the shared angle Animatable to a fixed target, reading the
 * Animatable from the holder only when the block runs.
 */
package kr.cysalor.alarm.emoview

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class AnimatedImageAnimatedImageSetAngleClosure1x1(
    private val angle: AtomicReference<Animatable<Float, AnimationVector1D>?>,
    private val newAngle: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws if the holder is still empty; damping 0.3 lets the spring overshoot and wobble
        // before settling.
        angle.get()!!.animateTo(
            targetValue = newAngle,
            animationSpec = spring(dampingRatio = .3f, stiffness = 70f)
        )
    }
}
