/*
 * Holds the fill line as fractions of the image height, set by makePoints.
 */
package kr.cysalor.alarm.widget

var startPoint = arrayOf(0.5f, 0.55f)
var endPoint = arrayOf(0.5f, 0.45f)
internal fun makePoints(ratio: Double) {
	val p = 1f - ratio.toFloat()
	startPoint = arrayOf(0.5f, p)
	endPoint = arrayOf(0.5f, p - 0.1f)
}
