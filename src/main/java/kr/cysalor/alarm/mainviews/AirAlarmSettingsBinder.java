/*
 * Captures eleven arguments at construction and replays them into
 * AirAlarmSettingsKt.invokeSettingsRange each time the two-argument invoke runs. The caller
 * supplies only two values per call: the first is cast to K.n_2 and the second is unboxed from
 * Integer, and both go after the stored fields. Every field is final and set once, so each call
 * passes the same items list reference, label, onSelect callback, modifier, enabled flag, four
 * long colour values and two changed ints.
 */
package kr.cysalor.alarm.mainviews;

import X.p_2;

import java.util.List;

public final class AirAlarmSettingsBinder implements y5.e_2 {
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final boolean enabled;
    public final y5.c_2 onSelect;
    public final p_2 modifier;
    public final int changed;
    public final int changed1;
    public final List items;
    public final long fourthColor;
    public final String label;

    public AirAlarmSettingsBinder(List items, String label, y5.c_2 onSelect, p_2 modifier, boolean enabled, long firstColor, long secondColor, long thirdColor, long fourthColor, int changed, int changed1) {
        this.items = items;
        this.label = label;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.enabled = enabled;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        K.n_2 composer = (K.n_2) obj;
        int intValue = (Integer) obj2;
        List items = this.items;
        String label = this.label;
        y5.c_2 onSelect = this.onSelect;
        p_2 modifier = this.modifier;
        boolean enabled = this.enabled;
        long firstColor = this.firstColor;
        long secondColor = this.secondColor;
        long thirdColor = this.thirdColor;
        long fourthColor = this.fourthColor;
        int changed = this.changed;
        int changed1 = this.changed1;
        return AirAlarmSettingsKt.invokeSettingsRange(items, label, onSelect, modifier, enabled, firstColor, secondColor, thirdColor, fourthColor, changed, changed1, composer, intValue);
    }
}
