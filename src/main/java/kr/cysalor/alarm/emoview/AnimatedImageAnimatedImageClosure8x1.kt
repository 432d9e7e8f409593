/*
 * Waits half a second, then passes the captured ratio as a Float to setRatio with the
 * constructor's animationScope and Animatable holder, and finally clears the z-impact flag; the
 * scope given to invoke is not used.
 */
package kr.cysalor.alarm.emoview

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AnimatedImageAnimatedImageClosure8x1(
    private val ratio: Double,
    private val viewModel: AnimatedImageViewModel,
    private val animationScope: CoroutineScope,
    private val varRatio: AtomicReference<Animatable<Float, AnimationVector1D>?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling during this pause skips both steps below, leaving ratio and flag unchanged.
        delay(500)
        setRatio(animationScope, varRatio, ratio.toFloat())
        viewModel.sharedData.setZImpact(false)
    }
}
