/*
 * Unchecked comparator over its type parameter. Both arguments are cast to the sensor core entry
 * and compared by latitude with compareValues, so any other element type throws
 * ClassCastException.
 */
package kr.cysalor.alarm.map

import kr.cysalor.alarm.data.SimpleSensorDataList

// Orders sensor entries by latitude.
class AirAlarmMapViewModelMakeMarkerDataInlinedSortedByClosure<T> :
    java.util.Comparator<T> {
    override fun compare(
        o1: T,
        o2: T
    ): Int = compareValues(
        (o1 as SimpleSensorDataList.SimpleSensorDataListCore).latitude,
        (o2 as SimpleSensorDataList.SimpleSensorDataListCore).latitude
    )
}
