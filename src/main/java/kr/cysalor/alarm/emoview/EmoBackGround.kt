/*
 * Draws an air-quality card in Compose: EmoBackground derives an AQI level from the EmoData
 * reading for the chosen particle size, then paints a horizontal gradient, a title and an
 * emoticon, all sized from the measured box. Positions are authored on a 3342-unit base width and
 * scaled to the measured pixel width. getSentenceWidthAndLines turns the title's character count
 * into the font size. When the ErrorCode flags a PM error, the title, colors and emoticon switch
 * to a malfunction look. getBgEndColor, getHueSaturationBrightness and getEmoticonIndex supply the
 * gradient end color and the emoticon choice.
 */
package kr.cysalor.alarm.emoview

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min
import kr.cysalor.alarm.R
import kr.cysalor.alarm.data.AQICategories
import kr.cysalor.alarm.data.AQILevel
import kr.cysalor.alarm.data.AqiType
import kr.cysalor.alarm.data.EmoData
import kr.cysalor.alarm.data.ErrorCode
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.LanguageCode
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.PMsize
import kr.cysalor.alarm.pxToDp
import kr.cysalor.alarm.pxToSp

@Composable
fun EmoBackground(
    emodata: EmoData,
    ggsdata: GGSdata,
    pmSize: PMsize,
) {
    // Pixel size of the box, written by onSizeChanged. It is 0 on the first composition, so every
    // scaled size and offset is 0 until the box is measured and the state change recomposes.
    var width by remember { mutableFloatStateOf(0f) }
    var height by remember { mutableFloatStateOf(0f) }
    val aqi = AQILevel(emodata.getValue(pmSize), ggsdata.configData.aqiCategory, size = pmSize)
    // On a PM error the title, both colors and the emoticon use malfunction variants, but the
    // level is still computed and still feeds the emoticon's bgcolor.
    val errorCode = ErrorCode(emodata.errorCode)
    val aqiTitle = if (errorCode.isPMerror) {
        ggsdata.getText(MessageCode.TXT_MALFUNCTION)
    } else {
        aqi.getTitle(ggsdata.configData.languageCode)
    }
    val sentenceInfo = getSentenceWidthAndLines(aqiTitle)
    // The character count acts as a font divisor. Asian languages use 1.3 times the count, and the
    // floor of 8 caps the font for short titles: "Good" gives 4, which is raised to 8.
    val fontgizedate = if (ggsdata.isAsian) {
        (sentenceInfo.first * 1.3).toInt().coerceAtLeast(8)
    } else {
        sentenceInfo.first.coerceAtLeast(8)
    }
    // Extra lines beyond the first. Each one moves the emoticon up by 50 base units.
    val textlines = sentenceInfo.second - 1
    val bgColor = if(errorCode.isPMerror) Color.Gray else Color(aqi.getBgColor())
    val textColor = if(errorCode.isPMerror) Color.DarkGray else Color(aqi.getFgColor())
    // Children are centered, so the origin is moved to the top-left corner
    val leftorigin = - width / 2f
    // The same shift vertically, taken from the measured height.
    val rightorigin = - height / 2f
    // The gradient runs left to right across the whole box, because a POSITIVE_INFINITY end x
    // resolves to the drawing area's width.
    Box(
        modifier = Modifier
            .onSizeChanged { size: IntSize ->
                width = size.width.toFloat()
                height = size.height.toFloat()
            }
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(bgColor, getBgEndColor(bgColor)),
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY, 0f),
                ),
            )
            .fillMaxSize()
        ,
        contentAlignment = Alignment.Center,
    ) {
        val basewidth = 3342f
        // Converts base units to pixels: a 334.2 px wide box gives basescale 0.1, so the title's
        // left edge at 550 units lands 55 px from the left edge.
        val basescale = width /basewidth
        val aqirect: Rect = Rect(
            top = 1000f*basescale + rightorigin,
            bottom = 2000f*basescale + rightorigin,
            left = 550f*basescale + leftorigin,
            right = 5342f*basescale + leftorigin,
        )
        // Font size in pixels shrinks as the title gets longer. With basescale 0.1 and a divisor
        // of 8, 700 / 8 * 0.2 = 17.5 px. The same value is used as the line height, so two lines
        // stack without extra spacing.
        val fontsize: Float = 700f / fontgizedate * (2 * (width /basewidth))
        Text(
            modifier = Modifier
                .width(
                    (1040f * basescale)
                        .pxToDp()
                )
                .offset(
                    x = aqirect.left.pxToDp(),
                    y = aqirect.top.pxToDp(),
                )
            ,
            text = aqiTitle,
            color = textColor,
            fontSize = fontsize.pxToSp(),
            lineHeight = fontsize.pxToSp(),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = LocalTextStyle.current.merge(
                TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Center,
                        trim = LineHeightStyle.Trim.None,
                    ),
                )
            ),
        )
        // The emoticon sits 10% of the width down and 11% across from the top-left corner, plus
        // base-unit offsets. With a two-line title the top offset drops from 170 to 120 units.
        val emorect: Rect = Rect(
            top = (170f - textlines*50f)*basescale + (width *0.1f + rightorigin),
            bottom = Float.MAX_VALUE,
            left = 180f*basescale + (width *0.11f + leftorigin),
            right = Float.MAX_VALUE,
        )
        // Grayscale color matrix; it is not passed to the image
        val matrix0 = 1.0f - 0.0f
        val matrix1 = 0.0f
        val matrix2 = 0.0f
        val olormatrix = floatArrayOf(
            matrix0 * 0.213f + matrix1,
            matrix0 * 0.715f + matrix1,
            matrix0 * 0.072f + matrix1,
            matrix1,
            matrix1,
            matrix0 * 0.213f + matrix2,
            matrix0 * 0.715f + matrix2,
            matrix0 * 0.072f + matrix2,
            matrix2,
            matrix2,
            matrix0 * 0.213f + matrix1,
            matrix0 * 0.715f + matrix1,
            matrix0 * 0.072f + matrix1,
            matrix1,
            matrix1,
            matrix1,
            matrix1,
            matrix1,
            1f,
            matrix1,
        )
        // A PM error uses its own drawable. Otherwise the 0–5 index from getEmoticonIndex is added
        // to the pmemo0 resource ID, which relies on the emoticon drawables having consecutive
        // IDs.
        val emoticon: Int = if(errorCode.isPMerror) {
            R.drawable.pmemoe
        }else{
            R.drawable.pmemo0 + getEmoticonIndex(aqi)
        }
        // A square image 20% of the box width, colored from the title color and the background
        // color of the next AQI level.
        AnimatedImage(
            id = emoticon,
            textcolor = textColor,
            bgcolor = Color(aqi.getNextBgColor()),
            maxWidth = width * 0.2f,
            ratio = aqi.getRatio(),
            modifier = Modifier
                .width((width * 0.2f).pxToDp())
                .height((width * 0.2f).pxToDp())
                .offset(
                    x = emorect.left.pxToDp(),
                    y = emorect.top.pxToDp(),
                )
            ,
        )
    }
}

