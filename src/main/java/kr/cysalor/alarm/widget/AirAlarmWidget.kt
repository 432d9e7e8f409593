/*
 * Renders an air-quality home-screen widget with Glance, switching its layout according to the
 * state emitted by WidgetDataFetcher. WidgetContent collects the current AirAlarmWidgetInfo and
 * picks one of four layouts: initialize, loading, an available reading, or retry. For a reading,
 * AirAlarmSmall works out the PM size, AQI level, colors, title, location text and emoticon bitmap
 * from the first sensor item, then hands them all to a layout closure. Backgrounds use a plain
 * color with rounded corners on API 31 and above, and a matching drawable on older versions.
 * Tapping the initialize or retry layout starts a background job on the IO dispatcher.
 */
package kr.cysalor.alarm.widget

import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.GlanceAppWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.collectAsState
import androidx.glance.GlanceTheme
import android.content.Context
import android.os.Build
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.glance.layout.Column
import kr.cysalor.alarm.R
import kr.cysalor.alarm.dpToPxWidget
import kr.cysalor.alarm.data.AQILevel
import kr.cysalor.alarm.data.ErrorCode
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.PMsize
import kr.cysalor.alarm.data.RecentSensorData
import kotlinx.coroutines.launch
import androidx.glance.layout.ColumnScope
import kr.cysalor.alarm.AirAlarmActivity
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.unit.ColorProvider

class AirAlarmWidget : GlanceAppWidget() {

    /**
     * Single size mode gives one layout for the widget's declared size, which is the size
     * LocalSize reports during composition.
     */
    override val sizeMode: SizeMode = SizeMode.Single

    @Composable
    fun WidgetContent() {
        // collectAsState recomposes whenever the fetcher's flow emits, so the when below switches
        // layouts without any further calls.
        val airAlarmWidgetInfo = WidgetDataFetcher.getCurrentWidgetData().collectAsState()
        println("size: ${LocalSize.current}")
        println("widgetStarted")
        println("airAlarmWidgetInfo: ${airAlarmWidgetInfo.value}")

        GlanceTheme {
            // The when smart-casts info, which gives the Available and Unavailable branches access
            // to their data.
            when (val info = airAlarmWidgetInfo.value) {

                AirAlarmWidgetInfo.Initialized -> AppWidgetInitialize(
                    LocalContext.current,
                    buttonWidth = 1,
                    buttonHeight = 1,
                    content = { }
                )

                // The content is empty and centered, so only the sized background box shows while
                // loading.
                AirAlarmWidgetInfo.Loading -> AppWidgetLoading(
                    height = Alignment.Center,
                    content = { }
                )

                is AirAlarmWidgetInfo.Available -> AirAlarmSmall(
                    info,
                    6
                )

                is AirAlarmWidgetInfo.Unavailable -> AppWidgetRetry(
                    LocalContext.current,
                    buttonWidth = 1,
                    buttonHeight = 1,
                    content = { AirAlarmWidgetWidgetContentClosure1x1(info)(this) }
                )
            }
        }
    }

    /**
     * On API 31 and above the color is applied directly with a 16dp corner radius; below that, a
     * prebuilt drawable is chosen by exact Color equality.
     */
    private fun GlanceModifier.appWidgetBackgroundCornerRadius(
        widgetColor: Color
    ): GlanceModifier {
        return if (Build.VERSION.SDK_INT >= 31) {
            this
                .background(ColorProvider(widgetColor))
                .cornerRadius(16.dp)
        } else {
            // Below API 31 a background drawable matching the color is used instead
            val backgroundDrawable = when (widgetColor) {
                // These matches only succeed because bgColor is built the same way, as Color(...)
                // of an AQILevel constant; any other color, including Color.White from
                // appWidgetBackgroundModifier, falls through to the white drawable.
                Color(AQILevel.myBlue) -> R.drawable.background_widget_my_blue
                Color(AQILevel.myDarkGreen) -> R.drawable.background_widget_my_dark_green
                Color(AQILevel.myLightGreen) -> R.drawable.background_widget_my_light_green
                Color(AQILevel.myGreen) -> R.drawable.background_widget_my_green
                Color(AQILevel.myYellow) -> R.drawable.background_widget_my_yellow
                Color(AQILevel.myOrange) -> R.drawable.background_widget_my_orange
                Color(AQILevel.myRed) -> R.drawable.background_widget_my_red
                Color(AQILevel.myPurple) -> R.drawable.background_widget_my_purple
                Color(AQILevel.myMaroon) -> R.drawable.background_widget_my_maroon
                Color.Gray -> R.drawable.background_widget_gray
                else -> R.drawable.background_widget_white
            }

            // FillBounds stretches the drawable over the whole box, so its shape follows the
            // 240x160 dp size.
            this.background(ImageProvider(backgroundDrawable), ContentScale.FillBounds)
        }
    }

