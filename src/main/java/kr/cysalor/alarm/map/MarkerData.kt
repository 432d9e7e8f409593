/*
 * Immutable per-marker display values; IdentifiablePlace keeps a mutable list of these for the
 * markers sharing one coordinate.
 */
package kr.cysalor.alarm.map

import androidx.compose.ui.graphics.Color

/**
 * As a data class, equality and hashing compare all nine fields.
 */
data class MarkerData(val  devid: ULong,
                      val  name: String,
                      val  color: Color,
                      val  textcolor: Color,
                      val  selected: Boolean,
                      val  subscribed: Boolean,
                      val  outdated: Boolean,
                      val  single_devid: ULong,
                      val  errorCode: Int)
