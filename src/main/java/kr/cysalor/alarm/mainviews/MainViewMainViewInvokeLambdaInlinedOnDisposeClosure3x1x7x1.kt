/*
 * Effect cleanup handle: when the owning DisposableEffect leaves composition or restarts,
 * dispose() calls deInitialized() on the view model.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.runtime.DisposableEffectResult

class MainViewMainViewInvokeLambdaInlinedOnDisposeClosure3x1x7x1(
    internal val mainViewViewModel: MainViewViewModel
) : DisposableEffectResult {
    override fun dispose() {
        mainViewViewModel.deInitialized()
    }
}
