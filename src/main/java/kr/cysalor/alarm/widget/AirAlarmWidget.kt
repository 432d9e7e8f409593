package kr.cysalor.alarm.widget

import A1.o_2
import A1.q_2
import B1.g_2
import C1.B_2
import C1.N0_2
import C1.O0_2
import C1.P_2
import J5.H_2
import J5.Q_2
import K.e_2
import a.a_2
import android.content.Context
import android.os.Build
import e0.p_2
import e0.u_2
import app.ui.support.s_2
import kr.cysalor.alarm.R
import kr.cysalor.alarm.dpToPxWidget
import kr.cysalor.alarm.data.AQILevel
import kr.cysalor.alarm.data.ErrorCode
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.PMsize
import kr.cysalor.alarm.data.RecentSensorData
import l5.l_2
import y5.f_2

class AirAlarmWidget : P_2() {

    override val sizeMode: O0_2 = N0_2.a

    @Composable
    private fun WidgetContent() {
        val airAlarmWidgetInfo = e_2.v(WidgetDataFetcher.getCurrentWidgetData())
        println("size: ${A1.j_2.a.current}")
        println("widgetStarted")
        println("airAlarmWidgetInfo: ${airAlarmWidgetInfo.value}")

        a_2.d(null) {
            when (val info = airAlarmWidgetInfo.value) {

                AirAlarmWidgetInfo.Initialized -> AppWidgetInitialize(
                    A1.j_2.b.current,
                    buttonWidth = 1,
                    buttonHeight = 1,
                    content = { }
                )

                AirAlarmWidgetInfo.Loading -> AppWidgetLoading(
                    height = H1.c_2.d,
                    content = { }
                )

                is AirAlarmWidgetInfo.Available -> AirAlarmSmall(
                    info,
                    6
                )

                is AirAlarmWidgetInfo.Unavailable -> AppWidgetRetry(
                    A1.j_2.b.current,
                    buttonWidth = 1,
                    buttonHeight = 1,
                    content = AirAlarmWidgetWidgetContentClosure1x1(info)
                )
            }
        }
    }

    private fun q_2.appWidgetBackgroundCornerRadius(
        widgetColor: Long
    ): q_2 {
        return if (Build.VERSION.SDK_INT >= 31) {
            this
                .d(A1.c_2(M1.h(widgetColor)))
                .d(B_2(M1.c_2(16f)))
        } else {
            // Below API 31 a background drawable matching the color is used instead
            val alpha = when (widgetColor) {
                p_2.b(AQILevel.MyBlue) -> R.drawable.background_widget_my_blue
                p_2.b(AQILevel.MyDarkGreen) -> R.drawable.background_widget_my_dark_green
                p_2.b(AQILevel.MyLightGreen) -> R.drawable.background_widget_my_light_green
                p_2.b(AQILevel.MyGreen) -> R.drawable.background_widget_my_green
                p_2.b(AQILevel.MyYellow) -> R.drawable.background_widget_my_yellow
                p_2.b(AQILevel.MyOrange) -> R.drawable.background_widget_my_orange
                p_2.b(AQILevel.MyRed) -> R.drawable.background_widget_my_red
                p_2.b(AQILevel.MyPurple) -> R.drawable.background_widget_my_purple
                p_2.b(AQILevel.MyMaroon) -> R.drawable.background_widget_my_maroon
                u_2.c -> R.drawable.background_widget_gray
                else -> R.drawable.background_widget_white
            }

            this.d(A1.d_2(A1.a_2(alpha), 2))
        }
    }

    @Composable
    fun q_2.appWidgetBackgroundModifier(): q_2 {
        return this
            .d(H1.x_2(M1.c_2(240f)))
            .d(H1.p_2(M1.c_2(160f)))
            .d(A1.c_2(A1.j_2.e.current.q))
            .appWidgetBackgroundCornerRadius(u_2.e)
    }

