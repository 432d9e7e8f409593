/*
 * Shows temperature, humidity and pressure from the first item of GGSdata's recent sensor data,
 * with Korean or English labels. Since it reads GGSdata directly, collecting SharedData's update
 * sequence is what recomposes it when a reading arrives. A set TRH error bit switches all three
 * icons to their error drawings but still shows the numbers.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import kr.cysalor.alarm.R
import kr.cysalor.alarm.data.ErrorCode
import kr.cysalor.alarm.data.MessageCode

/**
 * The other readings of the current device: temperature in the configured unit, humidity and pressure
 */
@Composable
fun MiscDataView(modifier: Modifier = Modifier, model: MiscDataViewViewModel = hiltViewModel()) {
    // a new reading bumps the update sequence
    model.sharedData.updateSequence.collectAsState().value
    // With no recent item the view draws nothing at all.
    val item = model.ggsdata.recentSensorData.items.getOrNull(0) ?: return
    val isError = ErrorCode(item.errorCode).isTRHerror
    val temperatureUnit = model.ggsdata.configData.temperatureUnit
    val korean = model.ggsdata.isKorean()

    Column(modifier) {
        Text(model.ggsdata.getText(MessageCode.TXT_MISC_DATA),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
        HorizontalDivider()
        // Temperature is kept in Celsius and converted to the configured unit, shown with one
        // decimal in the default locale's format.
        MiscDataRow(ImageVector.vectorResource(if (isError) R.drawable.thermometer_error else R.drawable.thermometer),
            if (korean) "온도" else "Temperature",
            String.format("%.1f °%s", temperatureUnit.convertCelsius(item.temperature), temperatureUnit.value))
        MiscDataRow(ImageVector.vectorResource(if (isError) R.drawable.hygrometer_error else R.drawable.hygrometer),
            if (korean) "습도" else "Humidity", String.format("%.1f %%", item.humidity))
        // Pressure is truncated, not rounded: 1013.7 shows as 1013 hPa.
        MiscDataRow(ImageVector.vectorResource(if (isError) R.drawable.pressure_error else R.drawable.pressure),
            if (korean) "기압" else "Pressure", String.format("%d hPa", item.pressure.toInt()))
    }
}