/**
 * Maps an AQI level to an emoticon offset. On scales whose maximum level is 3 or less, levels 2
 * and up are bumped by one, so level 2 shows emoticon 3. The result is capped at 5, but values
 * below 0 are not raised.
 */
fun getEmoticonIndex(aqi: AQILevel): Int {
    var bgLevel = aqi.level
    if(aqi.getMaxLevel() <= 3 && bgLevel >= 2){
        bgLevel += 1
    }
    return if (bgLevel > 5) 5 else bgLevel
}

/**
 * Builds a lighter, translucent gradient end: saturation times 0.8, brightness times 1.2 capped at
 * 1, alpha 0.7. For example, HSV (120, 0.5, 0.9) becomes (120, 0.4, 1.0).
 */
fun getBgEndColor(bgcolor: Color) : Color{
    val baseColor = getHueSaturationBrightness(bgcolor)
    val endbgColor: Color = Color.hsv(
        baseColor.first.toFloat(),
        baseColor.second.toFloat()*0.8f,
        min (baseColor.third.toFloat()*1.2f, 1f),
        0.7f)
    return endbgColor
}


@Preview(showBackground = true, widthDp = 120, heightDp = 120)
@Composable
fun PreviewEmoBackground() {
    // Preview sample: a PM2.5 reading of 36.0 on the USA scale in English, with the 24H fields
    // mirroring the current values and no error.
    val context: Context = LocalContext.current
    val ggsdata: GGSdata = GGSdata(context)
    ggsdata.configData.languageCode = LanguageCode.english
    ggsdata.configData.aqiCategory = AQICategories.USA
    ggsdata.configData.aqiType = AqiType.movingAverage24H
    val pmSize: PMsize = PMsize.PM2_5
    val emodata = EmoData()
    emodata.pm1Value = 5.0
    emodata.pm25Value = 36.0
    emodata.pm10Value = 30.0
    emodata.pm1Value24H = emodata.pm1Value
    emodata.pm25Value24H = emodata.pm25Value
    emodata.pm10Value24H = emodata.pm10Value
    emodata.errorCode = 0

    Box(
        modifier = (
            Modifier.fillMaxWidth()
                .padding(2.5.dp)
            .padding(0.dp)
        )
        ,
        ) {
        EmoBackground(emodata, ggsdata, pmSize)

    }

}

/**
 * Goes through the platform HSV routine, which returns hue in degrees from 0 to 360 and saturation
 * and value from 0 to 1, the ranges Color.hsv expects.
 */
fun getHueSaturationBrightness(bgColor: Color) : Triple<Float, Float, Float>{
    val argb: Int = bgColor.toArgb()
    val result = floatArrayOf(0f, 0f, 0f)

    android.graphics.Color.colorToHSV(argb, result)
    return Triple(result[0], result[1], result[2] )
}

/**
 * Estimates a title's widest line in characters and its line count from its whitespace-separated
 * word count. Two words stay on one line up to 10 characters, so "Very Unhealthy" (14) gives (9,
 * 2). Three words pair the middle word with its longer neighbour plus a space. Four words give the
 * first two words on 3 lines. Five give the first three plus two spaces on 2 lines. Six or more
 * give the average length per word on 3 lines.
 */
fun getSentenceWidthAndLines(sentence: String) : Pair<Int,Int> {
    // A run of whitespace counts as one separator. Leading whitespace yields an empty first token,
    // which still counts as a word.
    val match = """\s+""".toRegex()
    val string = sentence.split(match)
    if(string.size == 1){
        return Pair(sentence.length,1)
    }else if(string.size == 2){
        if(sentence.length <=10) {
            return Pair(sentence.length,1)
        }else{
            return Pair(max(string[0].length,string[1].length),2)
        }
    }else if(string.size == 3){
        return Pair(max(string[0].length + string[1].length, string[2].length + string[1].length) + 1,2)
    }else if(string.size == 4){
        return Pair(string[0].length + string[1].length + 1,3)
    }else if(string.size == 5){
        return Pair(string[0].length + string[1].length + string[2].length + 2,2)
    }else if(string.size == 0) {
        return Pair(1,1)
    }else{
        return Pair(sentence.length/string.size,3)
    }

}
