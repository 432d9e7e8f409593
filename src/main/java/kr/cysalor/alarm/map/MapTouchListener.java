/*
 * Android touch listener that returns the boolean from AirAlarmMapViewModel.consumeTouch.
 * Returning true tells Android that this listener has consumed the event.
 */
package kr.cysalor.alarm.map;

import android.view.MotionEvent;
import android.view.View;

public final class MapTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return AirAlarmMapViewModel.consumeTouch(view, motionEvent);
    }
}
