/*
 * Draws an air-quality card in Compose, with one panel per particle size. EmoView copies the given
 * buffer into its view model, starts a slide animation when the buffer's current index changes,
 * and passes the chosen reading to EmoViewBase. EmoViewBase decides which sizes get a panel from
 * the reading's PM1only flag and the config's jailBreak and isPM10on flags, then sets the column's
 * height to fit those panels plus a bottom strip. Each panel draws a background and
 * EmoTextOverlay, which places its text and gauge at fixed fractions of the panel's measured size.
 * Tapping a panel or a gauge edits the shared GGSdata config and saves it at once.
 */
package kr.cysalor.alarm.emoview

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cysalor.alarm.data.AQICategories
import kr.cysalor.alarm.data.AQILevel
import kr.cysalor.alarm.data.AqiType
import kr.cysalor.alarm.data.EmoData
import kr.cysalor.alarm.data.EmoDataBuffer
import kr.cysalor.alarm.data.ErrorCode
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.LanguageCode
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.PMsize
import kr.cysalor.alarm.mainviews.AirText
import kr.cysalor.alarm.pxToDp
import kr.cysalor.alarm.widget.AirAlarmWidgetInfo
import kr.cysalor.alarm.widget.WidgetDataFetcher

@SuppressLint("DefaultLocale")
@Composable
internal fun EmoTextOverlay(emodata: EmoData, ggsdata: GGSdata, pmSize : PMsize, context : Context) {

    // Two levels are built for each panel: one from the live value and one from the 24-hour value.
    // The gauge shows one of them, chosen by aqiType; the colour always comes from the live one.
    val AQILevelCurrent = AQILevel(emodata.getValue(pmSize), ggsdata.configData.aqiCategory, size = pmSize)
    val AQILevel24H = AQILevel(emodata.getValue24H(pmSize), ggsdata.configData.aqiCategory, size = pmSize)

    // The measured size is held in state so that onSizeChanged causes a recomposition. On the
    // first pass both values are 0, so every size and offset below is 0 until the panel has been
    // measured.
    var height = remember { mutableFloatStateOf(0f) }
    var width = remember { mutableFloatStateOf(0f) }
    val isPMError = remember {mutableStateOf(false)}
    val foregroundColor = remember {mutableStateOf(Color.Black)}


    Box(
        modifier = Modifier.fillMaxSize()
            .onSizeChanged { size ->
                width.floatValue = size.width.toFloat()
                height.floatValue = size.height.toFloat()
            },
        contentAlignment = Alignment.Center
    ) {
        val mainText = ggsdata.getText(MessageCode.TXT_AQI)
        // fontSize1 is converted to dp here because it sizes the gauge. fontSize2 stays in pixels
        // because PMText does the conversion itself. For a panel 600 px wide, the gauge box is 100
        // px and the PM number is about 92.3 px.
        val fontSize1 = (width.floatValue / (6f)).pxToDp()
        val fontSize2 = width.floatValue / 6.5f

        // Any PM error makes the text black instead of the level's foreground colour, so an
        // invalid reading shows no level colour.
        isPMError.value = ErrorCode(emodata.errorCode).isPMerror()
        foregroundColor.value =  if (isPMError.value) Color.Black else Color(AQILevelCurrent.getFgColor())

        val timeText = ggsdata.getPMsizeString(pmSize).plus("(${pmSize.text})")

        // 중앙 정렬 기준이므로 좌상단 기준 좌표로 보정
        val offsetX = -width.floatValue/2f
        // The Box centres its children, so subtracting half the size moves the origin to the
        // top-left corner. For example, with width 600 the x value 600*0.52 - 300 = 12 px lands
        // just right of centre.
        val offsetY = -height.floatValue/2f

        val pmValueInt : Double

        // The value is capped at 999 so the number never needs more than three digits.
        pmValueInt = if (AQILevelCurrent.PM >= 999.0) 999.0 else AQILevelCurrent.PM

        AirText(
            title = timeText,
            fontSize = width.floatValue * (0.041f),
            modifier = Modifier.offset(
                x = (width.floatValue * 0.52f + offsetX).pxToDp(),
                y = (width.floatValue * 0.08f + offsetY).pxToDp()
            ),
            color = foregroundColor.value,
            horizontalArrangement = Arrangement.Center
        )

        // Values under 10 get one decimal (7.34 becomes "7.3"), using the default locale's
        // separator. Values of 10 or more are cut to a whole number, so 12.8 becomes "12".
        PMText(
            text = if (pmValueInt < 10) String.format(Locale.getDefault(),"%.1f",pmValueInt)  else "${pmValueInt.toInt()}",
            fontSize = fontSize2,
            textColor = foregroundColor.value,
            modifier = Modifier.offset(
                x = (width.floatValue * 0.52f + offsetX).pxToDp(),
                y = (height.floatValue * 0.58f + offsetY).pxToDp()
            ),
        )

        // The gauge sits in the right part of the panel at 0.85 of the width. Its size equals
        // fontSize1 in both directions.
        GaugeView(
            if (ggsdata.configData.aqiType == AqiType.realTime) AQILevelCurrent else AQILevel24H,
            fontColor = foregroundColor.value,
            modifier = Modifier.size(fontSize1)
                .offset(
                    x = (width.floatValue * 0.85f + offsetX).pxToDp(),
                    y = (height.floatValue * 0.59f + offsetY).pxToDp()
                )
                .clickable {
                    // 1. Switch: Toggles between 1 aqi Type and another.
                    ggsdata.configData = ggsdata.configData.copy(
                        aqiType = if (ggsdata.configData.aqiType == AqiType.realTime) AqiType.movingAverage24H else AqiType.realTime
                    )
                    // The new aqiType is saved before the widget data is rebuilt, so the widget
                    // reads the updated config. A job built from the context is then started on
                    // the IO dispatcher.
                    ggsdata.saveConfig()
                    // 2. Update Widget: Notify the widget flow so it refreshes.
                    val newInfo = AirAlarmWidgetInfo.Available(ggsdata)
                    WidgetDataFetcher._currentWidgetData.value = newInfo
                    CoroutineScope(Dispatchers.IO).launch(block = EmoViewEmoTextOverlayClosure2x1x1(context))
                }
        )
        // The "24h" tag appears only in moving-average mode, at 0.17 of the height, just above the
        // AQI label at 0.27.
        if (ggsdata.configData.aqiType == AqiType.movingAverage24H){
            Text(
                text = "24h",
                color = foregroundColor.value,
                fontSize = with(LocalDensity.current) { (width.floatValue * 0.034f).pxToDp().toSp() },
                modifier = Modifier.offset(
                    x = (width.floatValue * 0.85f + offsetX).pxToDp(),
                    y = (height.floatValue * 0.17f + offsetY).pxToDp()
                )
            )
        }

        Text(
            text = mainText,
            color = foregroundColor.value,
            fontSize = with(LocalDensity.current) { (width.floatValue * 0.034f).pxToDp().toSp() },
            modifier = Modifier.offset(
                x = (width.floatValue * 0.85f + offsetX).pxToDp(),
                y = (height.floatValue * 0.27f + offsetY).pxToDp()
            )
        )
    }
}

