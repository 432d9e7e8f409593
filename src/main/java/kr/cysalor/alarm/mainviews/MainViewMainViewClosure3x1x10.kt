package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Intent
import android.net.Uri
import kr.cysalor.alarm.data.EmoDataBuffer
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.RecentSensorData
import kr.cysalor.alarm.emoview.EmoView
import kr.cysalor.alarm.emoview.EmoViewViewModel

internal class MainViewMainViewClosure3x1x10(
    private val mainViewViewModel: MainViewViewModel,
    private val item: RecentSensorData.RecentSensorDataCore?,
    private val paddingSize: Float,
    private val onClickMap: () -> Unit,
    private val emoViewViewModel: EmoViewViewModel,
    private val aqiViewViewModel: AQIViewViewModel,
    private val graphAndTitleViewViewModel: GraphAndTitleViewViewModel
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val modifier = Modifier
        val fillMaxSize = Modifier.fillMaxSize()
        val paddedModifier = fillMaxSize.padding(paddingValues)
        val topArrangement = Arrangement.Top

        // Outer column node
        Column(paddedModifier, topArrangement, Alignment.Start) {

        val dividerPadding = 10f
        HorizontalDivider(
            modifier.padding(start = dividerPadding.dp, end = dividerPadding.dp),
            0.2f.dp,
            Color.Gray
        )

        // Scrollable content column node
        val centerHorizontally = Alignment.CenterHorizontally
        val contentPadding = 8f
        val scrollModifier = fillMaxSize.padding(contentPadding.dp).verticalScroll(
            rememberScrollState()
        )
        Column(scrollModifier, topArrangement, centerHorizontally) {

        if (mainViewViewModel.bOnServerTransaction.value && mainViewViewModel.bFirstOperation.value) {
            CircularProgressIndicator(
                modifier.size(40.dp)
            )
        } else {
            if (mainViewViewModel.bDataSuccess.value && item != null) {

                // Sensor item column node
                val itemModifier = modifier.padding(paddingSize.dp)
                Column(itemModifier, topArrangement, centerHorizontally) {

                val title = if (mainViewViewModel.ggsdata.isEnglish()) item.title else item.title2
                val typography = MaterialTheme.typography
                val titleBase = typography.bodyLarge
                val bold = FontWeight.Bold
                val titleStyle = titleBase.copy(fontWeight = bold)
                val fillMaxWidth = Modifier.fillMaxWidth()
                Text(
                    title,
                    fillMaxWidth,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = titleStyle
                )
                Spacer(modifier.height(2.dp))
                val address = if (mainViewViewModel.ggsdata.isEnglish()) item.address else item.address2
                val addressStyle = typography.bodyMedium.copy(fontWeight = bold)
                Text(
                    address,
                    fillMaxWidth,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = addressStyle
                )
                Spacer(modifier.height(4.dp))
                EmoView(
                    mainViewViewModel.emoDataBuffer.value,
                    modifier.padding(paddingSize.dp),
                    emoViewViewModel
                )
                if (mainViewViewModel.devID.value != 0uL && mainViewViewModel.ggsdata.configData.showGraphView) {
                    Spacer(modifier.height(5.dp))

                    // Graph box node
                    Box(modifier, Alignment.TopStart) {

                    GraphAndTitleView(
                        mainViewViewModel.devID.value,
                        item.isPM1only() && !mainViewViewModel.ggsdata.configData.jailBreak,
                        modifier.padding(paddingSize.dp),
                        graphAndTitleViewViewModel
                    )
                    }
                }
                Spacer(modifier.height(20.dp))
                if (item.isPM1only() && !mainViewViewModel.ggsdata.configData.jailBreak) {
                    Text(
                        mainViewViewModel.ggsdata.getText(MessageCode.TXT_PM1_INFO),
                        fontSize = 15.sp
                    )
                }
                AQIView(
                    item.isPM1only() && !mainViewViewModel.ggsdata.configData.jailBreak,
                    aqiViewViewModel
                )
                }
            } else {
                val text = mainViewViewModel.ggsdata.getText(MessageCode.TXT_NO_DATA_SELECT_IN_MAP) +
                    "(" + mainViewViewModel.tryingDevID.value + ")"
                val noDataModifier = modifier.padding(paddingSize.dp)
                NoDataView(
                    text,
                    noDataModifier.clickable { onClickMap.invoke() }
                )
            }
            if (mainViewViewModel.bDataSuccess.value && mainViewViewModel.devID.value != 0uL) {
                Spacer(modifier.height(20.dp))
                if (item != null) {
                    MiscDataView(
                        modifier.padding(paddingSize.dp)
                    )
                }
            }
            TextButton(
                {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("https://sensors.example"))
                    intent.addFlags(268435456)
                    mainViewViewModel.context.startActivity(intent)
                },
                content = {
                        val visitText = mainViewViewModel.ggsdata.getText(MessageCode.TXT_VISIT_GGSENSORS)
                        Text(
                            visitText,
                            fontSize = MaterialTheme.typography.bodyMedium.fontSize
                        )
                    }
            )
            Spacer(modifier.height(20.dp))
        }
        }
        }
    }
}
