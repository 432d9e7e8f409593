/*
 * Draws a device's chart under a title row whose menu picks the quantity plotted. The state lives
 * in GraphAndTitleViewViewModel: the series in sensorData, chosen by id, the chosen
 * sensorDataType, menuExpanded and the dataValidity flags that decide which gases are offered.
 * Data loads when devid or pm1Only changes and again on later ticks of the shared general timer;
 * in a preview the model is filled with mockup data instead.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kr.cysalor.alarm.data.MessageCode

/**
 * Title row with the sensor-type menu above the chart of the last 3 hours (10-minute means) of the device
 */
@Composable
fun GraphAndTitleView(
    devid: ULong,
    pm1Only: Boolean,
    modifier: Modifier = Modifier,
    model: GraphAndTitleViewViewModel = hiltViewModel(),
    isPreview: Boolean = false
) {
    // Collected as state, so each timer emission recomposes and restarts the effect keyed on its
    // value.
    val generalTimer = model.sharedData.generalTimer.collectAsState()
    DisposableEffect(Unit) {
        GraphAndTitleViewGraphAndTitleViewLambdaInlinedOnDisposeClosure2x1(model)
    }
    // a new device loads at once
    LaunchedEffect(devid, pm1Only) {
        if (isPreview) model.mockupBestSimpleSensorData(pm1Only)
        else model.loadBestSimpleSensorData(devid, true, pm1Only)
    }
    // each timer tick after the first reloads
    LaunchedEffect(generalTimer.value) {
        // This effect also runs once at composition with the current timer value; the initializedJ
        // check is what keeps that run from repeating the load keyed on devid.
        if (model.initializedJ && !isPreview) {
            model.loadBestSimpleSensorData(devid, false, pm1Only)
        }
        model.initializedJ()
    }
    // For example, a PM1-only device without jailBreak offers PM1 plus whichever gases are valid,
    // while jailBreak offers all three dust sizes.
    val sensorOptions = SensorDataType.allValues.filter {
        when (it) {
            SensorDataType.PM1 -> pm1Only || model.ggsdata.configData.jailBreak
            SensorDataType.PM2_5, SensorDataType.PM10 -> !pm1Only || model.ggsdata.configData.jailBreak
            SensorDataType.NO2 -> model.dataValidity.value.NO2
            SensorDataType.CO -> model.dataValidity.value.CO
            SensorDataType.SO2 -> model.dataValidity.value.SO2
            SensorDataType.O3 -> model.dataValidity.value.O3
        }
    }
    val chartData = model.getChartData(model.sensorData[model.id.intValue], model.sensorDataType.value)

    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) takes the free width, pushing the menu button to the row's end.
            Text(model.ggsdata.getText(MessageCode.TXT_GRAPH_TITLE), Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
            Box {
                TextButton({ expandMenu(model) }) {
                    Text(model.sensorDataType.value.displayName)
                    Icon(Icons.Filled.ArrowDropDown, null)
                }
                DropdownMenu(model.menuExpanded.value, { collapseMenu(model) }) {
                    GraphAndTitleViewGraphAndTitleViewClosure3x1x1x1x1x4(sensorOptions, model)(this)
                }
            }
        }
        // Read here because MaterialTheme is composable and the draw block is not.
        val lineColor = MaterialTheme.colorScheme.primary
        Canvas(Modifier.fillMaxWidth().height(160.dp)) {
            if (chartData.isEmpty()) return@Canvas
            // x: the 3 hours up to now, y: the value from 0 to the highest one
            val now = System.currentTimeMillis()
            // The floor of 1.0 avoids dividing by zero and keeps small values low: with a peak of
            // 0.4 the highest point sits 40% up the canvas.
            val maxValue = chartData.maxOf { it.value }.coerceAtLeast(1.0)
            val points = chartData.map {
                // x is the age within the 3-hour window: a point 90 minutes old lands at half
                // width, and one older than 3 hours at negative x, off the left edge.
                Offset((1.0 + (it.date.time - now) / 10_800_000.0).toFloat() * size.width,
                    (size.height * (1.0 - it.value / maxValue)).toFloat())
            }
            val path = Path()
            // Points are joined in list order, so the line runs left to right only if chartData is
            // in time order.
            points.forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y) }
            drawPath(path, lineColor, style = Stroke(2.dp.toPx()))
            drawLine(Color.Gray, Offset(0f, size.height), Offset(size.width, size.height))
        }
    }
}

private fun expandMenu(model: GraphAndTitleViewViewModel) {
    model.menuExpanded.value = true
}

private fun collapseMenu(model: GraphAndTitleViewViewModel) {
    model.menuExpanded.value = false
}
