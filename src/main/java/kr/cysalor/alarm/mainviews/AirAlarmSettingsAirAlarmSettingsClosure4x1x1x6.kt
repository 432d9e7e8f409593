/*
 * Shows a switch bound to the config's isPM10on flag. A remembered state drives the switch and is
 * seeded from the config on first composition. A LaunchedEffect keyed on the config value brings
 * that state back in line when the config changes. Flipping the switch updates the state, stores a
 * copied config and saves it.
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
 * PM10 표시 여부 토글.
 */
internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x1x6(private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel) : @Composable () -> Unit {

    @Composable override fun invoke() {

            // Read again on every recomposition, so a changed config value restarts the effect
            // below.
            var isPM10on = airAlarmSettingsViewModel.ggsdata.configData.isPM10on

            // 최초 구성 시 설정값으로 만든 상태를 기억
            val isPM10on1 = remember { mutableStateOf(airAlarmSettingsViewModel.ggsdata.configData.isPM10on) }

            // 설정값이 바뀌면 상태를 맞추는 효과 (설정값이 키)
            LaunchedEffect(isPM10on) {
                    // Writes only on a mismatch, e.g. config true while the state still holds
                    // false.
                    if (isPM10on != isPM10on1.value as Boolean) {
                        isPM10on1.value = isPM10on
                    }
                }

            Switch(isPM10on1.value,
                { selectedOption: Boolean ->
                    isPM10on1.value = selectedOption
                    // The state is set first so the switch moves at once, and the config copy and
                    // save follow.
                    airAlarmSettingsViewModel.ggsdata.configData = airAlarmSettingsViewModel.ggsdata.configData.copy(isPM10on = selectedOption)
                    airAlarmSettingsViewModel.ggsdata.saveConfig()
                },
                colors = SwitchDefaults.colors(checkedTrackColor = Color(0xFF006400), checkedThumbColor = Color.White))
    }
}
