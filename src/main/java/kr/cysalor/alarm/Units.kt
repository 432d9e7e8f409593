package kr.cysalor.alarm

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Pixel <-> dp/sp with the screen's density (Glance widgets and composables alike)
private val metrics get() = Resources.getSystem().displayMetrics

fun Float.pxToDp(): Dp = (this / metrics.density).dp

@JvmName("pxToDpOf")
fun pxToDp(px: Float): Dp = px.pxToDp()

fun Float.pxToSp(): TextUnit = (this / metrics.scaledDensity).sp

fun dpToPxWidget(dp: Float): Float = dp * metrics.density
