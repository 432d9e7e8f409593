/*
 * Lays out one Compose row with a 25 dp icon, a label and a bold value aligned to the right edge,
 * plus a preview that renders a sample row.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import kr.cysalor.alarm.R

@Composable
fun MiscDataRow(
                imageVector: ImageVector,
                 name: String,
                 value: String) {

    // Padding is asymmetric: 15 dp before the icon, 5 dp after the value, and 8 dp above and
    // below.
    Row (modifier = Modifier
        .fillMaxWidth()
        .padding(start=15.dp, top = 8.dp, bottom = 8.dp, end=5.dp), verticalAlignment = Alignment.CenterVertically){
        // contentDescription is null, so accessibility services treat the icon as decorative.
        Icon(imageVector= imageVector, contentDescription = null
            , modifier = Modifier.size(25.dp)
        )
        Spacer(modifier = Modifier.width(15.dp))
        AirText(name, modifier = Modifier, horizontalArrangement = Arrangement.Center)
        // The weighted spacer takes all the leftover width, which pushes the value to the end of
        // the row regardless of label length.
        Spacer(modifier = Modifier.weight(1f))
        // The value borrows the font size of the theme's button style and is bolded to stand out
        // from the label.
        Text(value, Modifier,
            fontSize = MaterialTheme.typography.button.fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End)

    }
}

/**
 * The preview renders 500 dp wide with the given backgroundColor value.
 */
@Preview(backgroundColor = 0xFFFFFF, widthDp = 500)
@Composable
fun PreviewMiscDataRow(){
    // The sample uses the masks drawable with the label "PM_{1.0}" and the value "2.0".
    MiscDataRow(ImageVector.vectorResource(R.drawable.baseline_masks_24),
        ("PM_{1.0}"), "2.0")
}
