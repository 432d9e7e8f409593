/*
 * Exposes two device-info flag constants through static getters.
 */
package kr.cysalor.alarm.data;

public final class SensorDataKt {
    /**
     * The values 1 and 2 are separate powers of two, so each flag takes its own bit.
     */
    private static final int DEVINFO_FLAGS_PUBLIC = 1;
    private static final int DEVINFO_FLAGS_PM1_ONLY = 2;

    public static final int getDEVINFO_FLAGS_PM1_ONLY() {
        return DEVINFO_FLAGS_PM1_ONLY;
    }

    public static final int getDEVINFO_FLAGS_PUBLIC() {
        return DEVINFO_FLAGS_PUBLIC;
    }
}
