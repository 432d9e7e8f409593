/*
 * Packs one of five main-view callbacks into a zero-argument function object. The view model is
 * captured at construction, and the variant number picks which static helper receives it when
 * invoke runs.
 */
package kr.cysalor.alarm.mainviews;

public final class MainViewActionLambda implements y5.Function0 {
    public final int variant;
    public final MainViewViewModel viewModel;

    public MainViewActionLambda(MainViewViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 3 each map to their own helper. Any other value, including a negative one,
        // falls through to onMainViewAction.
        switch (variant) {
            case 0:
                return MainViewKt$MainView$3$1$10.onInfoClick(viewModel);
            case 1:
                return MainViewKt$MainView$3$1$9$2.dismissDialog(viewModel);
            case 2:
                return MainViewKt$MainView$3$1$9$2.confirmDialog(viewModel);
            case 3:
                return MainViewKt$MainView$5.handleBackPress(viewModel);
            default:
                return MainViewKt.onMainViewAction(viewModel);
        }
    }
}
