package kr.cysalor.alarm.mainviews

import java.util.UUID

class AirString(
    val text: String,
    val type: StringType
) {
    /**
     * The random id keeps pieces distinct even when their text and type repeat.
     */
    val id: UUID = UUID.randomUUID()

    enum class StringType {
        SUB,      // Smaller font
        NORMAL    // Normal font size
    }
}
