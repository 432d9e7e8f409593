package kr.cysalor.alarm.mainviews

/**
 * PM fields start as valid and gas fields as invalid until they are set.
 */
data class DataValidity( // 측정기의 유효성으로 데이터를 수집할 수 없을때, 그 유효성 확인
    var pm1 : Boolean = true,
    var pm25 : Boolean = true,
    var pm10 : Boolean = true,
    var NO2 : Boolean = false,
    var CO : Boolean = false,
    var SO2 : Boolean = false,
    var O3 : Boolean = false)
