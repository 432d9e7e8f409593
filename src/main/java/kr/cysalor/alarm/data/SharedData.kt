/*
 * Holds state shared across screens as StateFlows: the selected map device, the push-notification
 * device, the device-list sequence, the subscription-view flag, the device angle and the impact
 * flag, plus the user location as Compose state. It also drives a periodic tick in generalTimer.
 * Construction registers the instance with the process lifecycle, so onStart (re)starts the tick
 * coroutine, onStop cancels it and onCleared cancels it and unregisters. Collectors of
 * generalTimer therefore get a fresh timestamp about once a minute, but only while the app is in
 * the foreground.
 */
package kr.cysalor.alarm.data

import android.location.Location
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SharedData : ViewModel(), DefaultLifecycleObserver {
    /**
     * Stays false until the first onStart, so only later foreground returns push an immediate
     * timestamp.
     */
    private var bTimerInit = false
    /**
     * Tick interval in seconds; the delays use 1000 * 60 = 60000 ms.
     */
    private val period = 60L
    private val _generalTimer = MutableStateFlow(System.currentTimeMillis())
    val generalTimer: StateFlow<Long> = _generalTimer
    /**
     * Starts as an unlaunched Job, so cancel() is valid before the first launch.
     */
    private var timerJob: Job = Job()
    // CoroutineScope와 Dispatcher
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    // 현재 선택된 디바이스 ID
    private val _mapDevID = MutableStateFlow(0UL)
    var mapDevID: StateFlow<ULong> = _mapDevID

    // 푸시노티 디바이스 ID
    private val _pushNotificationDevID = MutableStateFlow(0UL)
    val pushNotificationDevID: StateFlow<ULong> = _pushNotificationDevID

    // 디바이스 리스트 시퀀스
    private val _updateSequence = MutableStateFlow(0)
    val updateSequence: StateFlow<Int> = _updateSequence

    // 구독 확인 화면 초기화 여부
    private val _isSubscriptionViewInitialized = MutableStateFlow(false)
    val isSubscriptionViewInitialized: StateFlow<Boolean> = _isSubscriptionViewInitialized

    // 현재 기기의 각도
    private val _deviceAngle = MutableStateFlow(0f)  // 초기 방향 저장
    val deviceAngle: StateFlow<Float> = _deviceAngle

    // 충격 감지
    private val _zImpact = MutableStateFlow(false)
    val zImpact: StateFlow<Boolean> = _zImpact

    // 사용자 위치좌표
    var userLocation by mutableStateOf<Location?>(null)

    private fun startGeneralTimer() {
        timerJob.cancel() // 타이머가 이미 실행 중일 경우 취소
        // The first stamp comes one full period after start, not at once; the loop ends only when
        // the job is cancelled.
        timerJob = coroutineScope.launch {
            delay(1000 * period)
            while (true) {
                _generalTimer.value = System.currentTimeMillis()
                delay(1000 * period)
            }
        }
    }

    private fun stopGeneralTimer() {
        timerJob.cancel()
    }

    fun updateMapDevID(devID: ULong) {
        _mapDevID.value = devID
    }

    fun updatePushNotificationDevID(devID: ULong) {
        _pushNotificationDevID.value = devID
    }

    // 디바이스 리스트 시퀀스 업데이트
    fun updateUpdateSequence(sequence: Int) {
        _updateSequence.value = sequence
    }

    // 구독 초기화 함수
    fun updateIsSubscriptionViewInitialized(isInitialized: Boolean) {
        _isSubscriptionViewInitialized.value = isInitialized
    }

    // 사용자 위치 업데이트
    fun updateUserLocation(loc: Location) {
        userLocation = loc
    }



    override fun onCleared() {
        super.onCleared()
        timerJob.cancel()
        // Unregistering stops the process-wide lifecycle from holding and calling a cleared
        // ViewModel.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // On the very first start the value from construction is already current, so only returns
        // from the background stamp the time at once.
        if (bTimerInit) {
            _generalTimer.value = System.currentTimeMillis()
        }
        else {
            bTimerInit = true
        }
        startGeneralTimer()
    }

    override fun onStop(owner: LifecycleOwner) {
        stopGeneralTimer()
    }

    init {
        // An observer added to a started lifecycle receives the catch-up onStart at once, so the
        // timer begins right after construction.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun setDeviceAngle(angle:Float) {
        _deviceAngle.value = angle
    }

    fun setZImpact(boolean: Boolean) {
        _zImpact.value = boolean
    }

}
