package kr.cysalor.alarm.map

import androidx.compose.ui.geometry.Offset

data class Segment1 constructor(val line :Offset, val curve :Offset, val control :Offset)
