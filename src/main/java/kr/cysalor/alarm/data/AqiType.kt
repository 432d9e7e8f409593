/*
 * Defines the two AQI averaging modes, each carrying a string value, and gives a label for each in
 * every LanguageCode.
 */
package kr.cysalor.alarm.data

import java.io.Serializable

enum class AqiType(val value: String) : Serializable {
    realTime ("real-time"),
    movingAverage24H ("moving-average-24H");

    /**
     * The when is used as an expression with no else branch, so it must name every LanguageCode
     * constant, and a new language needs its own arm; any value other than realTime gets the
     * 24-hour label.
     */
    fun toString(lang: LanguageCode) =
        when (lang) {
            LanguageCode.korean -> { if (this == realTime) { "실시간" } else { "24시 이동평균" } }
            LanguageCode.english -> { if (this == realTime) { "real time" } else { "24h average" } }
            LanguageCode.french -> { if (this == realTime) { "temps réel" } else { "moyenne sur 24h" } }
            LanguageCode.chinese -> { if (this == realTime) { "即时的" } else { "24小时移动平均线" } }
            LanguageCode.japanese -> { if (this == realTime) { "リアルタイム" } else { "24時間移動平均" } }
            LanguageCode.german -> { if (this == realTime) { "Echtzeit" } else { "24h Durchschnitt" } }
            LanguageCode.spanish -> { if (this == realTime) { "tiempo real" } else { "promedio de 24h" } }
        }
}
