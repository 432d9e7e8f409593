/*
 * Tracks a lifecycle for one registry entry: the event upTo returns for the state adds the entry
 * and runs changeCallback, ON_DESTROY calls removeEntry, and the event l_2.a returns removes it
 * and runs changeCallback.
 */
package app.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StateEventObserver(
    val target: ObserverRegistry,
    val state: Lifecycle.State,
    val observer: ObserverEntry,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        val t = target
        val s = state
        val ts = t.changeCallback
        val o = observer
        val observers = t.entries

        val sa_n = Lifecycle.Event.upTo(s)

        if (event == sa_n) {

            observers.add(o)
            ts.run()
        } else if (event == Lifecycle.Event.ON_DESTROY) {

            t.removeEntry(o)
        } else if (event == androidx.lifecycle.l_2.a(s)) {

            observers.remove(o)
            ts.run()
        }
    }
}
