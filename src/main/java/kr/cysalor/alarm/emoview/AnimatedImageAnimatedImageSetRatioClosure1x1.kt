/*
 * Springs the shared ratio Animatable to newRatio with the same underdamped spring as the angle
 * block.
 */
package kr.cysalor.alarm.emoview

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class AnimatedImageAnimatedImageSetRatioClosure1x1(
    private val varRatio: AtomicReference<Animatable<Float, AnimationVector1D>?>,
    private val newRatio: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // animateTo suspends until the target is reached, and starting another animation on this
        // Animatable cancels this one.
        varRatio.get()!!.animateTo(
            targetValue = newRatio,
            animationSpec = spring(dampingRatio = .3f, stiffness = 70f)
        )
    }
}
