/*
 * Wraps a menu action on the AQI view model as a no-argument callback. Kind 0 calls collapseMenu
 * and any other kind calls expandMenu, so two instances cover both directions.
 */
package kr.cysalor.alarm.mainviews;

public final class AqiViewSupplier implements y5.a_2 {
    // selects which action invoke() runs
    public final int kind;
    public final AQIViewViewModel viewModel;

    public AqiViewSupplier(AQIViewViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AQIViewKt.collapseMenu(this.viewModel);
            default:
                return AQIViewKt.expandMenu(this.viewModel);
        }
    }
}
