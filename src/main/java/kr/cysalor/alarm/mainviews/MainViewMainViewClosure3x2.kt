/*
 * Shows the map pane. While animations are enabled and singlePaneDestination reads "main", it
 * navigates to main instead of drawing; otherwise it renders AirAlarmMapView at weight 2, filling
 * the pane. Its unregisterMap callback writes "main" into singlePaneDestination, which on the next
 * recomposition sends control into that redirect branch.
 */
package kr.cysalor.alarm.mainviews

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kr.cysalor.alarm.map.AirAlarmMapView
import kr.cysalor.alarm.map.AirAlarmMapViewModel
import app.nav.host.NavHostSupport
import app.nav.host.PaneScope

internal class MainViewMainViewClosure3x2(
    private val singlePaneDestination: MutableState<String>,
    private val navController: NavHostController,
    private val airAlarmMapViewModel: AirAlarmMapViewModel,
    private val mainViewViewModel: MainViewViewModel,
    private val pane2Destination: MutableState<String>
) {

    @Composable
    operator fun invoke(
        scope: PaneScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Reading the state during composition makes this composable recompose whenever any pane
        // writes a new destination.
        if (NavHostSupport.animationsEnabled && singlePaneDestination.value == "main") {
            scope.navigateTo(navController, "main")
        } else {
            // isSinglePane takes the animations flag directly, not the orientation.
            val _canISplitPane = NavHostSupport.animationsEnabled
            AirAlarmMapView(
                isSinglePane = _canISplitPane,
                unregisterMap = {
                    mainViewViewModel.sharedData.updateIsSubscriptionViewInitialized(false)
                    singlePaneDestination.value = "main"
                    pane2Destination.value = "map"
                },
                modifier = scope.weight(2.0f).fillMaxSize(),
                airAlarmMapViewModel = airAlarmMapViewModel
            )
        }
    }
}
