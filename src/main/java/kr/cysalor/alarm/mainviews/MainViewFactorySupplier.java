/*
 * Stateless supplier whose kind chooses what invoke returns. Kind 0 returns createPaneState, 1 the
 * settings destination, 2 createInitialState, and any other value the main destination.
 */
package kr.cysalor.alarm.mainviews;

public final class MainViewFactorySupplier implements y5.a_2 {
    // selects which value invoke() creates
    public final int kind;

    public MainViewFactorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainViewKt$MainView$3$1.createPaneState();
            case 1:
                return AirAlarmSettingsKt.getSettingsDestination();
            case 2:
                return MainViewKt.createInitialState();
            default:
                return MainViewKt.getMainDestination();
        }
    }
}
