package kr.cysalor.alarm.map

import androidx.compose.ui.geometry.Offset

/**
 * Same line, curve and control layout as Segment, but Offset values are immutable, so a segment
 * cannot change after construction.
 */
data class Segment1 constructor(val line :Offset, val curve :Offset, val control :Offset) {
    // Java cannot pass Offset values; BaloonBoxParameters1 gives the coordinates
    constructor(lineX: Float, lineY: Float, curveX: Float, curveY: Float, controlX: Float, controlY: Float) :
        this(Offset(lineX, lineY), Offset(curveX, curveY), Offset(controlX, controlY))
}
