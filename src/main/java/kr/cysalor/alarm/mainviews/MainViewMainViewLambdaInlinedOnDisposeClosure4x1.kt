package kr.cysalor.alarm.mainviews

import androidx.compose.runtime.DisposableEffectResult

// 화면이 정리될 때 알림 ID 설정을 해제한다
class MainViewMainViewLambdaInlinedOnDisposeClosure4x1(private val mainViewViewModel: MainViewViewModel) : DisposableEffectResult {
  /**
   * Runs when the effect leaves composition, so the notification ID is released on every exit.
   */
  override fun dispose() {
    mainViewViewModel.deIntializedNotiId()
  }
}
