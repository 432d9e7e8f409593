/*
 * osmdroid map view whose touch handler calls performClick on each finger lift and returns false
 * for every event. performClick always reports true after calling the base class.
 */
package kr.cysalor.alarm.map

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import org.osmdroid.views.MapView

class CustomMapView : MapView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> performClick()
        }
        return false
    }

    override fun performClick(): Boolean {
        super.performClick();
        return true
    }
}
