/*
 * Holds four fixed corner descriptions for a box that spans 0 to 1 across and 0 to ratio (0.7)
 * down. Each Segment gets two points set adjustment (0.15) away from one corner along its two
 * edges, then the corner itself. One list is built once and shared through INSTANCE.getSegments.
 */
package kr.cysalor.alarm.map;

import android.graphics.PointF;

import java.util.List;

import java.util.Arrays;

public final class BalloonBoxParameters {
    private static final float ratio = 0.7f;
    private static final float adjustment = 0.15f;
    private static final List<Segment> segments;

    public static final BalloonBoxParameters INSTANCE = new BalloonBoxParameters();
    public static final int $stable = 8;

    static {
        // The corners come in the order (0, 0.7), (0, 0), (1, 0), (1, 0.7); the first segment, for
        // example, uses (0.15, 0.7), (0, 0.55) and (0, 0.7). A segment's second point shares an
        // edge with the next segment's first point: (0, 0.55) and (0, 0.15) both lie on x = 0.
        segments = Arrays.asList(new Segment[]{
            new Segment(
                new PointF(adjustment, ratio),
                new PointF(0f, ratio - adjustment),
                new PointF(0f, ratio)
            ),
            new Segment(
                new PointF(0f, adjustment),
                new PointF(adjustment, 0f),
                new PointF(0f, 0f)
            ),
            new Segment(
                new PointF(1f - adjustment, 0f),
                new PointF(1f, adjustment),
                new PointF(1f, 0f)
            ),
            new Segment(
                new PointF(1f, ratio - adjustment),
                new PointF(1f - adjustment, ratio),
                new PointF(1f, ratio)
            )
        });
    }

    private BalloonBoxParameters() {}

    public final List<Segment> getSegments() {
        return segments;
    }
}
