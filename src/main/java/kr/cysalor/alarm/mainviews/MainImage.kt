/*
 * Draws a bell icon that cross-fades with a subscription message, inside a box whose width is
 * 1.425 times its height. A timer started on first composition flips the view model's choice flag,
 * which is animated into an alpha between 0 and 1 over one second. The text uses that alpha and
 * the bell uses its complement, so one fades in as the other fades out. The preview builds the
 * view model by hand with English and USA settings, without Hilt.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kr.cysalor.alarm.R
import kr.cysalor.alarm.data.AQICategories
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.LanguageCode
import kr.cysalor.alarm.data.MessageCode

@Composable
fun MainImage(size: Double = 100.0, model: MainImageViewModel = hiltViewModel()) {
    val menuStringString = model.ggsdata.getText(MessageCode.TXT_SUBSCRIBED)
    // Keyed on Unit, so the timer starts when the composable enters composition and not on each
    // recomposition; startTimer also cancels any earlier job.
    LaunchedEffect(Unit) {
        model.startTimer()
    }
    // Ensures the text changes slowly and smoothly once every 5 seconds.
    val alpha by animateFloatAsState(
        if (model.choice) { 1f } else { 0f },
        animationSpec = tween(
            durationMillis = 1000,
        )
    )
    // With size 100 the box is 142.5 by 100 dp, the bell is 100 dp square, and both children sit
    // at the bottom centre.
    Box(
        modifier = Modifier.size(width=(size*1.425).dp, height=size.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The bell fades out while the text fades in, and the other way round.
        Image(
            painter = painterResource(id = R.drawable.bell_foreground),
            contentDescription = null,
            modifier = Modifier
                .size(size.dp)
                .graphicsLayer { this.alpha = 1f - alpha }
        )
        // Korean text gets 13 and other languages 10; the dp value is turned into sp so the text
        // keeps this size whatever the font scale, and the line height equals the font size.
        val fontSizeDp = if (model.ggsdata.isKorean()) 13 else 10
        Text(
            text = menuStringString,
            modifier = Modifier.width((size * 1.425).dp)
                .graphicsLayer { this.alpha = alpha },
            color = Color(0xFF006833),
            fontSize = with(LocalDensity.current) { fontSizeDp.dp.toSp() },
            fontWeight = FontWeight.Medium,
            lineHeight = with(LocalDensity.current) { fontSizeDp.dp.toSp() },
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
fun PreviewMainImage() {
    val ggsdata = GGSdata(LocalContext.current)
    ggsdata.configData.aqiCategory = AQICategories.USA
    ggsdata.configData.languageCode = LanguageCode.english
    val mainImageViewModel = MainImageViewModel(ggsdata)
    MainImage(100.0, mainImageViewModel)
}
