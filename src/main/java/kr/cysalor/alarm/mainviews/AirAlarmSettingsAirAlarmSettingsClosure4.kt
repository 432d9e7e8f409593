/*
 * Builds the air alarm settings screen as a composable function object that takes PaddingValues.
 * An outer column applies that padding, draws a thin divider, and then holds a scrolling column of
 * six SettingRow entries. Each row gets its options, and in one case its title, by building a
 * separate closure object on the spot and calling it. Those closures get the shared view model,
 * and the language and picker rows also get pickerWidth. Only the language row gets the
 * subscription state. Below the rows, an alert dialog appears while the view model's showAlert
 * state is true.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kr.cysalor.alarm.R
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.SubscriptionData

/**
 * Content for the AirAlarmSettings menu
 */
internal class AirAlarmSettingsAirAlarmSettingsClosure4(private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel,
                              private val pickerWidth: Dp, private val subscription: MutableState<SubscriptionData>) : @Composable (PaddingValues)->Unit
{
    // The given padding goes on the outer column, so both the divider and the scrolling list sit
    // inside it.
    @Composable override operator fun invoke(paddingValues: PaddingValues) {
        Column(Modifier.fillMaxSize().padding(paddingValues), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            HorizontalDivider(thickness = 0.2.dp, color = Color.Gray, modifier = Modifier.padding(start = 10.dp, end = 10.dp))
            // The inner column fills the remaining space and scrolls, so every row stays reachable
            // on short screens; rows are spaced 6dp apart.
            Column(Modifier.fillMaxSize().padding(8.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The label always shows both names, and isKorean decides which one comes first.
                // When it returns true the label reads "언어 (Language)", otherwise "Language (언어)".
                SettingRow(title =
                    if (airAlarmSettingsViewModel.ggsdata.isKorean())
                        "언어 (Language)"
                    else
                        "Language (언어)", iconResId = R.drawable.baseline_travel_explore_24, modifier = Modifier.fillMaxWidth(),
                    optionsContent = { AirAlarmSettingsAirAlarmSettingsClosure4x1x1x1(airAlarmSettingsViewModel, pickerWidth, subscription)() }
                )

                // This title and the titles below come from ggsdata.getText with a message code,
                // so they follow the current language.
                SettingRow(title = airAlarmSettingsViewModel.ggsdata.getText(MessageCode.TXT_TEMPERATURE_UNIT), iconResId = R.drawable.baseline_thermostat_24, modifier = Modifier.fillMaxWidth(),
                    optionsContent = { AirAlarmSettingsAirAlarmSettingsClosure4x1x1x2(airAlarmSettingsViewModel, pickerWidth)() }
                )

                SettingRow(title = airAlarmSettingsViewModel.ggsdata.getText(MessageCode.TXT_MAP_DATA), iconResId = R.drawable.baseline_map_24, modifier = Modifier.fillMaxWidth(),
                    optionsContent = { AirAlarmSettingsAirAlarmSettingsClosure4x1x1x3(airAlarmSettingsViewModel, pickerWidth)() }
                )

                SettingRow(title = airAlarmSettingsViewModel.ggsdata.getText(MessageCode.TXT_AQI), iconResId = R.drawable.baseline_scale_24, modifier = Modifier.fillMaxWidth(),
                    optionsContent = { AirAlarmSettingsAirAlarmSettingsClosure4x1x1x4(airAlarmSettingsViewModel, pickerWidth)() }
                )

                // Unlike the other rows, this title is a composable drawn by the ...x5 closure
                // rather than a plain string.
                SettingRow(title = { AirAlarmSettingsAirAlarmSettingsClosure4x1x1x5(airAlarmSettingsViewModel)() },
                    iconResId = R.drawable.baseline_grain_24, modifier = Modifier.fillMaxWidth(),
                    optionsContent = { AirAlarmSettingsAirAlarmSettingsClosure4x1x1x6(airAlarmSettingsViewModel)() }
                )

                SettingRow(title = airAlarmSettingsViewModel.ggsdata.getText(MessageCode.TXT_SHOW_GRAPH), iconResId = R.drawable.baseline_auto_graph_24,
                    modifier = Modifier.fillMaxWidth(),
                    optionsContent = { AirAlarmSettingsAirAlarmSettingsClosure4x1x1x7(airAlarmSettingsViewModel)() }
                )
            }

            // Reading showAlert.value during composition means this block recomposes when the flag
            // changes, so setting it true anywhere shows the dialog.
            if (airAlarmSettingsViewModel.showAlert.value)
            {
                // Dismissing only clears the flag. The confirm button, title and text are each
                // drawn by their own closure from the view model.
                AlertDialog(onDismissRequest = {
                    airAlarmSettingsViewModel.showAlert.value = false
                }, confirmButton = { AirAlarmSettingsAirAlarmSettingsClosure4x1x3(airAlarmSettingsViewModel)() },
                    title = { AirAlarmSettingsAirAlarmSettingsClosure4x1x4(airAlarmSettingsViewModel)() },
                    text = { AirAlarmSettingsAirAlarmSettingsClosure4x1x5(airAlarmSettingsViewModel)() })
            }
        }
    }
}
