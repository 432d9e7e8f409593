/*
 * Holds the arguments for one of two settings functions and forwards them when the two-argument
 * invoke runs. The first constructor sets kind 0 and stores a y5.e_2 as content, which goes to
 * invokeSettingsControl. The second sets kind 1 and stores a String as content, which goes to
 * invokeSettingsLabel. Content is kept as Object, so each branch casts it back to the type its own
 * constructor stored. That means kind and the type of content must stay paired.
 */
package kr.cysalor.alarm.mainviews;

import X.p_2;

public final class AirAlarmSettingsCombiner implements y5.e_2 {
    // selects which composable invoke() runs
    public final int kind;
    public final int value;
    public final p_2 modifier;
    public final y5.e_2 callback;
    public final int changed;
    public final int defaults;
    public final Object content;

    /**
     * Kind 0 is the control form. Here callback is the first argument forwarded and content must
     * be a y5.e_2.
     */
    public AirAlarmSettingsCombiner(y5.e_2 callback, int value, p_2 modifier, y5.e_2 content, int changed, int defaults) {
        this.kind = 0;
        this.callback = callback;
        this.value = value;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    public AirAlarmSettingsCombiner(String content, int value, p_2 modifier, y5.e_2 callback, int changed, int defaults) {
        this.kind = 1;
        this.content = content;
        this.value = value;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind is only ever 0 or 1, because each constructor fixes it. The default branch is
        // therefore the label path.
        switch (this.kind) {
            case 0:
                K.n_2 composer = (K.n_2) obj;
                int intValue = (Integer) obj2;
                y5.e_2 callback = this.callback;
                int value = this.value;
                p_2 modifier = this.modifier;
                Object content = this.content;
                int changed = this.changed;
                int defaults = this.defaults;
                return AirAlarmSettingsKt.invokeSettingsControl(callback, value, modifier, (y5.e_2) content, changed, defaults, composer, intValue);
            default:
                K.n_2 composer2 = (K.n_2) obj;
                int intValue2 = (Integer) obj2;
                return AirAlarmSettingsKt.invokeSettingsLabel((String) this.content, this.value, this.modifier, this.callback, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
