/*
 * Holds a kind and two untyped objects. When invoked with no arguments, it casts the two objects
 * to the pair that kind expects and calls the matching handler. Kind 0 passes an AQIViewViewModel
 * and an AQICategories to selectCategory. Kind 1 passes a GraphAndTitleViewViewModel and a
 * SensorDataType to selectSensorType. Kind 2 passes a Z3.d_2 and an Activity to moveToBackground.
 * Kind 3 and the default branch pass the main view model with a d0_2 to handleHiddenMenuClick, or
 * with an E to onRefreshItemClick.
 */
package kr.cysalor.alarm.mainviews;

import J5.E;

import K.d0_2;

import android.app.Activity;

import kr.cysalor.alarm.data.AQICategories;

public final class ViewActionDispatcher implements y5.a_2 {
    // selects which action invoke() runs
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The constructor accepts any objects. A pair that does not match kind fails with
     * ClassCastException only when invoke runs.
     */
    public ViewActionDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AQIViewKt$AQIView$2$1$1$4.selectCategory((AQIViewViewModel) this.first, (AQICategories) this.second);
            case 1:
                return GraphAndTitleViewKt$GraphAndTitleView$3$1$1$1$1$4.selectSensorType((GraphAndTitleViewViewModel) this.first, (SensorDataType) this.second);
            case 2:
                return MainViewKt$MainView$3$1.moveToBackground((Z3.d_2) this.first, (Activity) this.second);
            case 3:
                return MainViewKt$MainView$3$1$9$1.handleHiddenMenuClick((MainViewViewModel) this.first, (d0_2) this.second);
            default:
                return MainViewKt$MainView$3$1$9$2$3.onRefreshItemClick((MainViewViewModel) this.first, (E) this.second);
        }
    }
}