    /**
     * Fixes the size at 240x160 dp, applies the theme background, and then adds the white rounded
     * background through appWidgetBackgroundCornerRadius.
     */
    @Composable
    fun GlanceModifier.appWidgetBackgroundModifier(): GlanceModifier {
        return this
            .width(240.dp)
            .height(160.dp)
            .background(GlanceTheme.colors.background)
            .appWidgetBackgroundCornerRadius(Color.White)
    }

    @Composable
    fun AirAlarmSmall(
        airAlarmWidgetInfo: AirAlarmWidgetInfo.Available,
        modifier: Int,
    ) {

        //수치에 따라 결정값 변동
        val pmSize = if ((airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.items[0] as RecentSensorData.RecentSensorDataCore).isPM1only()) PMsize.PM1 else PMsize.PM2_5
        // The first item must be a RecentSensorDataCore and the list must not be empty; otherwise
        // the index or the cast throws during composition.
        val value = (airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.items[0] as RecentSensorData.RecentSensorDataCore).getValue(pmSize)

        // The level is computed against the configured AQI category for the chosen PM size, and
        // its level, ratio and colors drive the rest of this method.
        val aqiLevel = AQILevel(value, airAlarmWidgetInfo.ggsdata.configData.aqiCategory, size = pmSize)

        // When the sensor reports a PM error, the title, both colors and the emoticon are all
        // overridden below.
        val pmError =
            ErrorCode((airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.items[0] as RecentSensorData.RecentSensorDataCore).errorCode).isPMerror()

        //글자 구성
        val title =
            if (pmError) airAlarmWidgetInfo.ggsdata.getText(MessageCode.TXT_MALFUNCTION) else
                aqiLevel.getTitle(airAlarmWidgetInfo.ggsdata.configData.languageCode)

        // Only the line count is used; it is passed to the layout closure together with the title.
        val lineNum = getSentenceWidthAndLines(title).second

        val bgColor =
            if (pmError) Color.Gray else Color(aqiLevel.getBgColor())
        // In the error case the text is dark gray on a gray background instead of the level's
        // colors.
        val txtColor =
            if (pmError) Color.DarkGray else Color(aqiLevel.getFgColor())

        //정보 구성
        val pmSizeString = airAlarmWidgetInfo.ggsdata.getPMsizeString(pmSize)

        // Station and address both take the English fields when isEnglish is true, and the second
        // fields otherwise.
        val station =
            if (airAlarmWidgetInfo.ggsdata.isEnglish()) (airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.items[0] as RecentSensorData.RecentSensorDataCore).title
            else (airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.items[0] as RecentSensorData.RecentSensorDataCore).title2

        val address =
            if (airAlarmWidgetInfo.ggsdata.isEnglish()) (airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.items[0] as RecentSensorData.RecentSensorDataCore).address
            else (airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.items[0] as RecentSensorData.RecentSensorDataCore).address2

        val context = LocalContext.current

        // The emoticon bitmap below takes this ratio and the next level's background color; its
        // drawable id is pmemo0 offset by getEmoticonIndex (0 to 5), so it relies on the emoticon
        // drawables having consecutive resource ids.
        println("aqi: ${aqiLevel.getRatio()}")

        //이모티콘 구성
        val animatedbitmap = AnimatedImageWidget.createAnimatedImageBitmap(
            if (pmError) R.drawable.pmemoe else (R.drawable.pmemo0 + getEmoticonIndex(aqiLevel)),
            txtColor,
            Color(aqiLevel.getNextBgColor()),
            dpToPxWidget(70 * 1.0f),
            aqiLevel.getRatio(), context
        )

        println("sizeSmall: ${LocalSize.current}")
        println("widgetPrintedSmall")
        // The whole widget area carries a click action with empty parameters
        Box(
            GlanceModifier.width(240.dp)
                .height(160.dp)
                .appWidgetBackgroundCornerRadius(bgColor)
                .clickable(actionStartActivity<AirAlarmActivity>(actionParametersOf())),
            content = { AirAlarmWidgetAirAlarmSmallClosure(
                1.0f,
                airAlarmWidgetInfo,
                txtColor,
                station,
                address,
                animatedbitmap,
                lineNum,
                title,
                pmSizeString,
                value
            )() }
        )
    }