    @Composable
    fun AirAlarmSmall(
        airAlarmWidgetInfo: AirAlarmWidgetInfo.Available,
        modifier: Int,
    ) {

        //수치에 따라 결정값 변동
        val pmSize = if ((airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.items[0] as RecentSensorData.RecentSensorDataCore).isPM1only()) PMsize.PM1 else PMsize.PM2_5
        val value = (airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.items[0] as RecentSensorData.RecentSensorDataCore).getValue(pmSize)

        val aqiLevel = AQILevel(value, airAlarmWidgetInfo.ggsdata.configData.aqiCategory, pmSize = pmSize)

        val pmError =
            ErrorCode((airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.items[0] as RecentSensorData.RecentSensorDataCore).getErrorCode()).isPMerror()

        //글자 구성
        val title =
            if (pmError) airAlarmWidgetInfo.ggsdata.getText(MessageCode.TXT_MALFUNCTION) else
                aqiLevel.getTitle(airAlarmWidgetInfo.ggsdata.configData.languageCode)

        val lineNum = getSentenceWidthAndLines(title).b

        val bgColor =
            if (pmError) u_2.c else p_2.b(aqiLevel.bgColor)
        val txtColor =
            if (pmError) u_2.b else p_2.b(aqiLevel.fgColor)

        //정보 구성
        val pmSizeString = airAlarmWidgetInfo.ggsdata.getPMsizeString(pmSize)

        val station =
            if (airAlarmWidgetInfo.ggsdata.isEnglish()) (airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.items[0] as RecentSensorData.RecentSensorDataCore).getTitle()
            else (airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.items[0] as RecentSensorData.RecentSensorDataCore).getTitle2()

        val address =
            if (airAlarmWidgetInfo.ggsdata.isEnglish()) (airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.items[0] as RecentSensorData.RecentSensorDataCore).address
            else (airAlarmWidgetInfo.ggsdata.recentSensorDataWidget.items[0] as RecentSensorData.RecentSensorDataCore).address2

        val context = A1.j_2.b.current

        println("aqi: ${aqiLevel.ratio}")

        //이모티콘 구성
        val animatedbitmap = AnimatedImageWidget.createAnimatedImageBitmap(
            if (pmError) R.drawable.pmemoe else (R.drawable.pmemo0 + getEmoticonIndex(aqiLevel)),
            txtColor,
            p_2.b(aqiLevel.nextBgColor),
            dpToPxWidget(70 * 1.0f),
            aqiLevel.ratio, context
        )

        println("sizeSmall: ${A1.j_2.a.current}")
        println("widgetPrintedSmall")
        // The whole widget area carries a click action with empty parameters
        k6.f_2.a(
            H1.x_2(M1.c_2(240 * 1.0f))
                .d(H1.p_2(M1.c_2(160 * 1.0f)))
                .appWidgetBackgroundCornerRadius(bgColor)
                .d(B1.b_2(g_2(k6.f_2.q()))),
            content = AirAlarmWidgetAirAlarmSmallClosure(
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
            )
        )
    }

    private fun getEmoticonIndex(aqiLevel: AQILevel): Int {
        var emoticonIndex = aqiLevel.getLevel()
        if (aqiLevel.getMaxLevel() <= 3 && emoticonIndex >= 2)
            emoticonIndex++
        if (emoticonIndex > 5) emoticonIndex = 5
        return emoticonIndex
    }


    private fun getSentenceWidthAndLines(str: String): l_2<Int, Int> {
        val list = str.split(Regex("\\s+"))

        if (list.size == 1)
            return l_2(str.length, 1)
        else if (list.size == 2) {
            if (str.length <= 10)
                return l_2(str.length, 1)
            else
                return l_2(
                    maxOf(list[0].length, list[1].length), 2
                )
        } else if (list.size == 3) {
            return l_2(
                maxOf(
                    list[0].length + list[1].length, list[2].length + list[1].length
                ) + 1, 2
            )
        } else if (list.size == 4) {
            return l_2(list[0].length + list[1].length + 1, 3)
        } else if (list.size == 5) {
            return l_2(
                list[0].length + list[1].length + list[2].length + 2, 2
            )
        } else if (list.isEmpty())
            return l_2(1,1)
        else {
            return l_2(str.length / list.size, 3)
        }
    }


    @Composable
    fun AppWidgetInitialize(
        context: Context,
        modifier: q_2 = t3.a_2.y(10),
        buttonWidth: Int = 0,
        buttonHeight: Int = 0,
        content: f_2
    ) {
        s_2.a(
            k6.e_2.d(o_2.a.appWidgetBackgroundModifier().d(modifier)) {
                // Tapping starts the initialization job in the background
                H_2.A(H_2.c(Q_2.b), block = AirAlarmWidgetAppWidgetInitializeClosure1x1(context))
            },
            buttonWidth,
            buttonHeight,
            content
        )
    }

    @Composable
    fun AppWidgetRetry(
        context: Context,
        modifier: q_2 = t3.a_2.y(10),
        buttonWidth: Int = 0,
        buttonHeight: Int = 0,
        content: f_2
    ) {
        s_2.a(
            k6.e_2.d(o_2.a.appWidgetBackgroundModifier().d(modifier)) {
                // Tapping starts the retry job in the background
                H_2.A(H_2.c(Q_2.b), block = AirAlarmWidgetAppWidgetRetryClosure1x1(context))
            },
            buttonWidth,
            buttonHeight,
            content
        )
    }


    @Composable
    fun AppWidgetLoading(modifier: q_2 = t3.a_2.y(10), height: H1.c_2 = H1.c_2.c, content: y5.e_2) {
        k6.f_2.a(
            o_2.a.appWidgetBackgroundModifier().d(modifier),
            height,
            content
        )
    }

    override suspend fun provideGlance(context: Context, id: A1.n_2) {
        G2.f_2.G {
            a_2.d(null, AirAlarmWidgetProvideGlanceClosure2x1(this@AirAlarmWidget))
        }
    }
}
