/*
 * Fills an open dropdown with one item per sensor option. Clicking an item stores that option as
 * the view model's selected sensor type, then collapses the menu by clearing its expanded flag.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class GraphAndTitleViewGraphAndTitleViewClosure3x1x1x1x1x4(
    private val sensorOptions: List<SensorDataType>,
    private val graphAndTitleViewViewModel: GraphAndTitleViewViewModel
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // 센서 옵션마다 메뉴 항목 하나씩 생성
        for (sensorOption in sensorOptions) {
            // Labels are limited to one line, so long display names are cut off instead of
            // wrapping.
            DropdownMenuItem(
                onClick = { selectSensorType(graphAndTitleViewViewModel, sensorOption) },
                text = {
                    Text(
                        sensorOption.displayName,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            )
        }
    }
    companion object {
        /**
         * Takes the view model as a parameter, so this one static helper serves every item's click
         * handler.
         */
        private fun selectSensorType(graphAndTitleViewViewModel: GraphAndTitleViewViewModel, sensorOption: SensorDataType) {
            // 클릭한 메뉴의 선택된 센서 유형 항목을 업데이트
            graphAndTitleViewViewModel.sensorDataType.value = sensorOption
            // 메뉴 닫기
            graphAndTitleViewViewModel.menuExpanded.value = false
        }
    }
}
