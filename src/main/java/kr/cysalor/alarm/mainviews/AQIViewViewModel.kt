/*
 * Builds the air-quality level table from the configured area category and language.
 * updateContents clears the shared row list and adds a bold header row. It then adds one row per
 * level, pairing two particle-size ranges with the level's description and colors. The flag picks
 * the pair: PM1 with PM2.5, or PM2.5 with PM10.
 */
package kr.cysalor.alarm.mainviews

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kr.cysalor.alarm.data.AQILevel
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.PMsize

@HiltViewModel
class AQIViewViewModel @Inject constructor(var ggsdata: GGSdata, @ApplicationContext val context: Context) : ViewModel() {
    /**
     * Held in Compose state, but updateContents changes the list inside it and never replaces the
     * table object.
     */
    val aqiTable = mutableStateOf(AQItable())
    var menuExpanded = mutableStateOf(false)

    /**
     * Both range lists must have the same number of levels. If they don't, check throws
     * IllegalStateException after the header was added, so the table is left with only the header.
     */
    fun updateContents(showPM1data:Boolean) {
        aqiTable.value.rows.clear()
        var lang = ggsdata.configData.languageCode
        var areaCode = ggsdata.configData.aqiCategory
        if (showPM1data) {
            aqiTable.value.rows.add(
                AQIrow(
                    0, ggsdata.getText(MessageCode.TXT_ULTRAFINE_DUST),
                    ggsdata.getText(MessageCode.TXT_FINE_DUST),
                    ggsdata.getText(MessageCode.TXT_DESCRIPTION)
                )
            )
            // In this branch pm2_5 holds the PM1 ranges and pm10 holds the PM2.5 ranges, matching
            // the ultrafine and fine header columns.
            var pm2_5 = AQILevel.getLevelRanges(areaCode, lang, PMsize.PM1)
            var pm10 = AQILevel.getLevelRanges(areaCode, lang, PMsize.PM2_5)
            check(pm2_5.size == pm10.size) { "Level descriptions size mismatch" }

            // Levels are matched by position, and row index idx + 1 keeps 0 for the header. For
            // example, idx 2 becomes row 3 and takes the colors of level 2.
            for ((idx, element) in pm2_5.withIndex()) {
                var row = AQIrow(
                    idx + 1,
                    element.first, element.second,
                    pm10[idx].first, pm10[idx].second,
                    element.third,
                    Color(AQILevel.getFgColor(idx, areaCode)), Color(AQILevel.getBgColor(idx, areaCode))
                )
                aqiTable.value.rows.add(row)
            }
        } else {
            aqiTable.value.rows.add(
                AQIrow(
                    0, ggsdata.getText(MessageCode.TXT_FINE_DUST),
                    ggsdata.getText(MessageCode.TXT_COARSE_DUST),
                    ggsdata.getText(MessageCode.TXT_DESCRIPTION)
                )
            )
            var pm2_5 = AQILevel.getLevelRanges(areaCode, lang, PMsize.PM2_5)
            var pm10 = AQILevel.getLevelRanges(areaCode, lang, PMsize.PM10)
            check(pm2_5.size == pm10.size) { "Level descriptions size mismatch" }

            for ((idx, element) in pm2_5.withIndex()) {
                var row = AQIrow(
                    idx + 1,
                    element.first, element.second,
                    pm10[idx].first, pm10[idx].second,
                    element.third,
                    Color(AQILevel.getFgColor(idx, areaCode)), Color(AQILevel.getBgColor(idx, areaCode))
                )
                aqiTable.value.rows.add(row)
            }
        }
    }
}
