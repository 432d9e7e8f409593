/*
 * Groups three android.graphics.PointF values: line, curve and control points.
 */
package kr.cysalor.alarm.map

import android.graphics.PointF

data class Segment(val line:PointF, val curve:PointF, val control: PointF)
