/*
 * Runs one counting loop in viewModelScope and exposes its two counts as read-only StateFlows;
 * startTimer restarts the loop, while stopTimer and onCleared cancel it.
 */
package kr.cysalor.alarm.emoview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.SharedData

@HiltViewModel
class AnimatedImageViewModel @Inject constructor(
    var ggsdata: GGSdata,
    var sharedData: SharedData
): ViewModel(), DefaultLifecycleObserver {
    private val _timer = MutableStateFlow(0L)
    val timer = _timer.asStateFlow()

    private val _timer2 = MutableStateFlow(0L)
    val timer2 = _timer2.asStateFlow()

    private var timerJob: Job? = null

    override fun onCleared() {
        super.onCleared()

        timerJob?.cancel()
        timerJob = null
    }

    fun startTimer() {
        // Cancelling first keeps a single loop running; the counts carry over and are never reset.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            delay(2000)
            while (true) {
                // timer2 lags timer by 200 ms, and after the first 2 s each count rises once every
                // 2.2 s.
                _timer.value++
                delay(200)
                _timer2.value++

                delay(2000)
            }
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }

}