/**
 * Draws a bold number at fontSize pixels with the unit below it at 28% of that size. The unit is
 * moved up by 10% of fontSize to close the gap. For fontSize 92, the unit is about 25.8 px and
 * moves up 9.2 px.
 */
@Composable
fun PMText(
    text: String,
    fontSize: Float,
    textColor: Color,
    modifier : Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val textstyle1 = TextStyle(
            color = textColor,
            fontSize = with(LocalDensity.current) { fontSize.pxToDp().toSp() },
            fontWeight = FontWeight.Bold
        )
        BasicText(
            text = text,
            style = textstyle1
        )

        val textstyle2 = TextStyle(
            color = textColor,
            fontSize = with(LocalDensity.current) { (0.28f * fontSize).pxToDp().toSp() },
            fontFamily = FontFamily.SansSerif
        )
        BasicText(
            text = "µg/m³",
            modifier = Modifier.offset(x = 0.dp, y = (-fontSize * 0.1f).pxToDp()),
            style = textstyle2
        )
    }

}

// EmoView 컴포저블 - State 변화를 감지하여 애니메이션 구동
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun EmoView(
    emoDataBuffer: EmoDataBuffer,
    modifier: Modifier = Modifier,
    model: EmoViewViewModel = viewModel()
) {
    // The buffer is written into the view model on every composition, so the view model always
    // holds the latest buffer.
    val viewModel = model
    // 전달받은 emoDataBuffer를 ViewModel에 반영
    viewModel.emoDataBuffer.value = emoDataBuffer

    // currentIndex 변화를 감지하여 애니메이션 대상 id 업데이트
    LaunchedEffect(viewModel.emoDataBuffer.value.currentIndex) {
        // The effect also runs on the first composition. While ignoreFirstAnimation is set, that
        // first run only clears the flag and leaves id alone, so the initial content does not
        // slide in. Each later index change sets id, which starts a 2-second slide: new content
        // comes in from the right and old content leaves to the left.
        if (!viewModel.ignoreFirstAnimation.value)
            viewModel.id.intValue = viewModel.emoDataBuffer.value.currentIndex
        else
            viewModel.ignoreFirstAnimation.value = false
    }

    LaunchedEffect(Unit) {
        // Runs once, setting the reading before any index change has been applied.
        viewModel.emodata.value = viewModel.emoDataBuffer.value.getCurrentEmoData()
    }

    AnimatedContent(
        targetState = viewModel.id.intValue,
        transitionSpec = {
            val slideInAnim =
                slideInHorizontally(animationSpec = tween(2000)) { fullWidth -> fullWidth }
            val slideOutAnim =
                slideOutHorizontally(animationSpec = tween(2000)) { fullWidth -> -fullWidth }

            slideInAnim togetherWith slideOutAnim // 슬라이드 인/아웃
        },
        label = "" // 애니메이션 label 이름 (디버깅용)
    ) { targetIndex -> // 화면에 표시될 실제 targetIndex
        viewModel.emodata.value = viewModel.emoDataBuffer.value.getEmoData(targetIndex)

        // Each animated frame looks up the buffer entry for its own targetIndex and passes a copy
        // of that reading down.
        EmoViewBase(
            ggsdata = viewModel.ggsdata,
            emodata = viewModel.emodata.value.copy(
                pm1Value = viewModel.emodata.value.pm1Value,
                pm25Value = viewModel.emodata.value.pm25Value,
                pm10Value = viewModel.emodata.value.pm10Value,

                pm1Value24H = viewModel.emodata.value.pm1Value24H,
                pm25Value24H = viewModel.emodata.value.pm25Value24H,
                pm10Value24H = viewModel.emodata.value.pm10Value24H,

                temperature = viewModel.emodata.value.temperature,
                pressure = viewModel.emodata.value.pressure,
                humidity = viewModel.emodata.value.humidity,

                errorCode = viewModel.emodata.value.errorCode,
            PM1only = viewModel.emodata.value.PM1only

            ),
            modifier = modifier,
            context = viewModel.context
        )
    }
}

