/*
 * Implements Function2 taking n_2 and an Int, and passes a set of arguments to x0_2.e. One
 * argument is a lambda that sets mainViewViewModel.showAlert to false. Another is a lambda built
 * by d_2.c, which passes the TXT_OK text to S0.b. Both invoke and the inner lambda first test
 * their Int argument with a bit mask and may call M() and return early.
 */
package kr.cysalor.alarm.mainviews

import H.S0
import H.x0_2
import K.n_2
import K.r_2
import S.d_2
import kotlin.jvm.functions.Function2
import kr.cysalor.alarm.data.MessageCode
import v.Y_2

// 알림 다이얼로그: 닫으면 showAlert를 false로 바꾼다
internal class MainViewMainViewClosure5(private val mainViewViewModel: MainViewViewModel) : Function2<n_2, Int, Unit> {
  override fun invoke(composer: n_2, changed: Int) {
    // Worked example: changed = 2 gives 2 and 0xb = 2, so the y() check runs; changed = 3 gives 3,
    // so drawing proceeds directly.
    if ((changed and 0xb) == 2) {
      val composerImpl = composer as r_2
      if (composerImpl.y()) {
        composerImpl.M()
        return
      }
    }
    // showAlert is reset only inside the first lambda, so its value stays unchanged until x0_2.e
    // calls that lambda.
    x0_2.e(
            { mainViewViewModel.showAlert.value = false },
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            d_2.c(-260069839, composer, okButton@{ buttonScope: Y_2, buttonComposer: n_2, buttonChanged: Int ->
              // 다이얼로그 뷰의 확인버튼
              if ((buttonChanged and 0x51) == 16) {
                // Worked example: buttonChanged = 16 gives 16 and 0x51 = 16, so y() is checked;
                // buttonChanged = 17 gives 17, so S0.b is called directly.
                val buttonComposerImpl = buttonComposer as r_2
                if (buttonComposerImpl.y()) {
                  buttonComposerImpl.M()
                  return@okButton
                }
              }
              // The OK label is looked up from ggsdata each time this lambda runs, so it follows
              // the current text set.
              S0.b(
                      mainViewViewModel.ggsdata.getText(MessageCode.TXT_OK),
                      null,
                      0L,
                      0L,
                      null,
                      null,
                      null,
                      0L,
                      null,
                      null,
                      0L,
                      0,
                      false,
                      0,
                      0,
                      null,
                      null,
                      buttonComposer,
                      0,
                      0,
                      131070
              )
            }),
            composer,
            805306368
    )
  }
}
