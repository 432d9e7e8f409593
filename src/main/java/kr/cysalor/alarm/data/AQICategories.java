/*
 * Lists the regional air-quality index schemes. Each constant carries a tag string equal to its
 * own name.
 */
package kr.cysalor.alarm.data;

import java.io.Serializable;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AQICategories implements Serializable {
    Korea("Korea"),
    USA("USA"),
    Europe("Europe"),
    China("China"),
    India("India");

    /**
     * The entries list is built once, when the class loads, from values() in declaration order.
     */
    private static final EnumEntries<AQICategories> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    AQICategories(String tag) {
        this.value = tag;
    }

    public static EnumEntries<AQICategories> getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
