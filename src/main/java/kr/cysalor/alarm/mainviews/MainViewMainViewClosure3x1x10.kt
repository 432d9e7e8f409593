/*
 * Renders the main screen body under a thin top divider as a scrolling column whose content
 * depends on the view model's state flags. While a server transaction runs and bFirstOperation is
 * set, only a spinner shows. Otherwise it shows either the sensor item (localized title and
 * address, emotion view, optional graph, PM1 notice, AQI view) or a no-data message that calls
 * onClickMap when tapped. After that come misc data, a link button and a bottom spacer. invoke
 * receives the outer padding and reads view-model state each time it composes.
 */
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

/**
 * Holds the view models and values captured when built, and passes the view models on to child
 * views unchanged.
 */
internal class MainViewMainViewClosure3x1x10(
    private val mainViewViewModel: MainViewViewModel,
    private val item: RecentSensorData.RecentSensorDataCore?,
    private val paddingSize: Float,
    private val onClickMap: () -> Unit,
    private val emoViewViewModel: EmoViewViewModel,
    private val aqiViewViewModel: AQIViewViewModel,
    private val graphAndTitleViewViewModel: GraphAndTitleViewViewModel
) {

    /**
     * Called with padding supplied by the enclosing layout, which is applied to the outer column
     * so the divider and content clear it.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // Outer column node
        Column(Modifier.fillMaxSize().padding(paddingValues), Arrangement.Top, Alignment.Start) {

        // The divider is inset 10 dp on each side and drawn 0.2 dp thick in gray.
        val dividerPadding = 10f
        HorizontalDivider(
            Modifier.padding(start = dividerPadding.dp, end = dividerPadding.dp),
            0.2f.dp,
            Color.Gray
        )

        // Scrollable content column node
        val contentPadding = 8f
        // Padding comes before verticalScroll, so the 8 dp margin stays fixed while the content
        // scrolls inside it; rememberScrollState keeps the offset across recompositions.
        val scrollModifier = Modifier.fillMaxSize().padding(contentPadding.dp).verticalScroll(
            rememberScrollState()
        )
        Column(scrollModifier, Arrangement.Top, Alignment.CenterHorizontally) {

        // Both flags must be true: once bFirstOperation is false, later transactions keep showing
        // the current content instead of a spinner. The lifecycle closures in this package set
        // bFirstOperation back to true on start and resume.
        if (mainViewViewModel.bOnServerTransaction.value && mainViewViewModel.bFirstOperation.value) {
            CircularProgressIndicator(
                Modifier.size(40.dp)
            )
        } else {
            // A successful load with a null item still falls through to the no-data view.
            if (mainViewViewModel.bDataSuccess.value && item != null) {

                // Sensor item column node
                Column(Modifier.padding(paddingSize.dp), Arrangement.Top, Alignment.CenterHorizontally) {

                // isEnglish chooses title over title2, and the address below follows the same rule
                // with address and address2.
                val title = if (mainViewViewModel.ggsdata.isEnglish()) item.title else item.title2
                val fillMaxWidth = Modifier.fillMaxWidth()
                // Long titles are cut to two lines and end in an ellipsis.
                Text(
                    title,
                    fillMaxWidth,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                )
                Spacer(Modifier.height(2.dp))
                val address = if (mainViewViewModel.ggsdata.isEnglish()) item.address else item.address2
                Text(
                    address,
                    fillMaxWidth,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
                Spacer(Modifier.height(4.dp))
                EmoView(
                    mainViewViewModel.emoDataBuffer.value,
                    Modifier.padding(paddingSize.dp),
                    emoViewViewModel
                )
                // The graph needs both a nonzero devID and showGraphView enabled in the config; if
                // either fails, only the spacing below separates the emotion and AQI views.
                if (mainViewViewModel.devID.value != 0uL && mainViewViewModel.ggsdata.configData.showGraphView) {
                    Spacer(Modifier.height(5.dp))

                    // Graph box node
                    Box(Modifier, Alignment.TopStart) {

                    // The flag is true only for a PM1-only item with jailBreak off. For example, a
                    // PM1-only item gives true when jailBreak is false and false when it is true.
                    // The PM1 notice and AQIView use the same expression.
                    GraphAndTitleView(
                        mainViewViewModel.devID.value,
                        item.isPM1only() && !mainViewViewModel.ggsdata.configData.jailBreak,
                        Modifier.padding(paddingSize.dp),
                        graphAndTitleViewViewModel
                    )
                    }
                }
                Spacer(Modifier.height(20.dp))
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
                // The device being tried is appended in parentheses, so an ID of 42 gives the
                // message followed by "(42)".
                val text = mainViewViewModel.ggsdata.getText(MessageCode.TXT_NO_DATA_SELECT_IN_MAP) +
                    "(" + mainViewViewModel.tryingDevID.value + ")"
                NoDataView(
                    text,
                    Modifier.padding(paddingSize.dp).clickable { onClickMap() }
                )
            }
            // Not tied to the branch above; misc data needs success, a nonzero devID and a
            // non-null item.
            if (mainViewViewModel.bDataSuccess.value && mainViewViewModel.devID.value != 0uL) {
                Spacer(Modifier.height(20.dp))
                if (item != null) {
                    MiscDataView(
                        Modifier.padding(paddingSize.dp)
                    )
                }
            }
            TextButton(
                {
                    // Opens the web page through an ACTION_VIEW intent. FLAG_ACTIVITY_NEW_TASK is
                    // required when the view model's context is not an Activity.
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("https://sensors.example"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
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
            // Appears after the button in every non-spinner state.
            Spacer(Modifier.height(20.dp))
        }
        }
        }
    }
}
