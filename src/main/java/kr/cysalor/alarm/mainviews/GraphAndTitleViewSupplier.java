/*
 * Wraps a menu action on the graph-and-title view model as a no-argument callback. The order is
 * the reverse of AqiViewSupplier: here kind 0 calls expandMenu and any other kind calls
 * collapseMenu.
 */
package kr.cysalor.alarm.mainviews;

public final class GraphAndTitleViewSupplier implements y5.a_2 {
    // selects which action invoke() runs
    public final int kind;
    public final GraphAndTitleViewViewModel viewModel;

    public GraphAndTitleViewSupplier(GraphAndTitleViewViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GraphAndTitleViewKt.expandMenu(this.viewModel);
            default:
                return GraphAndTitleViewKt.collapseMenu(this.viewModel);
        }
    }
}