    /**
     * Maps the AQI level to an emoticon offset. On scales with at most 3 levels, levels from 2
     * upward skip one face (level 2 becomes 3). The result is capped at 5, so level 7 gives 5;
     * there is no lower clamp.
     */
    private fun getEmoticonIndex(aqiLevel: AQILevel): Int {
        var emoticonIndex = aqiLevel.level
        if (aqiLevel.getMaxLevel() <= 3 && emoticonIndex >= 2)
            emoticonIndex++
        if (emoticonIndex > 5) emoticonIndex = 5
        return emoticonIndex
    }


    /**
     * Estimates the title's width in characters and its line count from its whitespace-separated
     * words. "Good" gives (4, 1). "Very Unhealthy" is longer than 10, so it gives (max(4, 9), 2) =
     * (9, 2). "Unhealthy for Sensitive" gives max(9+3, 9+3)+1 = (13, 2).
     */
    private fun getSentenceWidthAndLines(str: String): Pair<Int, Int> {
        val list = str.split(Regex("\\s+"))

        if (list.size == 1)
            return Pair(str.length, 1)
        else if (list.size == 2) {
            if (str.length <= 10)
                return Pair(str.length, 1)
            else
                return Pair(
                    maxOf(list[0].length, list[1].length), 2
                )
        } else if (list.size == 3) {
            return Pair(
                maxOf(
                    list[0].length + list[1].length, list[2].length + list[1].length
                ) + 1, 2
            )
        } else if (list.size == 4) {
            // Four words are treated as three lines, with the width taken from the first two words
            // plus one space.
            return Pair(list[0].length + list[1].length + 1, 3)
        } else if (list.size == 5) {
            return Pair(
                list[0].length + list[1].length + list[2].length + 2, 2
            )
        } else if (list.isEmpty())
            return Pair(1,1)
        else {
            // Six or more words fall back to the average characters per word and three lines.
            return Pair(str.length / list.size, 3)
        }
    }


    @Composable
    fun AppWidgetInitialize(
        context: Context,
        modifier: GlanceModifier = GlanceModifier.padding(10.dp),
        buttonWidth: Int = 0,
        buttonHeight: Int = 0,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // The click handler creates a new CoroutineScope on each tap, so the job is not tied to
        // the widget's lifetime, and repeated taps start separate jobs.
        Column(
            GlanceModifier.appWidgetBackgroundModifier().then(modifier).clickable {
                // Tapping starts the initialization job in the background
                CoroutineScope(Dispatchers.IO).launch(block = AirAlarmWidgetAppWidgetInitializeClosure1x1(context))
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content
        )
    }

    @Composable
    fun AppWidgetRetry(
        context: Context,
        modifier: GlanceModifier = GlanceModifier.padding(10.dp),
        buttonWidth: Int = 0,
        buttonHeight: Int = 0,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // This layout is the same as AppWidgetInitialize; only the launched closure differs, and
        // it receives the context needed to retry.
        Column(
            GlanceModifier.appWidgetBackgroundModifier().then(modifier).clickable {
                // Tapping starts the retry job in the background
                CoroutineScope(Dispatchers.IO).launch(block = AirAlarmWidgetAppWidgetRetryClosure1x1(context))
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content
        )
    }


    @Composable
    fun AppWidgetLoading(modifier: GlanceModifier = GlanceModifier.padding(10.dp), height: Alignment = Alignment.TopStart, content: @Composable () -> Unit) {
        // The alignment parameter, passed as the Box's content alignment, places the content
        // inside the fixed-size background.
        Box(
            GlanceModifier.appWidgetBackgroundModifier().then(modifier),
            height,
            content
        )
    }

    /**
     * provideContent registers the composition; the closure is given this widget instance, so its
     * composables and modifiers are available inside.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            GlanceTheme { AirAlarmWidgetProvideGlanceClosure2x1(this@AirAlarmWidget)() }
        }
    }
}
