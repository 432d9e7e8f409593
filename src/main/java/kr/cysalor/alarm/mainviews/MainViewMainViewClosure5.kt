package kr.cysalor.alarm.mainviews

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import kr.cysalor.alarm.data.MessageCode

// 알림 다이얼로그: 닫으면 showAlert를 false로 바꾼다
internal class MainViewMainViewClosure5(private val mainViewViewModel: MainViewViewModel) {
  @Composable
  operator fun invoke() {
    TextButton(
            { mainViewViewModel.showAlert.value = false },
            content = {
              // 다이얼로그 뷰의 확인버튼
              Text(
                      mainViewViewModel.ggsdata.getText(MessageCode.TXT_OK),
              )
            }
    )
  }
}
