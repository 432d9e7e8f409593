package kr.cysalor.alarm.data;

import java.io.Serializable;

import app.ui.support.f_2;

import s5.EnumEntries;

public enum AirMapStyle implements Serializable {
    StandardMap("standard"),
    ImageryMap("imagery");

    private static final EnumEntries<AirMapStyle> entries = f_2.g(values());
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
