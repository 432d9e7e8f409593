/*
 * Registers a lifecycle observer that sets bFirstOperation to true each time the lifecycle reaches
 * STARTED, so the main view shows its spinner during the next server transaction.
 */
package kr.cysalor.alarm.mainviews

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class MainViewMainViewClosure3x1x4(
    private val lifecycle: Lifecycle,
    private val mainViewViewModel: MainViewViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A newly added observer is brought up to the current state, so onStart also fires at once
        // if the lifecycle is already STARTED.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                mainViewViewModel.bFirstOperation.value = true
                println("foreground come back")
            }
        })
    }
}
