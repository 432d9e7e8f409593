/*
 * Shows the subscription pane with the same redirect-to-main rule as the map pane, and keeps
 * subscriptionViewViewModel in step with mainViewViewModel. A LaunchedEffect keyed on
 * sharedData.updateSequence pushes getSubscription() into the view model on first composition and
 * again each time the sequence value changes. backNav resets the subscription flag and points
 * singlePaneDestination at "main" and pane2Destination at "map".
 */
package kr.cysalor.alarm.mainviews

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import kr.cysalor.alarm.subscription.SubscriptionView
import kr.cysalor.alarm.subscription.SubscriptionViewViewModel
import app.nav.host.NavHostSupport
import app.nav.host.PaneScope

internal class MainViewMainViewClosure3x3(
    private val mainViewViewModel: MainViewViewModel,
    private val singlePaneDestination: MutableState<String>,
    private val navController: NavHostController,
    private val subscribeMenuName: String,
    private val subscriptionViewViewModel: SubscriptionViewViewModel,
    private val pane2Destination: MutableState<String>,
) {
    @Composable
    operator fun invoke(
        scope: PaneScope,
        backStackEntry: NavBackStackEntry
    ) {
        val _updateSequence =
            mainViewViewModel.sharedData.updateSequence.collectAsState()
        // Launched before the redirect check, so the update still runs on a composition that only
        // navigates to main.
        LaunchedEffect(
            _updateSequence.value
        ) { subscriptionViewViewModel.updateSubscription(mainViewViewModel.getSubscription()) }
        if (NavHostSupport.animationsEnabled && singlePaneDestination.value == "main") {
            scope.navigateTo(navController, "main")
        } else {
            val _canISplitPane = NavHostSupport.animationsEnabled
            // The subscription is read from getSubscription on every recomposition; isSinglePane
            // again takes the animations flag rather than the orientation.
            SubscriptionView(
                isSinglePane = _canISplitPane,
                backNav = {
                    mainViewViewModel.sharedData.updateIsSubscriptionViewInitialized(false)
                    singlePaneDestination.value = "main"
                    pane2Destination.value = "map"
                },
                subscription = mainViewViewModel.getSubscription(),
                navigationTitle = subscribeMenuName,
                modifier = scope.weight(2.0f).fillMaxSize(),
                subscriptionViewViewModel = subscriptionViewViewModel
            )
        }
    }
}
