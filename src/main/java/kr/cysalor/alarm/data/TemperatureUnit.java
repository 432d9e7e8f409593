/*
 * Lists the temperature display units, each with a one-letter tag. It converts a Celsius reading
 * into the unit it represents.
 */
package kr.cysalor.alarm.data;

import java.io.Serializable;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TemperatureUnit implements Serializable {
    Celsius("C"),
    Fahrenheit("F");

    private static final EnumEntries<TemperatureUnit> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    TemperatureUnit(String tag) {
        this.value = tag;
    }

    public static EnumEntries<TemperatureUnit> getEntries() {
        return entries;
    }

    /**
     * Celsius returns the input unchanged. Fahrenheit computes celsius × 1.8 + 32, so 25 °C gives
     * 45 + 32 = 77 and −40 gives −40.
     */
    public final double convertCelsius(double celsius) {
        return this == Celsius ? celsius : (celsius * 1.8d) + 32.0d;
    }

    public final String getValue() {
        return this.value;
    }
}
