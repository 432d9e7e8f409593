/*
 * Supplies the top-bar navigation slot for the settings screen, showing a back arrow that calls
 * backNav, but only in a single-pane layout.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class AirAlarmSettingsAirAlarmSettingsClosure3x2(
    private val isSinglePane: Boolean,
    private val backNav: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // When the flag is false nothing is composed, so the slot stays empty in a multi-pane
        // layout.
        if (isSinglePane) {
            IconButton(
                onClick = { backNav() },
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }
    }
}
