/*
 * Draws the small widget layout for an Available state. A top row pairs an animated bitmap and air
 * title with a PM reading and its unit, and two footer lines show the last update time and the
 * title with the address. All spacing and font sizes are multiplied by sizeFactor, so 2.0 doubles
 * every dp and sp value, and every text uses fgColor. The caller builds the instance with
 * precomputed strings and values, then calls it from inside a Glance composition.
 */
package kr.cysalor.alarm.widget

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import kr.cysalor.alarm.data.MessageCode
import java.util.Locale

/**
 * 위젯 작은 사이즈 화면 내용
 */
class AirAlarmWidgetAirAlarmSmallClosure(
    private val sizeFactor: Float,
    private val airAlarmWidgetInfo: AirAlarmWidgetInfo.Available,
    private val fgColor: Color,
    private val title: String,
    private val address: String,
    private val animatedBitmap: Bitmap,
    private val textLines: Int,
    private val airTitle: String,
    private val airPMtitle: String,
    private val pmValue: Double,
) {

    /**
     * Declared as an operator so a caller can write closure() inside another composable; it must
     * run within composition.
     */
    @Composable
    operator fun invoke() {
        // The outer column centers on both axes, so the row and the two footer lines sit in the
        // middle of the widget.
        Column(
            modifier = GlanceModifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Matching 15·sizeFactor spacers at each end keep the row symmetric; at sizeFactor
                // 1.0 each is 15dp.
                Spacer(modifier = GlanceModifier.size((15 * sizeFactor).dp))
                // defaultWeight gives this column and the PM column equal shares of the width left
                // after the two spacers.
                Column(
                    modifier = GlanceModifier.defaultWeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        provider = ImageProvider(animatedBitmap),
                        contentDescription = null,
                    )
                    // The font halves when textLines is 2 or more: at sizeFactor 1.0 a one-line
                    // title is 17sp and a longer one 8.5sp, and maxLines caps wrapping at two
                    // lines.
                    Text(
                        text = airTitle,
                        style = TextStyle(
                            color = ColorProvider(fgColor),
                            fontSize = (17 * sizeFactor * (if (textLines >= 2) 0.5f else 1.0f)).sp,
                            textAlign = TextAlign.Center,
                        ),
                        maxLines = 2,
                    )
                }
                Column(
                    modifier = GlanceModifier.defaultWeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = airPMtitle,
                        style = TextStyle(
                            color = ColorProvider(fgColor),
                            fontSize = (14 * sizeFactor).sp,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    // End alignment right-aligns the value and its unit. For the value, toInt
                    // truncates, so 23.9 shows as 23, while 7.25 formats as 7.3 with the decimal
                    // separator chosen by the default locale.
                    Column(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalAlignment = Alignment.End,
                    ) {
                        // 10 미만은 소수점 한 자리까지, 이상은 정수로 표시
                        Text(
                            text = if (pmValue < 10.0)
                                String.format(Locale.getDefault(), "%.1f", pmValue) else pmValue.toInt().toString(),
                            style = TextStyle(
                                color = ColorProvider(fgColor),
                                fontSize = (43 * sizeFactor).sp,
                            ),
                        )
                        // The unit label is 12·sizeFactor, well below the 43·sizeFactor value, so
                        // the number dominates.
                        Text(
                            text = "µg/m³",
                            style = TextStyle(
                                color = ColorProvider(fgColor),
                                fontSize = (12 * sizeFactor).sp,
                            ),
                        )
                    }
                }
                Spacer(modifier = GlanceModifier.size((15 * sizeFactor).dp))
            }
            // Small gap before the footer. The time line below shows getLocalDateString's result
            // for the configured language code, or the TXT_NO_UPDATE_TIME text when that returns
            // null.
            Spacer(modifier = GlanceModifier.size((5 * sizeFactor).dp))
            //current time Text
            Text(
                text = airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.getLocalDateString(
                    0,
                    airAlarmWidgetInfo.ggsdata.configData.languageCode
                )
                    ?: airAlarmWidgetInfo.ggsdata.getText(MessageCode.TXT_NO_UPDATE_TIME),
                modifier = GlanceModifier,
                style = TextStyle(
                    color = ColorProvider(fgColor),
                    fontSize = (11 * sizeFactor).sp,
                ),
            )
            // Title and address are joined with a comma, e.g. "A" and "B" give "A, B", and clipped
            // to one line.
            Text(
                text = title + ", " + address,
                style = TextStyle(
                    color = ColorProvider(fgColor),
                    fontSize = (11 * sizeFactor).sp,
                    textAlign = TextAlign.Center,
                ),
                maxLines = 1,
            )
        }
    }
}
