/*
 * Names the three particle-size classes. Each one can give its label in three forms: Unicode
 * subscripts, plain digits and brace markup.
 */
package kr.cysalor.alarm.data;

import kotlin.NoWhenBranchMatchedException;

import java.io.Serializable;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PMsize implements Serializable {
    /**
     * The value holds ready-made Unicode subscript characters, so it needs no special formatting
     * when shown.
     */
    PM1("PM₁.₀"),
    PM2_5("PM₂.₅"),
    PM10("PM₁₀");

    private static final EnumEntries<PMsize> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    PMsize(String tag) {
        this.value = tag;
    }

    public static EnumEntries<PMsize> getEntries() {
        return entries;
    }

    /**
     * Returns only the size digits. For example, PM2_5 gives "2.5" and PM10 gives "10".
     */
    public final String getSubscript() {
        switch (this) {
            case PM1:
                return "1.0";
            case PM2_5:
                return "2.5";
            case PM10:
                return "10";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the label in underscore-brace subscript markup. For example, PM2_5 gives "PM_{2.5}",
     * while its value is "PM₂.₅".
     */
    public final String getText() {
        switch (this) {
            case PM1:
                return "PM_{1.0}";
            case PM2_5:
                return "PM_{2.5}";
            case PM10:
                return "PM_{10}";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getValue() {
        return this.value;
    }
}
