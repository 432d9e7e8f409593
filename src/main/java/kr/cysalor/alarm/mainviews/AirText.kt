package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.cysalor.alarm.pxToDp

/**
 * Composable that displays text with mixed font sizes
 * @param title The string to display, where _{} enclosed text will be smaller
 */
@Composable
fun AirText(title: String,
            fontSize: Float = 0f,
            fontWeight: FontWeight? = FontWeight.W300,
            modifier: Modifier = Modifier,
            color: Color = MaterialTheme.colorScheme.onSurface,
            horizontalArrangement: Arrangement.Horizontal) {
    // The title is parsed again only when it changes.
    val splitString = remember(title) {
        split(title)
    }

    // Calculate base and sub font sizes once
    val baseFontSize =
        if (fontSize > 0)
            // The sign of fontSize selects the unit. Positive values are pixels converted through
            // dp to sp, zero uses bodyMedium's size, and negative values are sp with the sign
            // flipped, so -14f gives 14.sp.
            with(LocalDensity.current) { fontSize.pxToDp().toSp() }
        else if (fontSize == 0f)
            MaterialTheme.typography.bodyMedium.fontSize
        else
            -(fontSize.sp)
    // Sub pieces are 70% of the base size. For example, 14.sp gives 9.8.sp.
    val subFontSize = baseFontSize * 0.7f

    Row(horizontalArrangement = horizontalArrangement, verticalAlignment = Alignment.CenterVertically,
        modifier = modifier) {
        splitString.forEach { str ->
            Text(
                text = str.text,
                fontSize = if (str.type == AirString.StringType.SUB) subFontSize else baseFontSize,
                fontWeight = fontWeight,
                modifier = Modifier.padding(horizontal = 0.dp,
                    vertical = if (str.type == AirString.StringType.SUB) 5.dp else 0.dp),
                color = color
            )
        }
    }
}

/**
 * Preview for AirText component
 */
@Preview(showBackground = true)
@Composable
fun PreviewAirText() {
    MaterialTheme {
        AirText("PM_{2.5}", horizontalArrangement = Arrangement.Start)
    }
}

/**
 * Splits text into normal and sub-text components
 */
fun split(string: String): List<AirString> {
    val result = mutableListOf<AirString>()
    var remaining = string

    // "_{...}" makes the enclosed text SUB, and a lone "_" makes only the next character SUB.
    // "PM_{2.5}" gives NORMAL "PM" and SUB "2.5"; "H_2O" gives "H", "2", "O".
    while (true) {
        val  startIndex = remaining.indexOf('_')

        // This always appends the rest, even when it is empty. So "" yields one empty NORMAL
        // piece, and "a_{b}" ends with an empty NORMAL piece.
        if (startIndex == -1) {
            // No more underscore found, add remaining text as normal
            result.add(AirString(remaining, AirString.StringType.NORMAL))
            break
        }

        // Add text before underscore as normal text
        if (startIndex > 0) {
            result.add(
                AirString(
                remaining.substring(0, startIndex),
                AirString.StringType.NORMAL
            ))
        }

        // Check if next character is {
        if (startIndex + 1 < remaining.length && remaining[startIndex + 1] == '{') {
            // Find the closing }
            val endIndex = remaining.indexOf('}', startIndex + 2)

            // With no closing brace, everything after "_{" becomes one SUB piece, including any
            // further underscores.
            if (endIndex == -1) {
                // No closing }, add rest as sub text
                result.add(
                    AirString(
                    remaining.substring(startIndex + 2),
                    AirString.StringType.SUB
                ))
                break
            } else {
                // Add text between _{ and } as sub text
                if (endIndex > startIndex + 2) {
                    // An empty "_{}" adds no piece.
                    result.add(
                        AirString(
                        remaining.substring(startIndex + 2, endIndex),
                        AirString.StringType.SUB
                    ))
                }
                remaining = remaining.substring(endIndex + 1)
            }
        } else {
            // Handle single _
            if (startIndex + 1 < remaining.length) {
                // Add next character as sub text and continue with rest of string
                result.add(
                    AirString(
                    remaining[startIndex + 1].toString(),
                        AirString.StringType.SUB
                ))
                remaining = remaining.substring(startIndex + 2)
            } else {
                // A trailing "_" is dropped, and no final NORMAL piece is added.
                break
            }
        }
    }

    return result
}
