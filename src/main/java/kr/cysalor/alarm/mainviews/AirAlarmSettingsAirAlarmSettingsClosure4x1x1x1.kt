/*
 * Draws the language picker on the settings screen and applies the chosen language. A selection is
 * matched to a LanguageCode by enum name, copied into ggsdata.configData and saved. The widget
 * data holder is then refreshed, and all AirAlarmWidget instances are redrawn on a background
 * coroutine. If the user has a subscription, it is re-sent through subscribeAtSettings with the
 * current event states, and any message from that call is shown as an alert.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.glance.appwidget.updateAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cysalor.alarm.data.LanguageCode
import kr.cysalor.alarm.data.SubscriptionData
import kr.cysalor.alarm.widget.AirAlarmWidget
import kr.cysalor.alarm.widget.AirAlarmWidgetInfo
import kr.cysalor.alarm.widget.WidgetDataFetcher

internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x1x1(
    private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel,
    private val pickerWidth: Dp,
    private val subscription: State<SubscriptionData>
) : @Composable () -> Unit {

    private fun onLanguageSelected(
        model: AirAlarmSettingsViewModel,
        subscription: State<SubscriptionData>,
        selectedValue: String
    ) {
        // selectedValue must equal an enum name such as "korean". An unmatched string gives null,
        // and then the method changes nothing.
        val language = LanguageCode.entries.find { it.name == selectedValue }
        if (language != null) {
            // configData is replaced by a copy and assigned before saveConfig, so the saved config
            // holds the new language.
            model.ggsdata.configData = model.ggsdata.configData.copy(
                languageCode = language
            )
            model.ggsdata.saveConfig()

            // 위젯이 있으면 위젯 업데이트
            WidgetDataFetcher._currentWidgetData.value =
                AirAlarmWidgetInfo.Available(model.ggsdata)
            // The redraw runs in a new Default-dispatcher scope that is not tied to composition,
            // so leaving the screen does not cancel it.
            CoroutineScope(Dispatchers.Default).launch {
                val glanceWidget = AirAlarmWidget()
                glanceWidget.updateAll(model.context)
            }
            // 구독 정보 변경
            if (model.isSubscribe(subscription.value)) {
                model.subscribeAtSettings(
                    subscription.value, model.bEventStates.value
                ) { message ->
                    model.alertMessage.value = message
                    model.showAlert.value = true
                }
            }
        }
    }

    @Composable
    override fun invoke() {
        // Each Triple pairs the enum's value and a display label with the enum name, which is what
        // onLanguageSelected looks up.
        SegmentedPicker(
            listOf(
                Triple(LanguageCode.korean.value, "Korean", "korean"),
                Triple(LanguageCode.english.value, "English", "english")
            ),
            airAlarmSettingsViewModel.ggsdata.configData.languageCode.toString(),
            { selectedValue ->
                onLanguageSelected(airAlarmSettingsViewModel, subscription, selectedValue)
            },
            Modifier.width(pickerWidth)
        )
    }
}
