/*
 * Renders an air-quality category picker above a table of concentration ranges, and stores the
 * chosen category. AQIView reads its config and table state from AQIViewViewModel. The button and
 * the dropdown open and close the menu by flipping the view model's menuExpanded flag through
 * expandMenu and collapseMenu. Picking an entry goes through selectCategory, which replaces the
 * config, saves it, publishes widget data and starts a home screen widget refresh. The
 * LaunchedEffect keyed on language and category then reloads the table.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.updateAll
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cysalor.alarm.data.AQICategories
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.LanguageCode
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.widget.AirAlarmWidget
import kr.cysalor.alarm.widget.AirAlarmWidgetInfo
import kr.cysalor.alarm.widget.WidgetDataFetcher

@Composable
fun AQIView(
    bPM1view: Boolean,
    viewModel: AQIViewViewModel = hiltViewModel()
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        // Every category, in declaration order; each one becomes a single dropdown item.
        val entries = AQICategories.entries.toTypedArray()
        // Called directly in the composable body, so it runs on every recomposition of this
        // column, not only when the keys below change.
        viewModel.updateContents(bPM1view)
        // The keys are the language code and the category, so the effect restarts and reloads the
        // contents whenever either key has a new value on a recomposition.
        LaunchedEffect(viewModel.ggsdata.configData.languageCode, viewModel.ggsdata.configData.aqiCategory) {
            viewModel.updateContents(bPM1view)
        }
        val title = viewModel.ggsdata.getText(MessageCode.TXT_AQI_CATEGORY)
        val titleStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.padding(end = 8.dp), style = titleStyle)
            Box(Modifier, contentAlignment = Alignment.TopStart) {
                // Transparent container with blue content and zero content padding, so the 16 dp
                // and 6 dp spacers alone set the inner margins.
                Button({ expandMenu(viewModel) }, Modifier.wrapContentSize(), shape = RoundedCornerShape(12),
                    colors = ButtonDefaults.buttonColors(Color.Transparent, Color(0xFF1941B0)), contentPadding = PaddingValues(0.dp)) {
                    Spacer(Modifier.width(16.dp))
                    Text(viewModel.ggsdata.configData.aqiCategory.name, style = titleStyle)
                    Icon(Icons.Filled.ArrowDropDown, "", tint = Color(0xFF1941B0))
                    Spacer(Modifier.width(6.dp))
                }
                // Visibility follows the view model's menuExpanded state; dismissing the menu
                // without picking an item calls collapseMenu.
                DropdownMenu(viewModel.menuExpanded.value, { collapseMenu(viewModel) }, Modifier.width(80.dp)) {
                    for (category in entries) {
                        DropdownMenuItem({ Text(category.name, maxLines = 1, style = MaterialTheme.typography.bodySmall) },
                            { selectCategory(viewModel, category) })
                    }
                }
            }
        }
        val dividerThickness: Float = 2f
        HorizontalDivider(thickness = dividerThickness.dp, color = Color.Gray)
        // Each table row gets a divider below it; the first row gets the same thick gray divider
        // used above the table, which sets it apart from the rows after it.
        viewModel.aqiTable.value.rows.forEachIndexed { index, row ->
            val name = row.name
            val fgColor = row.fgColor
            val nameWeight = row.fontWeight
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // After the fixed 5 dp spacer, the remaining width is split 0.28 : 0.28 : 0.44, so
                // the two range columns get 28% each and the name cell gets 44%.
                AirText(row.range2_5, 0f, row.fontWeight, Modifier.weight(0.28f), horizontalArrangement = Arrangement.Center)
                Spacer(Modifier.width(5.dp))
                AirText(row.range10, 0f, row.fontWeight, Modifier.weight(0.28f), horizontalArrangement = Arrangement.Center)
                Text(name, Modifier.weight(0.44f).background(row.bgColor, RoundedCornerShape(3)),
                    fgColor, fontWeight = nameWeight, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
            }
            if (index == 0) {
                HorizontalDivider(thickness = dividerThickness.dp, color = Color.Gray)
            } else {
                HorizontalDivider()
            }
        }
    }
}

private fun expandMenu(model: AQIViewViewModel) {
    model.menuExpanded.value = true
}

private fun collapseMenu(model: AQIViewViewModel) {
    model.menuExpanded.value = false
}

private fun selectCategory(model: AQIViewViewModel, category: AQICategories) {
    // The config is replaced with a copy that carries the new category, then saved, so the
    // LaunchedEffect key sees a changed category value.
    model.ggsdata.configData = model.ggsdata.configData.copy(aqiCategory = category)
    model.ggsdata.saveConfig()
    // Built from the already updated model and set before the widget refresh below is launched.
    WidgetDataFetcher._currentWidgetData.value = AirAlarmWidgetInfo.Available(model.ggsdata)
    // Refresh the home screen widgets in the background.
    CoroutineScope(Dispatchers.Default).launch {
        // updateAll is a suspend function, so it needs the coroutine above; it runs on
        // Dispatchers.Default, uses the model's context, and its scope is not tied to this
        // composable.
        AirAlarmWidget().updateAll(model.context)
    }
    // The menu closes last, after the config has been saved and the refresh has been started.
    model.menuExpanded.value = false
}

@Preview
@Composable
fun PreviewAQIView() {
    MaterialTheme {
        val context = LocalContext.current
        // Builds real data from the preview context and passes a directly constructed view model,
        // so the preview does not go through hiltViewModel.
        val ggsData = GGSdata(context)
        ggsData.configData.aqiCategory = AQICategories.Korea
        ggsData.configData.languageCode = LanguageCode.english
        AQIView(true, AQIViewViewModel(ggsData, context))
    }
}