@SuppressLint("DefaultLocale")
@Composable
internal fun EmoViewBase(ggsdata: GGSdata, emodata : EmoData, modifier: Modifier = Modifier, context: Context) {
    val boxHeight = 8.dp
    val boxStroke = 1.dp
    val boxColor = Color(0xFFE5E5E5)

    Box(
        modifier = modifier.fillMaxSize()
            .clip(shape = RoundedCornerShape(boxHeight))
            .background(Color.White)
            .border(boxStroke, boxColor, shape = RoundedCornerShape(boxHeight)) // shape 적용
    ) {
        // PM 박스 하나의 세로 비율은 0.4, 하단 표시부는 0.16
        var heightRatio = if (!emodata.PM1only && !ggsdata.configData.jailBreak) 0.16f else 0.56f
        // Each PM panel is 0.4 of the width tall and the bottom strip is 0.16. With PM1only false,
        // jailBreak false and PM10 on, the total is 0.16+0.4+0.4 = 0.96. With PM1only true and
        // jailBreak false, the total is 0.56. With jailBreak and PM10 on, the total is
        // 0.56+0.4+0.4 = 1.36.
        if (!emodata.PM1only || ggsdata.configData.jailBreak) {
            heightRatio += 0.4f
        }
        if (ggsdata.configData.isPM10on && (!emodata.PM1only || ggsdata.configData.jailBreak)) {
            heightRatio += 0.4f
        }

        Column(
            modifier = Modifier.fillMaxSize().aspectRatio(1f / heightRatio).padding(0.dp)
        ) {
            // The panel order is PM1, PM2.5, PM10 from top to bottom. The conditions match the
            // height sum above, so the number of panels fits the column's aspect ratio.
            val pmSizes = mutableListOf<PMsize>()
             if (emodata.PM1only || ggsdata.configData.jailBreak) {
                 pmSizes.add(PMsize.PM1)
             }
             if (!emodata.PM1only || ggsdata.configData.jailBreak) {
                 pmSizes.add(PMsize.PM2_5)
             }
             if (ggsdata.configData.isPM10on) {
                 if (!emodata.PM1only || ggsdata.configData.jailBreak) {
                     pmSizes.add(PMsize.PM10)
                 }
             }

            pmSizes.forEachIndexed { index, pmSize ->
                Box(
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f / 0.4f).padding(0.dp)
                        .clickable {
                            // PM10 표시 여부 전환
                            ggsdata.configData = ggsdata.configData.copy(isPM10on = !ggsdata.configData.isPM10on)
                            // A tap on any panel, not just the PM10 panel, switches PM10 on or off
                            // and saves the config.
                            ggsdata.saveConfig()
                        }
                ) {

                    /**************************** 이모 얼굴 변경부 표시 ***************************/
                    EmoBackground(emodata, ggsdata, pmSize)
                    /**************************** 이모 얼굴 변경부 표시 ***************************/

                    /**************************** 이모 얼굴 공기 질 수치값 표시 ***************************/
                    EmoTextOverlay(emodata, ggsdata, pmSize, context)
                    /**************************** 이모 얼굴 공기질 수치값 표시***************************/
                }
                // Dividers go only between panels, never after the last one.
                if (index < pmSizes.lastIndex) {
                    HorizontalDivider(thickness = boxStroke, color = Color.Gray)
                }
            }

            /********************************** 시간 , 미세먼지 문자 표시부**********************************/
            Box(
                modifier = Modifier.fillMaxWidth().aspectRatio(1f / 0.16f)
            ) {
                // The bottom view and its text overlay are drawn on top of each other in the same
                // 0.16 strip.
                EmoBottomView()
                EmoBottomTextOverlay(emodata, ggsdata)
            }
        }
    }
}


