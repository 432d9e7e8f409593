/*
 * Lists the two map display styles. Each style carries a lowercase tag, "standard" or "imagery",
 * which differs from the constant name.
 */
package kr.cysalor.alarm.data;

import java.io.Serializable;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AirMapStyle implements Serializable {
    StandardMap("standard"),
    ImageryMap("imagery");

    /**
     * Built once from values(), so the entries keep declaration order: standard first, then
     * imagery.
     */
    private static final EnumEntries<AirMapStyle> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    AirMapStyle(String tag) {
        this.value = tag;
    }

    public static EnumEntries<AirMapStyle> getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
