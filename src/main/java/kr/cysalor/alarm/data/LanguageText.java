/*
 * Lists the language choices as display labels, and maps each label to its LanguageCode. Most
 * labels are written in the language they name, so a picker can show each name in that language.
 */
package kr.cysalor.alarm.data;

import kotlin.NoWhenBranchMatchedException;

import java.io.Serializable;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LanguageText implements Serializable {
    korean("한국어"),
    english("english"),
    japanese("日本語"),
    chinese("中国語"),
    spanish("Español"),
    french("Français"),
    german("Deutsch");

    private static final EnumEntries<LanguageText> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    LanguageText(String tag) {
        this.value = tag;
    }

    public static EnumEntries<LanguageText> getEntries() {
        return entries;
    }

    /**
     * Maps by matching constant name: korean to LanguageCode.korean, german to
     * LanguageCode.german, and so on. The mapping is one-to-one across all seven constants.
     */
    public final LanguageCode getLanguageCode() {
        switch (this) {
            case korean:
                return LanguageCode.korean;
            case english:
                return LanguageCode.english;
            case japanese:
                return LanguageCode.japanese;
            case chinese:
                return LanguageCode.chinese;
            case spanish:
                return LanguageCode.spanish;
            case french:
                return LanguageCode.french;
            case german:
                return LanguageCode.german;
            // This branch cannot be reached with the current seven constants. It throws only if a
            // constant is added here without a case.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getValue() {
        return this.value;
    }
}
