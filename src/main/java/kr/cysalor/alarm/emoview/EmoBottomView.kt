/*
 * Draws the bottom panel for EMO readings in two layers. EmoBottomView paints a light background
 * split into three equal columns by two vertical lines. EmoBottomTextOverlay places a temperature,
 * humidity and pressure icon with its formatted value in those columns, positioning everything as
 * a fraction of the overlay's measured pixel width. That width is kept in state by onSizeChanged,
 * so the first composition lays everything out at zero and a second one places it. The icons
 * switch to their error drawables when ErrorCode reports isTRHerror.
 */
package kr.cysalor.alarm.emoview

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.cysalor.alarm.R
import kr.cysalor.alarm.pxToDp
import kr.cysalor.alarm.data.EmoData
import kr.cysalor.alarm.data.ErrorCode
import kr.cysalor.alarm.data.GGSdata

/** 세로 구분선이 있는 EMO 하단 배경 뷰 */
@Composable
fun EmoBottomView() {
    // The Box supplies the background colour, and the Canvas inside it draws the dividers over it
    // at the same full size.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFAFAFA))
    ) {
        // Inside the draw scope, size is in pixels, so the line positions below are pixel values.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val width = size.width
            val height = size.height

            // The values i = 1 and 2 put lines at width/3 and 2*width/3, which makes three equal
            // columns. Each line spans 5% to 95% of the height, so a height of 200 px runs from y
            // 10 to y 190.
            for (i in 1 until 3) {
                // 수직선
                val x = i * width / 3f
                drawLine(
                    color = Color(0xFFE5E5E5),
                    start = Offset(x, 0.05f * height),
                    end = Offset(x, 0.95f * height),
                    strokeWidth = 2.dp.toPx()
                )
            }
        }
    }
}

@Composable
fun EmoBottomTextOverlay(
    emodata: EmoData,
    ggsdata: GGSdata
) {

    // This single flag picks the normal or error drawable for all three icons.
    val iserror = ErrorCode(emodata.errorCode).isTRHerror

    // 측정된 크기를 상태로 보관
    var height by remember { mutableFloatStateOf(0f) }
    // Both values start at 0, so before the first measurement every size, offset and font size
    // below works out to 0.
    var width by remember { mutableFloatStateOf(0f) }

    // Each child starts centred, and its x offset is fraction*width - width/2, so its left edge
    // moves from the centre to about fraction*width. For example, with width 600 the thermometer
    // offset is 30 - 300 = -270 px.
    Box(
        modifier = Modifier
            .onSizeChanged { size ->
                // 픽셀(Px) 단위로 높이와 너비 저장
                height = size.height.toFloat()
                width = size.width.toFloat()
            }
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The font size for all three texts is width/20 px, so 600 px gives 30 px, which is then
        // converted to dp and on to sp.
        val h = width / 20f

        // The reading is taken as Celsius and converted to the configured unit, and that unit's
        // value is appended after the degree sign.
        val temperatureUnit = ggsdata.configData.temperatureUnit
        val temperatureText = String.format("%.1f °%s", temperatureUnit.convertCelsius(emodata.temperature), temperatureUnit.value)

        // 모든 x 위치는 중앙 기준이므로 너비의 절반만큼 왼쪽으로 이동
        val startOffset = -width / 2f

        // 온도계 이미지
        Image(
            painter = painterResource(if (iserror) R.drawable.thermometer_error else R.drawable.thermometer),
            contentDescription = null,
            modifier = Modifier
                .width((width * 0.03f).pxToDp())
                .height((width * 0.03f * 2.2026f).pxToDp())
                .offset(
                    x = (width * 0.05f + startOffset).pxToDp(),
                    y = 0f.pxToDp()
                ),
            contentScale = ContentScale.Crop
        )

        // 습도계 이미지
        Image(
            painter = painterResource(if (iserror) R.drawable.hygrometer_error else R.drawable.hygrometer),
            contentDescription = null,
            modifier = Modifier
                .width((width * 0.03f).pxToDp())
                .height((width * 0.03f * 1.5055476f).pxToDp())
                .offset(
                    x = (width * 0.38333336f + startOffset).pxToDp(),
                    y = 0f.pxToDp()
                ),
            contentScale = ContentScale.Crop
        )

        // 기압계 이미지
        Image(
            painter = painterResource(if (iserror) R.drawable.pressure_error else R.drawable.pressure),
            contentDescription = null,
            modifier = Modifier
                .width((width * 0.03f * 1.3f).pxToDp())
                .height((width * 0.03f * 1.3f).pxToDp())
                .offset(
                    x = (width * 0.7166667f + startOffset).pxToDp(),
                    y = 0f.pxToDp()
                ),
            contentScale = ContentScale.Crop
        )

        // All three value texts share this colour whatever the error state, and only the icons
        // change.
        val textColor = Color.Black

        // 온도 텍스트
        Text(
            text = temperatureText,
            modifier = Modifier.offset(
                x = (width * 0.19666667f + startOffset).pxToDp(),
                y = 0f.pxToDp()
            ),
            color = textColor,
            fontSize = with(LocalDensity.current) { h.pxToDp().toSp() }
        )

        // 습도 텍스트
        Text(
            text = String.format("%.1f %%", emodata.humidity),
            modifier = Modifier.offset(
                x = (width * 0.53f + startOffset).pxToDp(),
                y = 0f.pxToDp()
            ),
            color = textColor,
            fontSize = with(LocalDensity.current) { h.pxToDp().toSp() }
        )

        // 기압 텍스트
        Text(
            text = String.format("%d hPa", emodata.pressure.toInt()),
            modifier = Modifier.offset(
                x = (width * 0.87333333f + startOffset).pxToDp(),
                y = 0f.pxToDp()
            ),
            color = textColor,
            fontSize = with(LocalDensity.current) { h.pxToDp().toSp() }
        )
    }
}

/**
 * The preview renders only the background, because the overlay needs EmoData and GGSdata.
 */
@Composable
@Preview(showBackground = true)
fun PreviewEmoBottomView() {
    EmoBottomView()
}
