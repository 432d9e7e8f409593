package kr.cysalor.alarm.map;

import java.util.List;

import app.ui.support.d_2;

import m5.m_2;

public final class BaloonBoxParameters1 {
    private static final float ratio = 0.7f;
    private static final float adjustment = 0.15f;
    private static final List<Segment1> segments;

    public static final BaloonBoxParameters1 INSTANCE = new BaloonBoxParameters1();
    public static final int $stable = 8;

    static {
        segments = m_2.J(new Segment1[]{
            new Segment1(
                d_2.d(adjustment, ratio),
                d_2.d(0f, ratio - adjustment),
                d_2.d(0f, ratio),
                null
            ),
            new Segment1(
                d_2.d(0f, adjustment),
                d_2.d(adjustment, 0f),
                d_2.d(0f, 0f),
                null
            ),
            new Segment1(
                d_2.d(1f - adjustment, 0f),
                d_2.d(1f, adjustment),
                d_2.d(1f, 0f),
                null
            ),
            new Segment1(
                d_2.d(1f, ratio - adjustment),
                d_2.d(1f - adjustment, ratio),
                d_2.d(1f, ratio),
                null
            )
        });
    }

    private BaloonBoxParameters1() {}

    public final List<Segment1> getSegments() {
        return segments;
    }
}
