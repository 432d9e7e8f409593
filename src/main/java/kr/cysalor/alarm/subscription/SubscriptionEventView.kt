/*
 * Draws one subscription row: a divider, then an arrow icon with a numbered event name on the left
 * and a switch on the right. The sign of eventIndex picks the arrow and is stripped from the
 * number shown, while the event name comes from AQILevel using the category and the config's
 * language. The caller owns the on/off state through isOn and onToggle, and the preview holds that
 * state locally.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.KeyboardArrowDown
import androidx.compose.material.icons.sharp.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.cysalor.alarm.data.AQILevel
import kr.cysalor.alarm.data.ConfigData
import kr.cysalor.alarm.data.EventCategories

/**
 * Holds no switch state itself, so the switch only changes when the caller updates isOn from
 * onToggle.
 */
@Composable
fun SubscriptionEventView(
    configData: ConfigData,
    eventIndex: Int,
    category: EventCategories,
    isOn: Boolean,
    onToggle: (Boolean) -> Unit
) {

    // Emitted outside the Row, so the divider sits above each row in the caller's layout.
    HorizontalDivider()

    // Recomputed only when the index, category or language changes. For eventIndex -15 the label
    // starts with "15 : ", but the name lookup still gets -15. An index of 0 takes the else branch
    // and shows "0 : ".
    val eventName = remember(eventIndex, category, configData.languageCode) {
        if (eventIndex > 0)
            "$eventIndex : ${AQILevel.getEventName(eventIndex, category, configData.languageCode)}"
        else
            "${-eventIndex} : ${AQILevel.getEventName(eventIndex, category, configData.languageCode)}"
    }

    // Only positive indexes get the up arrow. Zero and negative indexes get the down arrow.
    val icon = remember(eventIndex) {
        if (eventIndex > 0) {
            Icons.Sharp.KeyboardArrowUp
        } else {
            Icons.Sharp.KeyboardArrowDown
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 메인 텍스트
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 아이콘
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp)
            )

            Text(
                text = eventName,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        Switch(
            checked = isOn,
            onCheckedChange = onToggle,
            modifier = Modifier.align(Alignment.CenterVertically),
            colors = SwitchDefaults.colors(
                checkedTrackColor = Color(0xFF006400),
                uncheckedTrackColor = Color.LightGray
            )
        )
    }
}

@Preview
@Composable
fun PreviewSubscriptionEventView() {

    // Local state lets the preview's switch toggle interactively.
    var isOn by remember { mutableStateOf(false) }

    SubscriptionEventView(
        configData = ConfigData(),
        eventIndex = -15,
        category = EventCategories.korea,
        isOn = isOn,
        onToggle = { isOn = it }
    )

}
