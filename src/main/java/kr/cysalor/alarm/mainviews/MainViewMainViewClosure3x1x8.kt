/*
 * Navigates the pane's nav controller to the route named in pane2Destination, but only while
 * NavHostSupport.animationsEnabled is false.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

// Navigates to the route held by pane2Destination
internal class MainViewMainViewClosure3x1x8(
    private val composableScope: app.nav.host.PaneScope,
    private val pane2Destination: State<String>,
    private val navController: androidx.navigation.NavHostController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!app.nav.host.NavHostSupport.animationsEnabled) {

            // The State is read when the coroutine runs, so the route is the one current at that
            // moment; any value other than the four known routes does nothing.
            when (pane2Destination.value) {
                "subInfo" -> composableScope.navigateTo(navController, "subInfo")
                "map" -> composableScope.navigateTo(navController, "map")
                "subMe" -> composableScope.navigateTo(navController, "subMe")
                "settings" -> composableScope.navigateTo(navController, "settings")
                else -> {
                }
            }

        }

    }
}
