package kr.cysalor.alarm.mainviews

import androidx.compose.runtime.DisposableEffectResult

class GraphAndTitleViewGraphAndTitleView1Inr8iYLambdaInlinedOnDisposeClosure2x1(
    private val graphAndTitleViewViewModel: GraphAndTitleViewViewModel
) : DisposableEffectResult {
    override fun dispose() {
        graphAndTitleViewViewModel.deInitialized()
    }
}
