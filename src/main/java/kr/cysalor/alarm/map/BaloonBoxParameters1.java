/*
 * Holds the same four corner descriptions as BalloonBoxParameters, with the same numbers in the
 * same order. Each Segment1 receives them flattened into six floats instead of three PointF
 * objects.
 */
package kr.cysalor.alarm.map;

import java.util.List;

import java.util.Arrays;

public final class BaloonBoxParameters1 {
    private static final float ratio = 0.7f;
    private static final float adjustment = 0.15f;
    private static final List<Segment1> segments;

    public static final BaloonBoxParameters1 INSTANCE = new BaloonBoxParameters1();
    public static final int $stable = 8;

    static {
        // The first entry, for example, passes 0.15, 0.7, 0, 0.55, 0, 0.7. Changing ratio or
        // adjustment here without the same change in BalloonBoxParameters makes the two lists
        // disagree.
        segments = Arrays.asList(new Segment1[]{
            new Segment1(
                adjustment, ratio,
                0f, ratio - adjustment,
                0f, ratio
            ),
            new Segment1(
                0f, adjustment,
                adjustment, 0f,
                0f, 0f
            ),
            new Segment1(
                1f - adjustment, 0f,
                1f, adjustment,
                1f, 0f
            ),
            new Segment1(
                1f, ratio - adjustment,
                1f - adjustment, ratio,
                1f, ratio
            )
        });
    }

    private BaloonBoxParameters1() {}

    public final List<Segment1> getSegments() {
        return segments;
    }
}
