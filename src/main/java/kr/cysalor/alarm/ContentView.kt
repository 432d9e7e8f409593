/*
 * Root composable that asks for location and notification permissions when it first enters
 * composition and then chooses between a loading spinner, the main screen and a location prompt.
 * State shared with the rest of the app lives in ContentViewModel flags such as loadingView,
 * hasUserLocation and hasNotificationPermission, which this code both writes and reads to pick the
 * branch. Permission results flow through three activity-result launchers into
 * locationManager.requestLocation or notificationManager.getAuthStatus. A lifecycle observer
 * repeats the location request and refreshes AQI data on every resume. The launchers are
 * registered during composition, so they exist before the startup effect or a button launches
 * them.
 */
package kr.cysalor.alarm

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.launch
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.mainviews.MainView

/**
 * Needs the hosting Activity for the permission-rationale check and for openAppSettings; the view
 * model defaults to the Hilt-provided instance for this screen.
 */
@Composable
fun ContentView(
    contentViewModel: ContentViewModel = hiltViewModel(),
    activity:Activity
) {
    // Scope bound to this composition, so coroutines started from launcher callbacks and the
    // lifecycle observer are cancelled when ContentView leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Lets the lifecycle observer, created once per lifecycleOwner, always read the latest view
    // model instance without being re-registered.
    val currentViewModel by rememberUpdatedState(contentViewModel)

    // Startup launcher for several permissions; the result map is keyed by permission name, and
    // either fine or coarse location being granted is enough to start a location request.
    val permissionLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        // 여기서 권한 허가 결과에 따라 처리
        if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true || permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
            // 위치 권한이 허가됨
            contentViewModel.locationManager.requestLocation(contentViewModel.ggsdata, contentViewModel.sharedData) // ViewModel의 함수 호출
        }

        // A missing or false entry skips this branch; on a grant the auth status is fetched again,
        // so the hasPermission LiveData can update the button state.
        if (permissions[Manifest.permission.POST_NOTIFICATIONS] == true) {
            // 알림 권한이 허가됨
            coroutineScope.launch {
                contentViewModel.notificationManager.getAuthStatus()
            }
        }
    }

    // Single-permission launcher used only by the notification button below.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            if (granted) {
                // 권한 승인된 경우
                coroutineScope.launch {
                    contentViewModel.notificationManager.getAuthStatus()
                }
            } else {
                // After a denial this returns false when the system will not show the prompt
                // again, which the code treats as a permanent refusal.
                val shouldShowRequest = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.POST_NOTIFICATIONS)
                if (!shouldShowRequest) { // 사용자가 '다시 묻지 않음'으로 체크했을 경우
                    // Sends the user to the app's settings page, because launching the request
                    // again would not show a dialog.
                    contentViewModel.openAppSettings(activity)
                }
            }
        }
    )

    // ActivityResultLauncher 등록
    val locationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            if (granted) {
                // A fine-location grant from the prompt button starts the location request right
                // away.
                contentViewModel.locationManager.requestLocation(contentViewModel.ggsdata, contentViewModel.sharedData)
            } else {
                // Same permanent-refusal check as above, keyed on fine location only.
                val shouldShowRequest = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    "android.permission.ACCESS_FINE_LOCATION")

                if (!shouldShowRequest) { // 사용자가 '다시 묻지 않음'으로 체크했을 경우
                    contentViewModel.openAppSettings(activity)
                }
            }
        }
    )

    // LiveData turned into a Flow and collected; the value is false until the first emission.
    val hasPermission by contentViewModel.notificationManager.hasPermission.asFlow().collectAsState(false)
    // Null until the location manager publishes a location.
    val userLocation by contentViewModel.locationManager.userLocation.collectAsState(null)

    // Keyed on Unit, so this runs once each time ContentView enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        permissionLauncher.launch(
            arrayOf(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.POST_NOTIFICATIONS"
            )
        )
        // After 5000 ms the loading flag drops even if no location arrived, so the UI moves from
        // the spinner to the GPS prompt. The callback is posted to the main looper and is not
        // cancelled with the composition.
        Handler(Looper.getMainLooper()).postDelayed({
            contentViewModel.loadingView.value = false
        }, 5000)
        // 앱이 실행하면 애니메이션 수행.
        contentViewModel.animate.value = true
        // The flag lives on the view model, so the auth status is fetched only once per view model
        // even if this effect runs again for the same instance.
        if (contentViewModel.requestedAuthStatus.value == false) {
            contentViewModel.requestedAuthStatus.value = true
            contentViewModel.notificationManager.getAuthStatus()
        }

        // Covers permissions already granted on an earlier launch, without waiting for the
        // launcher callback.
        if (ContextCompat.checkSelfPermission(
                contentViewModel.context,  "android.permission.ACCESS_FINE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(contentViewModel.context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
        ) {
            contentViewModel.locationManager.requestLocation(contentViewModel.ggsdata, contentViewModel.sharedData)
        }
    }

    // Keyed on lifecycleOwner, so a new owner gets a fresh observer and the old one is removed in
    // onDispose.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if (ContextCompat.checkSelfPermission(
                        currentViewModel.context,
                        "android.permission.ACCESS_FINE_LOCATION"
                    ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(currentViewModel.context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                ) {
                    // Runs on every resume, which picks up a location permission the user granted
                    // in system settings while away.
                    currentViewModel.locationManager.requestLocation(currentViewModel.ggsdata, currentViewModel.sharedData)
                }
                coroutineScope.launch {
                    // AQI data is refreshed on each resume whether or not location permission is
                    // held.
                    currentViewModel.getAQIInfo()
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // One-way latch: hasUserLocation becomes true on the first non-null location and is never
    // reset here.
    LaunchedEffect(userLocation) {
        if (userLocation != null) {
            contentViewModel.hasUserLocation.value = true
        }
    }

    // Mirrors the collected permission state into the view model flag that gates the notification
    // button.
    LaunchedEffect(hasPermission) {
        contentViewModel.hasNotificationPermission.value = hasPermission
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spinner is shown only while both conditions hold. For example, a location arriving
        // at 2 s shows MainView early, and no location by 5 s shows the GPS prompt instead.
        if(contentViewModel.loadingView.value && !contentViewModel.hasUserLocation.value) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                // 로딩 중 회전하는 원
                val rotation by rememberInfiniteTransition(label = "").animateFloat(
                    initialValue = 0f,
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
                    label = ""
                )
                // A 70 dp sweep-gradient circle behind the bell image; the rotation value restarts
                // from 0 to 360 degrees every 1000 ms at a constant speed.
                Box(
                    modifier = Modifier
                        .size(70.dp)
                        .clip(CircleShape)
                        .background(
                            Brush.sweepGradient(
                                listOf(
                                    Color.Gray,
                                    Color.White,
                                )
                            )
                        )
                        .rotate(rotation)
                )

                // The 60 dp image centred over the 70 dp circle leaves a 5 dp ring visible on each
                // side.
                Image(
                    painter = painterResource(id = R.drawable.bell_foreground),
                    contentDescription = "Your image description",
                    modifier = Modifier.size(60.dp)  // 이미지 크기 설정
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Labels are looked up by MessageCode through ggsdata rather than taken from string
            // resources.
            Text(
                text = contentViewModel.ggsdata.getText(MessageCode.TXT_LOADING),
                textAlign = TextAlign.Center
            )
        } else {
            // Shown whenever the flag is false, above either MainView or the location prompt.
            if(!contentViewModel.hasNotificationPermission.value) {
                Button(
                    onClick = {
                        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    },
                    shape = RoundedCornerShape(12),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFFD3D3D3),
                        contentColor = Color.White
                    ),
                    content = {
                        Text(
                            text = contentViewModel.ggsdata.getText(MessageCode.TXT_ALLOW_PUSH_NOTIFICATION),
                            fontSize = with(LocalDensity.current) { 22.dp.toSp() },
                            lineHeight = with(LocalDensity.current) { 22.dp.toSp() },
                            textAlign = TextAlign.Center  // 텍스트를 중앙에 배치합니다.
                        )
                    }
                )
            }
            // hasUserLocation never returns to false in this code, so once MainView appears it
            // stays.
            if(contentViewModel.hasUserLocation.value) {
                // 위치 정보를 받은 후 메인 페이지 표시
                MainView()
            } else {
                // Fallback when the loading period ends without a location.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = contentViewModel.ggsdata.getText(MessageCode.TXT_ALLOW_GPS), // 동의 메시지
                        fontSize = with(LocalDensity.current) { 22.dp.toSp() },
                        lineHeight = with(LocalDensity.current) { 22.dp.toSp() },
                        textAlign = TextAlign.Center
                    )
                    // Launches the fine-location request; after a permanent refusal, the callback
                    // opens settings instead, and the resume observer starts the request once the
                    // user returns.
                    Button(
                        onClick = {
                            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                        },
                        shape = RoundedCornerShape(12),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFFD3D3D3),
                            contentColor = Color.White
                        ),
                        content = {
                            Text(
                               contentViewModel.ggsdata.getText(MessageCode.TXT_CHANG_SETTINGS_ALLOW),
                                fontSize = 22.sp,
                                lineHeight = 22.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    )
                }
            }
        }
    }
}
