package kr.cysalor.alarm.data;

// The sensor's errorCode bits: bit 0 the dust (PM) sensor, bit 1 the temperature/humidity/pressure sensor
public final class ErrorCode {
    private static final int PM_ERROR = 1;
    private static final int TRH_ERROR = 2;
    private final int code;

    public ErrorCode(int code) {
        this.code = code;
    }

    public boolean isPMerror() {
        return (code & PM_ERROR) != 0;
    }

    public boolean isTRHerror() {
        return (code & TRH_ERROR) != 0;
    }
}
