/*
 * Builds a square bitmap of a resource image tinted in two colours. The whole image is filled with
 * originColor, then the part below a horizontal line is redrawn in the AQI colour. The height of
 * that line comes from ratio: makePoints turns it into the shared startPoint, which the clip then
 * reads.
 */
package kr.cysalor.alarm.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kr.cysalor.alarm.data.AQILevel

class AnimatedImageWidget private constructor(
    resId: Int,
    originColor: Color,
    aqiColor: Color,
    size: Float,
    ratio: Double,
    context: Context,
) : BitmapDrawable(
    context.resources,
    createAnimatedImageBitmap(resId, originColor, aqiColor, size, ratio, context)
) {

    companion object {
        fun createAnimatedImageBitmap(
            resId: Int,
            originColor: Color,
            aqiColor: Color,
            size: Float,
            ratio: Double,
            context: Context
        ): Bitmap {
            // Must run before startPoint is read. For example, ratio 0.3 gives startPoint[1] =
            // 0.7, so with size 100 the AQI colour covers rows 70 to 100, the lower 30%.
            makePoints(ratio)
            val bitmap =
                Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Load the original image resource as a Bitmap
            val originalBitmap = BitmapFactory.decodeResource(context.resources, resId)
            // Create a paint for coloring
            val paint = Paint()
            // Green is swapped for light green, and any other colour is used unchanged.
            val mAqiColor = if (aqiColor == Color(AQILevel.myGreen)) {
                Color(AQILevel.myLightGreen)
            } else {
                aqiColor
            }
            // Draw the image with the bottom half in the specified color

            // 아래쪽에 그리기
            // Apply color filter to make the full image the origin color
            paint.colorFilter = PorterDuffColorFilter(originColor.toArgb(), PorterDuff.Mode.SRC_ATOP)
            // SRC_ATOP keeps the image's alpha but replaces its colour, so the image's shape is
            // filled with the tint and scaled to size by size.
            canvas.drawBitmap(
                originalBitmap,
                null,
                android.graphics.Rect(0, 0, size.toInt(), size.toInt()),
                paint
            )
            // Draw the bottom half of the image in the AQI color
            val clipRect = Rect(0, (startPoint[1] * size).toInt(), size.toInt(), size.toInt())
            // save and restore keep the clip limited to the second draw only.
            canvas.save()
            canvas.clipRect(clipRect)
            paint.colorFilter =
                PorterDuffColorFilter(mAqiColor.toArgb(), PorterDuff.Mode.SRC_ATOP)
            canvas.drawBitmap(
                originalBitmap,
                null,
                android.graphics.Rect(0, 0, size.toInt(), size.toInt()),
                paint
            )
            canvas.restore()

            return bitmap
        }
    }
}
