/*
 * Draws the main pane inside a PaneScope. It reads the screen configuration to pick the pane
 * weight and collects shared timers and device ids from mainViewViewModel. A set of effects is
 * keyed to those values, so each one restarts when its key changes. Four navigation callbacks
 * share one pattern: each writes the same route into both singlePaneDestination and
 * pane2Destination, and calls composAble.navigateTo only when NavHostSupport.animationsEnabled is
 * false. The map and subscription panes share those two MutableState objects and redirect to main
 * when singlePaneDestination reads "main". The callbacks and state go to the top bar and content
 * closures of a Scaffold.
 */
package kr.cysalor.alarm.mainviews

import androidx.navigation.NavHostController
import android.app.Activity
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import kr.cysalor.alarm.data.RecentSensorData
import kr.cysalor.alarm.emoview.EmoViewViewModel
import androidx.lifecycle.compose.currentStateAsState
import app.nav.host.NavHostSupport
import app.nav.host.PaneScope

internal class MainViewMainViewClosure3x1(
    private val mainViewViewModel: MainViewViewModel,
    private val pane2Destination: MutableState<String>,
    private val navController: NavHostController,
    private val singlePaneDestination: MutableState<String>,
    private val mainImageViewModel: MainImageViewModel,
    private val subscribeMenuName: String,
    private val emoViewViewModel: EmoViewViewModel,
    private val aqiViewViewModel: AQIViewViewModel,
    private val graphAndTitleViewViewModel: GraphAndTitleViewViewModel
) {

    @Composable
    operator fun invoke(
        composAble: PaneScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Lifecycle state exposed as Compose State; each change in its value relaunches the effect
        // keyed on it below.
        val _connectivity = LocalLifecycleOwner.current.lifecycle.currentStateAsState()
        val _coroutineScope = rememberCoroutineScope()
        val _configuration = LocalConfiguration.current
        val _canISplitPane = _configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Width over height in dp, computed with Float division; for example 900 by 400 gives
        // 2.25, while any portrait screen gives less than 1.
        val _windowSIze = _configuration.screenWidthDp.toFloat() / _configuration.screenHeightDp
        // First sensor entry, or null when items is empty; a non-null first item that is not a
        // RecentSensorDataCore makes the cast throw.
        val _topADisplayData = mainViewViewModel.recentSensorData.value.items.getOrNull(
            0,
        ) as RecentSensorData.RecentSensorDataCore?
        val _mapDevId = mainViewViewModel.sharedData.mapDevID.collectAsState()
        val _generalTimer = mainViewViewModel.sharedData.generalTimer.collectAsState()
        // Counter that survives configuration changes such as rotation, starting at 0 and handed
        // to the top bar closure.
        val _testCount = rememberSaveable { mutableIntStateOf(0) }
        val _context = LocalContext.current
        val activity = _context as? Activity
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Back presses are always intercepted here; the task moves to the background only when
        // animations are enabled and the context is an Activity, and otherwise the press does
        // nothing.
        BackHandler {
            if (NavHostSupport.animationsEnabled && activity != null) {
                activity.moveTaskToBack(true)
            }
        }
        // Keyed on Unit, so this is set up once per entry into composition; the closure object is
        // the DisposableEffectResult, so its dispose runs when this pane leaves composition.
        DisposableEffect(Unit) {
            MainViewMainViewInvokeLambdaInlinedOnDisposeClosure3x1x7x1(mainViewViewModel)
        }
        val _devID = mainViewViewModel.devID.value
        val _devID2 = mainViewViewModel.ggsdata.subscriptionData.devid
        // Cancelled and relaunched whenever either device id changes between recompositions.
        LaunchedEffect(_devID, _devID2, MainViewMainViewClosure3x1x3(mainViewViewModel))
        LaunchedEffect(lifecycle, MainViewMainViewClosure3x1x4(lifecycle, mainViewViewModel))
        LaunchedEffect(
            _connectivity.value,
            MainViewMainViewClosure3x1x5(_connectivity, mainViewViewModel, _mapDevId)
        )
        LaunchedEffect(_mapDevId.value, MainViewMainViewClosure3x1x6(mainViewViewModel, _mapDevId))
        LaunchedEffect(_generalTimer.value, MainViewMainViewClosure3x1x7(mainViewViewModel))
        // Rotation flips _canISplitPane, so this effect restarts on every orientation change.
        LaunchedEffect(
            _canISplitPane,
            MainViewMainViewClosure3x1x8(composAble, pane2Destination, navController)
        )
        // The subscription-view flag is kept when NavHostSupport.popEnter already returns this
        // route, and cleared otherwise.
        val onSubInfo = {
            if (NavHostSupport.popEnter.invoke() != "subInfo") {
                mainViewViewModel.sharedData.updateIsSubscriptionViewInitialized(false)
            }
            singlePaneDestination.value = "subInfo"
            pane2Destination.value = "subInfo"
            if (!NavHostSupport.animationsEnabled) {
                composAble.navigateTo(navController, "subInfo")
            }
        }
        val onSubMe = {
            if (NavHostSupport.popEnter.invoke() != "subMe") {
                mainViewViewModel.sharedData.updateIsSubscriptionViewInitialized(false)
            }
            singlePaneDestination.value = "subMe"
            pane2Destination.value = "subMe"
            if (!NavHostSupport.animationsEnabled) {
                composAble.navigateTo(navController, "subMe")
            }
        }
        // Unlike the two subscription callbacks, this one and onSettings clear the flag
        // unconditionally.
        val onMap = {
            mainViewViewModel.sharedData.updateIsSubscriptionViewInitialized(false)
            singlePaneDestination.value = "map"
            pane2Destination.value = "map"
            if (!NavHostSupport.animationsEnabled) {
                composAble.navigateTo(navController, "map")
            }
        }
        val onSettings = {
            mainViewViewModel.sharedData.updateIsSubscriptionViewInitialized(false)
            singlePaneDestination.value = "settings"
            pane2Destination.value = "settings"
            if (!NavHostSupport.animationsEnabled) {
                composAble.navigateTo(navController, "settings")
            }
        }

        // Wide landscape screens give this pane half the weight it gets otherwise.
        val _sig =
            if (_canISplitPane && _windowSIze >= 1.5f) 1.0f else 2.0f
        // For example, a 900 by 400 dp landscape screen gives a ratio of 2.25 and so a weight of
        // 1.0, while a portrait screen gets 2.0. The top bar receives all four callbacks, the
        // counter and the coroutine scope, while the content receives the first sensor entry and
        // onMap.
        Scaffold(
            modifier = (composAble as PaneScope).weight(_sig),
            topBar = { MainViewMainViewClosure3x1x9(
                mainViewViewModel,
                40.0,
                onSubInfo,
                onSubMe,
                onMap,
                mainImageViewModel,
                _testCount,
                subscribeMenuName,
                _coroutineScope,
                onSettings
            )() },
            content = { MainViewMainViewClosure3x1x10(
                mainViewViewModel,
                _topADisplayData,
                4F,
                onMap,
                emoViewViewModel,
                aqiViewViewModel,
                graphAndTitleViewViewModel
            )(it) }
        )
    }
}
