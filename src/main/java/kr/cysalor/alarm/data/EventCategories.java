/*
 * Lists the event categories, and maps each one to the air-quality index scheme used to rate it.
 * Each constant's tag string matches its name exactly.
 */
package kr.cysalor.alarm.data;

import java.io.Serializable;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum EventCategories implements Serializable {
    korea1("korea1"),
    korea("korea"),
    USA("USA"),
    europe("europe"),
    china("china"),
    india("india"),
    custom("custom");

    private static final EnumEntries<EventCategories> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    EventCategories(String str) {
        this.value = str;
    }

    public static EnumEntries<EventCategories> getEntries() {
        return entries;
    }

    /**
     * korea1 and korea both map to Korea, and custom reaches the default branch, which also gives
     * Korea. The other constants map to the scheme for the same region, for example europe to
     * Europe.
     */
    public final AQICategories convertAQIcategory() {
        switch (this) {
            case korea1:
                return AQICategories.Korea;
            case korea:
                return AQICategories.Korea;
            case USA:
                return AQICategories.USA;
            case europe:
                return AQICategories.Europe;
            case china:
                return AQICategories.China;
            case india:
                return AQICategories.India;
            // Only custom reaches this branch, because every other constant has its own case
            // above.
            default:
                return AQICategories.Korea;
        }
    }

    public final String getValue() {
        return this.value;
    }
}
