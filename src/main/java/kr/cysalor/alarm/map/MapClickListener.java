/*
 * Android click listener that hands every clicked view to AirAlarmMapViewModel.ignoreViewClick.
 */
package kr.cysalor.alarm.map;

import android.view.View;

public final class MapClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AirAlarmMapViewModel.ignoreViewClick(view);
    }
}
