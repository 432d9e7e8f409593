/*
 * Holds the mutable row list that AQIViewViewModel clears and refills.
 */
package kr.cysalor.alarm.mainviews

data class AQItable(
    val rows: MutableList<AQIrow> = mutableListOf())
