/*
 * Lists the supported UI languages. Each constant carries a two-letter code string, such as "ko"
 * for korean.
 */
package kr.cysalor.alarm.data;

import java.io.Serializable;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LanguageCode implements Serializable {
    korean("ko"),
    english("en"),
    japanese("jp"),
    chinese("cn"),
    spanish("es"),
    french("fr"),
    german("de");

    /**
     * The entries keep declaration order, with korean first and german last.
     */
    private static final EnumEntries<LanguageCode> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    LanguageCode(String tag) {
        this.value = tag;
    }

    public static EnumEntries<LanguageCode> getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