/**
 * Preview that uses China categories, Korean text, PM10 on and the 24-hour mode, so the "24h" tag
 * and the 24-hour gauge are shown.
 */
@PreviewLightDark
@Composable
fun PreviewEmoView() {
    

    val context = LocalContext.current
    val ggsdata = GGSdata(context = context)
    ggsdata.configData.aqiCategory = AQICategories.China
    ggsdata.configData.languageCode = LanguageCode.korean
    ggsdata.configData.isPM10on = true
    ggsdata.configData.aqiType = AqiType.movingAverage24H

    // 1. 샘플 EmoData 및 EmoDataBuffer 생성
    val emodata1 = EmoData()
    emodata1.pm1Value = 15.3
    emodata1.pm25Value = 29.1
    emodata1.pm10Value = 75.6

    // These lines give PM1 = 20.3, PM2.5 24h = 39.1 and PM10 24h = 95.6 for the first sample.
    emodata1.pm1Value = emodata1.pm1Value + 5.0
    emodata1.pm25Value24H = emodata1.pm25Value + 10.0
    emodata1.pm10Value24H = emodata1.pm10Value + 20.0

    emodata1.temperature = 25.5
    emodata1.humidity = 76.4
    emodata1.pressure = 1002.0
    emodata1.errorCode = 0


    val emodata2 = EmoData()
    emodata2.pm1Value = 15.3
    emodata2.pm25Value = 29.1
    emodata2.pm10Value = 75.6

    // These lines give PM1 = 25.3, PM2.5 24h = 45.1 and PM10 24h = 100.6 for the second sample, so
    // the two slides show different numbers.
    emodata2.pm1Value = emodata2.pm1Value + 10.0
    emodata2.pm25Value24H = emodata2.pm25Value + 16.0
    emodata2.pm10Value24H = emodata2.pm10Value + 25.0

    emodata2.temperature = 25.6
    emodata2.humidity = 76.8
    emodata2.pressure = 1004.0
    emodata2.errorCode = 0

    // The buffer is remembered so it stays the same object across preview recompositions.
    val emoDataBuffer = remember { EmoDataBuffer(emodata1, emodata2) }
    // The view model is built directly with the preview's config and context, not obtained through
    // viewModel().
    val model =  EmoViewViewModel(ggsdata, context)

    // 1.0416666 is 1/0.96, the height ratio EmoViewBase gives for two panels plus the bottom
    // strip.
    Box(modifier = Modifier.aspectRatio(1.0416666f)) {
        EmoView(emoDataBuffer, model = model)
    }

}
