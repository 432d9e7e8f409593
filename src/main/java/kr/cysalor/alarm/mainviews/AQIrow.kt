/*
 * Holds one table row: two range strings, a description, colors and font weight. The secondary
 * constructors build either a level row from numeric bounds or a bold header row with unspecified
 * colors.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

data class AQIrow(val index:Int, val range2_5: String,
                  val range10: String,
                  val name: String,
                  val fgColor: Color,
                  val bgColor: Color,
                  val fontWeight: FontWeight ) {
    /**
     * A negative max marks an open-ended level, so min 76 with max -1 gives "76 ~ ".
     */
    constructor(index:Int, min2_5: Int, max2_5: Int,
                min10: Int, max10: Int,
    name:String, fgColor: Color, bgColor: Color)
        : this(index, if (max2_5 >= 0) "$min2_5 ~ $max2_5" else "$min2_5 ~ ",
        if (max10 >= 0) "$min10 ~ $max10" else "$min10 ~ ",
        name, fgColor, bgColor, FontWeight.Normal)
    constructor(index:Int, col1: String, col2: String, col3: String)
            : this(index, col1, col2, col3, Color.Unspecified, Color.Unspecified, FontWeight.Bold)
}
