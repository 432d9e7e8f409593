/*
 * Shows a switch bound to the config's showGraphView flag. A remembered state backs the switch and
 * starts from the config value. A LaunchedEffect keyed on that config value copies it into the
 * state whenever the two differ. A toggle sets the state, replaces configData with a copy holding
 * the new flag, and saves it.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * 그래프 표시 여부 토글.
 */
internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x1x7(private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel) : @Composable () -> Unit {

    @Composable override fun invoke() {
            // Re-read on each recomposition and used as the effect key, so only a real change in
            // the config restarts the sync.
            val showGraphState = airAlarmSettingsViewModel.ggsdata.configData.showGraphView

            // 최초 구성 시 설정값으로 만든 상태를 기억
            val showGraphViewState = remember { mutableStateOf(airAlarmSettingsViewModel.ggsdata.configData.showGraphView) }

            // 설정값이 바뀌면 상태를 맞추는 효과 (설정값이 키)
            LaunchedEffect(showGraphState) {
                    // The remembered value is cast to Boolean before comparing; equal values leave
                    // the state alone.
                    if (showGraphState != showGraphViewState.value as Boolean) {
                        showGraphViewState.value = showGraphState
                    }
                }

            Switch(
                showGraphViewState.value as Boolean,
                { selectedOption: Boolean ->
                    showGraphViewState.value = selectedOption
                    // The config is only changed here; nothing else in this composable writes
                    // showGraphView.
                    airAlarmSettingsViewModel.ggsdata.configData = airAlarmSettingsViewModel.ggsdata.configData.copy(showGraphView = selectedOption)
                    airAlarmSettingsViewModel.ggsdata.saveConfig()
                },
                colors = SwitchDefaults.colors(checkedTrackColor = Color(0xFF006400), checkedThumbColor = Color.White)
            )
    }
}
