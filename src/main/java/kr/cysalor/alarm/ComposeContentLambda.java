/*
 * Packs four different Compose callbacks into one Function2 class and picks one with an integer
 * case index. invoke takes a Composer and an Integer and forwards them, together with the two
 * stored objects and two stored ints, to the content view, the misc data view, the no-data view or
 * the small widget content.
 */
package kr.cysalor.alarm;

import K.Composer;

import X.p_2;

import android.app.Activity;

import kr.cysalor.alarm.mainviews.MiscDataViewKt;
import kr.cysalor.alarm.mainviews.MiscDataViewViewModel;
import kr.cysalor.alarm.mainviews.NoDataViewKt;
import kr.cysalor.alarm.widget.AirAlarmWidget;
import kr.cysalor.alarm.widget.AirAlarmWidgetInfo;

import y5.Function2;

/**
 * Holds one of four call shapes. caseIndex selects the shape, and state and target hold that
 * case's two objects, whose types differ by case.
 */
public final class ComposeContentLambda implements Function2 {
    public final int caseIndex;
    public final Object state;
    public final Object target;
    public final int flags;
    public final int extra;

    /**
     * The case index is the last parameter, but state and target come first. Swapping them makes
     * the casts in invoke throw ClassCastException.
     */
    public ComposeContentLambda(Object obj, Object obj2, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.state = obj;
        this.target = obj2;
        this.flags = i;
        this.extra = i2;
    }

    @Override // y5.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 forwards to the content view, case 1 to the misc data view and case 2 to the
        // no-data view. Every other index, including 3 and any negative value, falls to the widget
        // case.
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument has to be an Integer. A null or another type makes unboxing
                // or the cast throw.
                int intValue = ((Integer) obj2).intValue();
                int i = this.flags;
                int i2 = this.extra;
                ContentViewModel contentViewModel = (ContentViewModel) this.state;
                Activity activity = (Activity) this.target;
                return ContentViewKt.recomposeContentView(contentViewModel, activity, i, i2, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = this.flags;
                int i4 = this.extra;
                return MiscDataViewKt.restartMiscDataView((p_2) this.state, (MiscDataViewViewModel) this.target, i3, i4, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int i5 = this.flags;
                int i6 = this.extra;
                return NoDataViewKt.invokeNoDataView((String) this.state, (p_2) this.target, i5, i6, composer3, intValue3);
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                int i7 = this.flags;
                int i8 = this.extra;
                AirAlarmWidget airAlarmWidget = (AirAlarmWidget) this.state;
                AirAlarmWidgetInfo.Available available = (AirAlarmWidgetInfo.Available) this.target;
                // For this case, state must be an AirAlarmWidget and target an
                // AirAlarmWidgetInfo.Available.
                return AirAlarmWidget.airAlarmSmallContent(airAlarmWidget, available, i7, i8, composer4, intValue4);
        }
    }
}
