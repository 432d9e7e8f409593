package kr.cysalor.alarm.subscription;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the map view that delegates to {@link MapViewKt#onMapTouch}.
 */
public final class MapTouchListener implements View.OnTouchListener {

    /**
     * Returns onMapTouch's result, which tells Android whether the touch event was consumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return MapViewKt.onMapTouch(view, event);
    }
}
