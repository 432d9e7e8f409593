/*
 * Defers one of four MainViewViewModel menu handlers in MainViewKt$MainView$3$1$9$2$3 behind a
 * Function0, passing the stored view model and supplier to the chosen handler on each invoke.
 */
package kr.cysalor.alarm.mainviews;

import kotlin.jvm.functions.Function0;

public final class MainViewLambda implements Function0 {
    public final int selector;

    public final MainViewViewModel model;
    public final Function0 supplier;

    public MainViewLambda(MainViewViewModel viewModel, Function0 factory, int flag) {
        this.selector = flag;
        this.model = viewModel;
        this.supplier = factory;
    }

    @Override
    public final Object invoke() {
        // Selector 0 reaches onMapItemClick, 1 reaches onSubMeItemClick and 2 reaches
        // onSubInfoItemClick. Any other value, such as 3 or -1, reaches onSettingsItemClick.
        switch (selector) {
            case 0: return MainViewKt$MainView$3$1$9$2$3.onMapItemClick(model, supplier);
            case 1: return MainViewKt$MainView$3$1$9$2$3.onSubMeItemClick(model, supplier);
            case 2: return MainViewKt$MainView$3$1$9$2$3.onSubInfoItemClick(model, supplier);
            default: return MainViewKt$MainView$3$1$9$2$3.onSettingsItemClick(model, supplier);
        }
    }
}
