/*
 * Classifies a particulate reading into the graded scale of one of five regional categories and
 * derives display data from that grade. Tables in the companion hold, per category, the inclusive
 * upper concentration bound of each grade for three particle sizes, the index value reached at
 * each bound, the grade titles in several languages and the background and text colors, all
 * indexed by grade. getLevels and getAQILevel turn a reading into a grade, and getAQI interpolates
 * an index value between bounds. The title, color and range helpers then look up by grade. An
 * AQILevel instance fixes its grade once at construction and reuses it for colors and titles.
 */
package kr.cysalor.alarm.data

import android.graphics.Color
import kotlin.math.roundToInt

data class AQILevel(
    var PM: Double,
    var category: AQICategories,
    var level: Int = 0,
    var size: PMsize
) {
    /**
     * Any level passed to the constructor is replaced here, and only here. Reassigning PM,
     * category or size later leaves level stale, while getAQIlevel and getRatio recompute from the
     * current fields.
     */
    init {
        level = getAQILevel(PM, category, size)
    }

    fun getAQI() = getAQI(PM, category, size)
    fun getAQIlevel() = getAQILevel(PM, category, size)

    /**
     * Entries line up by position with the bound tables of the same category, one index value per
     * grade bound.
     */
    fun getAQIndices() = when(category) {
        AQICategories.Korea -> koreaAqi
        AQICategories.USA -> USAaqi
        AQICategories.Europe -> europeAqi
        AQICategories.China -> chinaAqi
        AQICategories.India -> indiaAqi
    }
    /**
     * The background and text color getters use the stored level, not a recomputed one.
     */
    fun getBgColor() = getBgColor(level, category)
    fun getColors() = getColors(category)
    fun getFgColor() = getFgColor(level, category)

    /**
     * Highest grade index per category, one less than the length of that category's bound and
     * palette tables, e.g. 3 for Korea's four grades.
     */
    fun getMaxLevel() = when(category) {
        AQICategories.Korea -> 3
        AQICategories.USA -> 5
        AQICategories.Europe -> 4
        AQICategories.China -> 5
        AQICategories.India -> 5
    }

    /**
     * The top grade has no next palette entry, so it falls back to a color unlike the text color:
     * DKGRAY when the text is white, otherwise WHITE. Below the top it returns the next grade's
     * background.
     */
    fun getNextBgColor(): Int {
        val levels = getLevels(category, size)
        return if (level >= levels.size - 1) {
            if (getFgColor() == Color.WHITE)
                Color.DKGRAY
            else
                Color.WHITE
        }
        else {
            getBgColor(level + 1, category)
        }
    }

    /**
     * Gives the fraction of its grade's band that the reading has covered, from the previous bound
     * (or 0 for grade 0) up to the grade's own bound. Example: a Korea PM2.5 reading of 25 is
     * grade 1, band 15.4..35.4, so (25-15.4)/20 = 0.48.
     */
    fun getRatio(): Double {
        val levels = getLevels(category, size)
        val level: Int = getAQIlevel()
        if (level >= levels.size)
            return 1.0
        val min: Double = if (level > 0)
            levels[level - 1]
        else
            0.0
        val max: Double = levels[level]
        // Readings above the top bound, negative readings, and Europe's open-ended top band (bound
        // -1.0, so max < min) all end here and yield 1.0 after printing a line.
        if (PM < min || PM > max || max < min) {
            System.out.println("AQILevel.getRatio: something wrong")
            return 1.0
        }
        return (PM - min)/(max - min)
    }

    fun getTitle(lang: LanguageCode) = getTitle(level, category, lang)

    companion object {
        // Each category has parallel title arrays, one per language, indexed by grade and as long
        // as that category's bound tables.
        private val koreaLevelKorean = arrayOf("좋음","보통","나쁨","매우나쁨")
        private val koreaLevelEnglish = arrayOf("Good","Normal","Bad","Very Bad")
        private val USALevelKorean = arrayOf("좋음","보통","민감한 이들에게 나쁨", "나쁨","매우나쁨","유해함")
        private val USALevelEnglish = arrayOf("Good","Moderate","Unhealthy for Sensitive Groups", "Unhealthy","Very Unhealthy","Hazardous")
        private val EuropeLevelEnglish = arrayOf("Very low","Low","Medium", "High","Very High")
        private val EuropeLevelKorean = arrayOf("매우 낮음","낮음","중간", "높음","매우 높음")
        private val chinaLevelEnglish = arrayOf("Excellent","Good","Lightly Polluted", "Moderately Polluted","Heavily Polluted","Severely Polluted")
        private val chinaLevelKorean = arrayOf("우수","좋음","경도오염", "중간오염","중도오염","엄중오염")
        private val chinaLevelChinese = arrayOf("优","良","轻度污染", "中度污染","重度污染","严重污染")
        private val indiaLevelEnglish = arrayOf("Good","Satisfactory","Moderate", "Poor","Very Poor","Severe")
        private val indiaLevelKorean = arrayOf("좋음","만족","보통", "나쁨","매우나쁨","심각")

        // Entry i is the inclusive upper bound of grade i, in ascending order. Rows up to here are
        // for PM1, koreaLevels starts the PM2.5 rows and koreaPM10Levels the PM10 rows. A -1.0
        // entry marks Europe's open-ended top grade.
        private val koreaPM1Levels = arrayOf(12.4, 27.4, 58.4, 400.0)
        private val USAPM1Levels = arrayOf(7.0, 27.4, 42.4, 96.4, 173.4, 240.0)
        private val europePM1Levels = arrayOf(12.0, 23.0, 42.0, 85.0, -1.0)
        private val chinaPM1Levels = arrayOf(27.4, 58.4, 88.4, 115.4, 192.4, 400.0)
        private val indiaPM1Levels = arrayOf(23.4, 46.4, 69.4, 92.4, 192.4, 400.0)
        private val koreaLevels = arrayOf(15.4, 35.4, 75.4, 500.0)
        private val USALevels = arrayOf(9.0, 35.4, 55.4, 125.4, 225.4, 325.4)
        private val europeLevels = arrayOf(15.0, 30.0, 55.0, 110.0, -1.0)
        private val chinaLevels = arrayOf(35.4, 75.4, 115.4, 150.4, 250.4, 500.0)
        private val indiaLevels = arrayOf(30.4, 60.4, 90.4, 120.4, 250.4, 500.0)
        private val koreaPM10Levels = arrayOf(30.4, 80.4, 150.4, 600.0)
        private val USAPM10Levels = arrayOf(54.4, 154.4, 254.4, 354.4, 424.4, 604.0)
        private val europePM10Levels = arrayOf(25.0, 50.0, 90.0, 180.0, -1.0)
        private val chinaPM10Levels = arrayOf(50.4, 150.4, 250.4, 350.4, 420.4, 600.0)
        private val indiaPM10Levels = arrayOf( 50.4,100.4,250.4, 350.4, 430.4, 600.0)
        // Each entry is the index value at the bound in the same position, and getAQI interpolates
        // linearly between neighbours. Europe's last two entries are equal, so its top band stays
        // at 100.
        private val koreaAqi = arrayOf(50.0,100.0,250.0,500.0)
        private val USAaqi = arrayOf(50.0,100.0,150.0,200.0,300.0,500.0)
        private val europeAqi = arrayOf(25.0, 50.0, 75.0, 100.0, 100.0)
        private val chinaAqi = arrayOf(50.0,100.0,150.0,200.0,300.0,500.0)
        private val indiaAqi = arrayOf(50.0,100.0,200.0,300.0,400.0,500.0)

        // Opaque ARGB ints shared by the per-category palettes below.
        val myBlue = Color.argb(255, 0, 75, 168)
        val myDarkGreen = Color.argb(255, 0, 97, 21)
        val myLightGreen = Color.argb(255, 0, 204, 0)
        val myGreen = Color.argb(255, 0, 102, 25)
        val myYellow = Color.argb(255, 240, 196, 46)
        val myOrange = Color.argb(255, 229, 95, 50)
        val myRed = Color.argb(255, 163, 34, 34)
        val myPurple = Color.argb(255, 61, 31, 125)
        val myMaroon = Color.argb(255, 80, 0, 35)
        val myGray = Color.argb(255, 117, 117, 117)

        // Background palettes indexed by grade, with one entry per grade of the category.
        private val korColors = arrayOf(myBlue, myGreen, myYellow, myRed)
        private val usColors = arrayOf(myGreen, myYellow, myOrange, myRed, myPurple, myMaroon)
        private val euColors = arrayOf(myDarkGreen, myLightGreen, myYellow, myOrange, myRed)
        private val cnColors = arrayOf(myGreen, myYellow, myOrange, myRed, myPurple, myMaroon)
        private val indiaColors = arrayOf(myDarkGreen, myLightGreen, myYellow, myOrange, myRed, myMaroon)

        // Treats the magnitude of change as a PM2.5 reading in the category returned by
        // convertAQIcategory and names the grade it falls in, counting a change of zero as rising.
        // It returns null for the custom category and for every language except Korean and
        // English, so getEventName falls back to numeric wording.
        private fun __getEventName(change: Int, category: EventCategories, language: LanguageCode): String? {
            val rising = change >= 0
            val value = if (change < 0) -change else change
            if (category == EventCategories.custom) return null
            val ac = category.convertAQIcategory()
            val title = getTitle(getAQILevel(value.toDouble(), ac, PMsize.PM2_5), ac, language)
            return when (language) {
                LanguageCode.korean -> title + if (rising) "으로 증가" else "으로 감소"
                LanguageCode.english -> (if (rising) "rising to " else "falling to ") + title
                else -> null
            }
        }

        // Maps a reading to an index value: linearly from 0 up to the first bound, then between
        // neighbouring (bound, index) pairs. Example: a USA PM2.5 reading of 20 is above 9.0 and
        // at most 35.4, so the slope is 50/26.4 and the result is 50 + 1.894*11 = 70.8, rounded to
        // 71.
        fun getAQI(PM: Double, category: AQICategories, size: PMsize): Int {
            if (PM < 0) return 0
            // Same selection as getLevels: any size other than PM1 and PM2_5 takes the PM10
            // tables.
            val levels = when(size) {
                PMsize.PM1 -> {
                    when (category) {
                        AQICategories.Korea -> koreaPM1Levels
                        AQICategories.USA -> USAPM1Levels
                        AQICategories.Europe -> europePM1Levels
                        AQICategories.China -> chinaPM1Levels
                        AQICategories.India -> indiaPM1Levels
                    }
                }
                PMsize.PM2_5 -> {
                    when (category) {
                        AQICategories.Korea -> koreaLevels
                        AQICategories.USA -> USALevels
                        AQICategories.Europe -> europeLevels
                        AQICategories.China -> chinaLevels
                        AQICategories.India -> indiaLevels
                    }
                }
                else -> {
                    when (category) {
                        AQICategories.Korea -> koreaPM10Levels
                        AQICategories.USA -> USAPM10Levels
                        AQICategories.Europe -> europePM10Levels
                        AQICategories.China -> chinaPM10Levels
                        AQICategories.India -> indiaPM10Levels
                    }
                }
            }
            val aqi = when (category) {
                AQICategories.Korea -> koreaAqi
                AQICategories.USA -> USAaqi
                AQICategories.Europe -> europeAqi
                AQICategories.China -> chinaAqi
                AQICategories.India -> indiaAqi
            }
            // maxPM, the last index value, is what readings past every bound receive. An empty
            // index table returns 0.
            val maxPM = aqi.lastOrNull()
            if (maxPM == null)
                return 0
            // Example: a Korea PM2.5 reading of 10 gives 50/15.4*10 = 32.5, rounded to 32.
            if (PM <= levels[0]) {
                return (aqi[0] / levels[0] * PM).roundToInt()
            }
            // Result for readings above the last bound, e.g. 500 for a Korea PM2.5 reading above
            // 500.0.
            var result = maxPM.roundToInt()
            for (i in 1 ..< levels.size) {
                // a negative bound marks an open-ended top level
                if (levels[i] < 0) {
                    // Example: a Europe PM2.5 reading of 120 passes 110.0, reaches the -1.0 entry
                    // and returns 100.
                    return result;
                }
                if (PM <= levels[i]) {
                    val minAqi = aqi[i]
                    val maxAqi = aqi[i - 1]
                    val minLevel = levels[i]
                    val maxLevel = levels[i - 1]
                    // Runs from the previous bound, at index aqi[i-1], to this bound, at index
                    // aqi[i], so results meet without a jump at each bound.
                    val slope = (minAqi - maxAqi) / (minLevel - maxLevel)
                    result = (maxAqi + slope * (PM - maxLevel)).roundToInt()
                    return result
                }
            }
            return result
        }

        // Returns the first grade whose bound is at or above the reading, so a reading equal to a
        // bound stays in the lower grade: Korea PM2.5 35.4 is grade 1 and 35.5 is grade 2.
        // Negative readings give grade 0. Readings past every bound, including Europe readings
        // past its last positive bound, get the last index.
        fun getAQILevel(PM: Double, category: AQICategories, size: PMsize): Int {
            val levels = getLevels(category, size)
            for (i in levels.indices) {
                if (PM <= levels[i])
                    return i
            }
            return levels.size - 1
        }

        // level must not be negative; a level beyond the palette yields Color.GRAY.
        fun getBgColor(level: Int, category: AQICategories): Int {
            val colors = when (category) {
                AQICategories.Korea -> korColors
                AQICategories.USA -> usColors
                AQICategories.Europe -> euColors
                AQICategories.China -> cnColors
                AQICategories.India -> indiaColors
            }
            return if (colors.size > level)
                colors[level]
            else
                Color.GRAY
        }

        // These getters return the companion's own index tables, not copies, so a caller writing
        // into one changes every later calculation.
        fun getChinaAqi(): Array<Double> {
            return chinaAqi
        }

        fun getColors(category: AQICategories): Array<Int> = when (category) {
            AQICategories.Korea -> korColors
            AQICategories.USA -> usColors
            AQICategories.Europe -> euColors
            AQICategories.China -> cnColors
            AQICategories.India -> indiaColors
        }

        fun getEuropeAqi(): Array<Double> {
            return europeAqi
        }

        // Tries the title-based wording first. The fallback spells out the size of change as a
        // number, and there a change of zero takes the decreasing wording, unlike __getEventName,
        // which counts zero as rising.
        fun getEventName(change: Int, category: EventCategories, language: LanguageCode): String {
            return __getEventName(change, category, language) ?: when (language) {
                // Korean reaches this branch only for the custom category, since __getEventName
                // answers every other Korean case.
                LanguageCode.korean -> {
                    val sb = StringBuilder()
                    if (change > 0) sb.append(change).append("로 증가")
                    else sb.append(-change).append("로 감소")
                    sb.toString()
                }
                // Japanese, Chinese and Spanish always land in their branch whatever the category,
                // because __getEventName returns null for them.
                LanguageCode.japanese -> {
                    val sb = StringBuilder()
                    if (change > 0)
                        sb.append(change).append("に増加")
                    else
                        sb.append(-change).append("に減少")
                    sb.toString()
                }
                LanguageCode.chinese -> {
                    (if (change > 0) "增加到" else "减少到") + (if (change > 0) change else -change) + "个"
                }
                LanguageCode.spanish -> {
                    (if (change > 0) "aumentado a " else "reducido a ") + if (change > 0) change else -change
                }
                else -> {
                    (if (change > 0) "rising to " else "falling to ") + if (change > 0) change else -change
                }
            }
        }

        // Text colors line up with the background palettes by grade index. A new list is built on
        // every call, and a level beyond the list yields Color.BLACK.
        fun getFgColor(level: Int, category: AQICategories): Int {
            val colors = when (category) {
                AQICategories.Korea -> listOf(
                    Color.WHITE,
                    Color.WHITE,
                    Color.BLACK,
                    Color.WHITE
                )
                AQICategories.USA -> listOf(
                    Color.WHITE,
                    Color.BLACK,
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE
                )
                AQICategories.Europe -> listOf(
                    Color.WHITE,
                    Color.BLACK,
                    Color.BLACK,
                    Color.WHITE,
                    Color.WHITE
                )
                AQICategories.China -> listOf(
                    Color.WHITE,
                    Color.BLACK,
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE
                )
                AQICategories.India -> listOf(
                    Color.WHITE,
                    Color.BLACK,
                    Color.BLACK,
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE
                )
            }
            return if (colors.size > level)
                colors[level]
            else
                Color.BLACK
        }

        fun getIndiaAqi(): Array<Double> {
            return indiaAqi
        }

        fun getKoreaAqi() = koreaAqi

        // Builds one (lower, upper, title) triple per grade. Example for Korea PM2.5: (0,15),
        // (16,35), (36,75), (76,500). Europe's open-ended top grade comes out as (111, -1).
        fun getLevelRanges(
            category: AQICategories,
            lang: LanguageCode,
            size: PMsize = PMsize.PM2_5
        ): List<Triple<Int, Int, String>> {
            val levels = getLevels(category, size)
            val ranges = mutableListOf<Triple<Int, Int, String>>()
            var lower = 0
            var i = 0
            for (level in levels) {
                // toInt truncates, so 15.4 becomes 15 and the next range starts at 16.
                val p = level.toInt()
                ranges += Triple(lower, p, getTitle(i, category, lang))
                lower = p + 1
                i++
            }
            return ranges
        }

        // Returns the stored table itself. Every size other than PM1 and PM2_5 falls to the PM10
        // tables.
        fun getLevels(category: AQICategories, size: PMsize = PMsize.PM2_5): Array<Double> {
            return when(size) {
                PMsize.PM1 -> {
                    when (category) {
                        AQICategories.Korea -> koreaPM1Levels
                        AQICategories.USA -> USAPM1Levels
                        AQICategories.Europe -> europePM1Levels
                        AQICategories.China -> chinaPM1Levels
                        AQICategories.India -> indiaPM1Levels
                    }
                }
                PMsize.PM2_5 -> {
                    when (category) {
                        AQICategories.Korea -> koreaLevels
                        AQICategories.USA -> USALevels
                        AQICategories.Europe -> europeLevels
                        AQICategories.China -> chinaLevels
                        AQICategories.India -> indiaLevels
                    }
                }
                else -> {
                    when (category) {
                        AQICategories.Korea -> koreaPM10Levels
                        AQICategories.USA -> USAPM10Levels
                        AQICategories.Europe -> europePM10Levels
                        AQICategories.China -> chinaPM10Levels
                        AQICategories.India -> indiaPM10Levels
                    }
                }
            }
        }

        // A level at or beyond the title count is clamped to the last title; a negative level is
        // not clamped and throws. Korean selects the Korean titles, China also offers Chinese, and
        // every other language gets English.
        fun getTitle(level: Int, category: AQICategories, lang: LanguageCode) =
            when (category) {
                AQICategories.Korea -> {
                    val l = if (level >= koreaLevelKorean.size) koreaLevelKorean.size - 1 else level
                    if (lang == LanguageCode.korean) koreaLevelKorean[l] else koreaLevelEnglish[l]
                }
                AQICategories.USA -> {
                    val l = if (level >= USALevelKorean.size) USALevelKorean.size - 1 else level
                    if (lang == LanguageCode.korean) USALevelKorean[l] else USALevelEnglish[l]
                }
                AQICategories.Europe -> {
                    val l = if (level >= EuropeLevelEnglish.size) EuropeLevelEnglish.size - 1 else level
                    if (lang == LanguageCode.korean) EuropeLevelKorean[l] else EuropeLevelEnglish[l]
                }
                AQICategories.China -> {
                    val l = if (level >= chinaLevelEnglish.size) chinaLevelEnglish.size - 1 else level
                    when(lang) {
                        LanguageCode.korean -> chinaLevelKorean[l]
                        LanguageCode.chinese -> chinaLevelChinese[l]
                        else -> chinaLevelEnglish[l]
                    }
                }
                AQICategories.India -> {
                    val l = if (level >= indiaLevelEnglish.size) indiaLevelEnglish.size - 1 else level
                    if (lang == LanguageCode.korean) indiaLevelKorean[l] else indiaLevelEnglish[l]
                }
            }

        fun getUSAaqi(): Array<Double> {
            return USAaqi
        }
    }
}
