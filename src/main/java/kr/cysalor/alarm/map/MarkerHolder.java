/*
 * Immutable carrier that sets six values about one marker once, in the constructor, and exposes
 * them as public final fields. It has no behaviour of its own; what the values mean is decided by
 * the code that reads them.
 */
package kr.cysalor.alarm.map;

public final class MarkerHolder {
    public final MarkerData marker;
    public final boolean selected;
    public final AirAlarmMapViewModel viewModel;
    public final IdentifiablePlace place;
    public final y5.Function0 callback;
    public final int index;

    public MarkerHolder(MarkerData marker, boolean selected, AirAlarmMapViewModel viewModel, IdentifiablePlace place, y5.Function0 callback, int index) {
        this.index = index;
        this.marker = marker;
        this.selected = selected;
        this.viewModel = viewModel;
        this.place = place;
        this.callback = callback;
    }
}
