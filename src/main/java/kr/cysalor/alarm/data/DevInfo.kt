/*
 * Serializable result holder with a code, a message, a UTC value and an optional entry list; each
 * nested entry keeps two sets of title, address and provider text, manual coordinates, date
 * strings and event numbers.
 */
package kr.cysalor.alarm.data

import java.io.Serializable

data class DevInfo(
    var resultCode: Int = -1,
    var resultMsg: String = "no data",
    var UTC: Int = 9,

    var items: List<DevInfoCore>?
) : Serializable {


    data class DevInfoCore (
        var id: ULong = 0u,
        var sid: Int = 0,
        var title: String = "unknown",
        var address: String = "unknown",
        var provider: String = "unknown",
        var title2: String = "알 수 없음",
        var address2: String  = "알 수 없음",
        var provider2: String  = "알 수 없음",
        var manualLatitude: Double = 36.36162,
        var manualLongitude: Double = 127.3553,
        var dateBegin: String = "",
        var dateEnd: String = "",
        var events: List<Int> = listOf(36, -35),
        var eventCategory: String = "custom"
    ) : Serializable

}
