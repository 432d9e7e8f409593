/*
 * Single-argument callback on the main view model with three routes. Kinds 0 and 1 each take a K_2
 * and pass it to a different function: createDisposer or mainViewDisposableEffect. Any other kind
 * unboxes a Boolean for applySubscriptionRequest.
 */
package kr.cysalor.alarm.mainviews;

import K.K_2;

public final class MainViewCallback implements y5.c_2 {
    // selects which action invoke() runs
    public final int kind;
    public final MainViewViewModel viewModel;

    public MainViewCallback(MainViewViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                K_2 disposableEffectScope = (K_2) obj;
                return MainViewKt$MainView$3$1.createDisposer(this.viewModel, disposableEffectScope);
            case 1:
                K_2 it = (K_2) obj;
                return MainViewKt.mainViewDisposableEffect(this.viewModel, it);
            default:
                // A null argument throws NullPointerException when it is unboxed.
                boolean booleanValue = (Boolean) obj;
                return MainViewViewModel.applySubscriptionRequest(this.viewModel, booleanValue);
        }
    }
}
