/*
 * A map marker is drawn into a bitmap and wrapped as a BitmapDrawable. The marker is a balloon
 * outline with a downward point, filled with a vertical gradient, labelled with centered bold
 * text, and optionally overlaid with corner icons. The constructor forwards its arguments under
 * other names. selected turns on the drop shadow and black border. The two border colors become
 * the gradient ends. subscribed adds the bell icon, outdated adds the time icon, and a nonzero
 * errorCode adds the problem icon. All sizes scale with scanMarkerSize, except the shadow and
 * border stroke.
 */
package kr.cysalor.alarm.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable

import kr.cysalor.alarm.R

class AirAlarmMapAnnotationDrawable(
    selected: Boolean,
    borderColor: Int,
    borderSelectedColor: Int,
    name: String,
    textColor: Int,
    view: Context,
    subscribed: Boolean,
    scanMarkerSize: Double,
    outdated: Boolean,
    errorCode: Int
) : BitmapDrawable(view.resources, createMarkerBitmap(view, selected, borderColor, borderSelectedColor, name, textColor, subscribed, scanMarkerSize, outdated, errorCode)) {
    companion object {
        private fun createMarkerBitmap(
            context: Context,
            shadow: Boolean,
            startColor: Int,
            endColor: Int,
            text: String,
            textColor: Int,
            showBell: Boolean,
            scale: Double,
            timeLabel: Boolean,
            problemFlag: Int
        ): Bitmap {
            // 말풍선의 너비와 높이 설정
            val padding = (20 * scale).toInt()
            // Example: at scale 1 the padding is 20 and the bitmap is 140 × 145. At scale 2 it is
            // 280 × 290. Each term is truncated to Int separately.
            val width = (100 * scale).toInt() + padding * 2
            val height = (105 * scale).toInt() + padding * 2

            // 비트맵 생성
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val path = Path()

            // The inner box excludes padding on both sides, 100 × 105 at scale 1.
            val pathWidth = (width - padding * 2).toFloat()
            val pathHeight = (height - padding * 2).toFloat()
            val cx = width / 2F
            // bh is the y of the tip. binding is where the point meets the body, 70% down the
            // inner box. bw is half the point's base width. At scale 1 these are 125, 93.5 and 20.
            val bh = height.toFloat() - padding
            val binding = pathHeight * 0.7F + padding
            val bw = pathWidth * 0.2F

            // The path starts at the tip, goes to the left base of the point, runs through the
            // segments, then returns through the right base to the tip.
            path.moveTo(cx, bh) // Start from the bottom point
            path.lineTo(cx - bw, binding) // Line to the left of the bottom side

            // Each segment draws a line to its line point, then a quadratic curve through control
            // to curve. Values from 0 to 1 map across the inner box, offset by padding.
            for (segment in BalloonBoxParameters.INSTANCE.segments) {
                path.lineTo(segment.line.x * pathWidth + padding, segment.line.y * pathHeight + padding)
                path.quadTo(
                    segment.control.x * pathWidth + padding,
                    segment.control.y * pathHeight + padding,
                    segment.curve.x * pathWidth + padding,
                    segment.curve.y * pathHeight + padding
                )
            }
            path.lineTo(cx + bw, binding)
            path.lineTo(cx, bh) // Line to the bottom point
            path.close()

            // The shadow pass is drawn before the fill, so the fill covers everything except the
            // offset blurred edge.
            if (shadow) {
                val shadowPaint = Paint().apply {
                    color = Color.argb(60, 0, 0, 0)
                    setShadowLayer(10f, 10f, 10f, Color.BLACK)
                }
                canvas.drawPath(path, shadowPaint)
            }

            // The gradient spans the whole bitmap height, padding included, so the balloon's edges
            // show colors partway between the two ends.
            val gradient = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                startColor, endColor, Shader.TileMode.CLAMP
            )

            val paint = Paint().apply {
                shader = gradient
                style = Paint.Style.FILL
            }

            canvas.drawPath(path, paint)

            // The border is drawn after the fill so it stays visible on top of it.
            if (shadow) {
                val borderPaint = Paint().apply {
                    color = Color.BLACK
                    style = Paint.Style.STROKE
                    strokeWidth = 5f
                }

                canvas.drawPath(path, borderPaint)
            }

            // 텍스트 그리기
            val textPaint = Paint().apply {
                color = textColor
                textSize = scale.toFloat() * 35f
                textAlign = Paint.Align.CENTER
                typeface = Typeface.DEFAULT_BOLD
                isAntiAlias = true
            }

            val textBounds = Rect()
            textPaint.getTextBounds(text, 0, text.length, textBounds)

            val textX = cx
            // At scale 1 the baseline is (101.5 + 20) / 2 = 60.75 plus 35% of the text height.
            // This places the text about midway above the point.
            val textY = (height * 0.7F + padding) / 2 + textBounds.height() * 0.35f

            canvas.drawText(text, textX, textY, textPaint)

            // A 50 × scale square icon goes in the top-right corner. Each icon is decoded from
            // resources on every marker build.
            if (showBell) {
                val icon = BitmapFactory.decodeResource(context.resources, R.drawable.bell_foreground)
                val iconSize = (50 * scale).toInt()
                canvas.drawBitmap(
                    icon,
                    null,
                    Rect(
                        width - iconSize,  // 좌측
                        0,    // 상단
                        width,  // 우측
                        iconSize   // 하단
                    ),
                    null
                )
            }
            // The time icon uses the top-left corner.
            if (timeLabel) {
                val icon = BitmapFactory.decodeResource(context.resources, R.drawable.time)
                val iconSize = (50 * scale).toInt()
                canvas.drawBitmap(
                    icon,
                    null,
                    Rect(
                        0,  // 좌측
                        0,    // 상단
                        iconSize,  // 우측
                        iconSize   // 하단
                    ),
                    null
                )
            }
            // The problem icon sits on the right edge with its bottom at 80% of the height. At
            // scale 1 this spans y from 66 to 116, so it can overlap the bell when scale is large.
            if (problemFlag != 0) {
                val icon = BitmapFactory.decodeResource(context.resources, R.drawable.problem)
                val iconSize = (50 * scale).toInt()
                canvas.drawBitmap(
                    icon,
                    null,
                    Rect(
                        width - iconSize,  // 좌측
                        (height * 0.8).toInt() - iconSize,    // 상단
                        width,  // 우측
                        (height * 0.8).toInt()   // 하단
                    ),
                    null
                )
            }

            // The bitmap is passed straight to the BitmapDrawable superclass constructor.
            return bitmap
        }
    }
}
