/*
 * Acts as a DisposableEffect result, so the view model's deInitialized teardown runs when the
 * effect leaves composition.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.runtime.DisposableEffectResult

class GraphAndTitleViewGraphAndTitleViewLambdaInlinedOnDisposeClosure2x1(
    private val graphAndTitleViewViewModel: GraphAndTitleViewViewModel
) : DisposableEffectResult {
    override fun dispose() {
        graphAndTitleViewViewModel.deInitialized()
    }
}
