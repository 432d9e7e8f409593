/*
 * Keeps a Compose-observable flag that flips every five seconds while a coroutine runs in the view
 * model scope. A composable that reads choice recomposes on each flip, and the job is cancelled
 * when the view model is cleared.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.cysalor.alarm.data.GGSdata

@HiltViewModel
class MainImageViewModel @Inject constructor(var ggsdata: GGSdata) : ViewModel() {
    private val _choice = mutableStateOf(false)
    var choice: Boolean
        get() = _choice.value
        set(value) { _choice.value = value }
    private var timerJob: Job? = null

    override fun onCleared() {
        super.onCleared()
        timerJob?.cancel()
    }

    // Toggles the choice every 5 seconds until the job is cancelled.
    fun startTimer() {
        // Cancelling first means a second call restarts the loop instead of running two; the first
        // flip comes five seconds after the start.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            delay(5000)
            while (true) {
                choice = !choice
                delay(5000)
            }
        }
    }
}
