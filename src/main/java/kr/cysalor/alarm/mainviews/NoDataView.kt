/*
 * A placeholder card shows a message beside an image on a gray gradient whose end color is a
 * lighter, half-transparent version of the start. The outer Box writes its measured pixel size
 * into two float states through onSizeChanged. The image size, the offsets, the text width and the
 * font size are all computed from that width. So the first composition lays out with width 0, and
 * the content recomposes once the size is reported. The font shrinks as the first value from
 * getSentenceWidthAndLines grows.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.ui.Alignment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlin.math.max

import kr.cysalor.alarm.R
import kr.cysalor.alarm.pxToDp
import kr.cysalor.alarm.emoview.getSentenceWidthAndLines
import kr.cysalor.alarm.emoview.getHueSaturationBrightness

@Composable
fun NoDataView(message: String, modifier: Modifier = Modifier) {
    // Pixel sizes reported by onSizeChanged. Both start at 0f, so the first frame gives the image
    // and text zero width.
    var height by remember { mutableFloatStateOf(0f) }
    var width by remember { mutableFloatStateOf(0f) }

    val darkAlarmColor = Color.Gray

    val sentenceWidth = max(getSentenceWidthAndLines(message).first, 8)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(2.dp)
            .clip(RoundedCornerShape(8))
            .background(
                Brush.linearGradient(
                    listOf(
                        darkAlarmColor,
                        getBgEndColor(darkAlarmColor)
                    )
                )
            )
            .onSizeChanged { size ->
                height = size.height.toFloat()
                // Writing these states triggers recomposition, which rescales everything that
                // reads width.
                width = size.width.toFloat()
            },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Square image at 22% of the card width, moved left of center by 35% of the width.
            // Both are converted with pxToDp. For a 1000 px card, this is a 220 px square shifted
            // 350 px left.
            Image(
                painter = painterResource(R.drawable.pmemoe),
                contentDescription = null,
                modifier = Modifier
                    .width(pxToDp(width * 0.22f))
                    .height(pxToDp(width * 0.22f))
                    .offset(
                        pxToDp(-width * 0.35f),
                        pxToDp(0f)
                    )
            )

            val finalSize = 800f
            val baseSize = 3342f
            val sizeRatio = finalSize / sentenceWidth
            val referenceWidth = width / baseSize
            // Example: with width 1000 and sentenceWidth 20, this is 40 × (1000 / 3342 × 2), about
            // 23.9 px, so longer text and narrower cards give smaller type.
            val fontSizePx = sizeRatio * (referenceWidth * 2f) // 글자 크기를 참조 너비에 따라 조절
            val fontSizeSp = with(LocalDensity.current) { pxToDp(fontSizePx).toSp() }
            // The line height equals the font size.
            val lineSpacing = with(LocalDensity.current) { pxToDp(fontSizePx).toSp() }

            // The text box is 60% of the width, moved right by 10%, so it sits beside the image,
            // and it is cut to 3 lines.
            Text(
                text = message,
                modifier = Modifier
                    .width(pxToDp(width * 0.6f))
                    .offset(
                        pxToDp(width * 0.1f),
                        pxToDp(0f)
                    ),
                color = Color.White,
                fontSize = fontSizeSp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = lineSpacing,
                maxLines = 3,
            )
        }
    }
}

/**
 * The brightness is multiplied by 1.2 and capped at 1, with hue and saturation kept. For example,
 * 0.5 becomes 0.6 and 0.9 is capped at 1.0. The result always has alpha 0.5.
 */
fun getBgEndColor(color: Color): Color {
    val hsb = getHueSaturationBrightness(color) // HSV 또는 HSL 변환 함수 사용
    val h = hsb.component1()
    val s = hsb.component2() * 1f
    val b = hsb.component3() * 1.2f // 밝기 증가
    return Color.hsv(h, s, minOf(b, 1f), 0.5f) // 새로운 색상 생성
}

@Preview
@Composable
fun PreviewNoDataView() {
    NoDataView("데이터가 없습니다.\n지도에서 장치를 선택하세요.", Modifier)
}
