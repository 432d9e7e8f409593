/*
 * Builds a button whose label is the localized OK text, fetched from ggsdata inside its RowScope
 * content block. A click only sets showAlert to false, leaving the alert title and message as they
 * are.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kr.cysalor.alarm.data.MessageCode

/**
 * 알림 다이얼로그 확인 버튼. 누르면 알림을 닫음.
 */
internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x3(private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel) : @Composable () -> Unit {

    @Composable override fun invoke() {
            val buttonContent: @Composable RowScope.() -> Unit = {
                    val text = airAlarmSettingsViewModel.ggsdata.getText(MessageCode.TXT_OK)
                    Text(text)
            }
            Button(
                { airAlarmSettingsViewModel.showAlert.value = false },
                content = buttonContent
            )
    }
}
