package app.nav.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.navigation.get
import paneconfig.PaneConfig

/**
 * Shows the graph built by [builder] in one pane on a narrow window, starting at [singlePaneStartDestination],
 * or in two panes on a wide one: "main" and [pane2StartDestination]. [paneMode] 1 keeps one pane where the two
 * would be stacked, 2 where they would be side by side.
 */
@Composable
fun TwoPaneLayoutNav(
    modifier: Modifier?,
    navController: NavHostController,
    paneMode: Int,
    singlePaneStartDestination: String,
    pane2StartDestination: String,
    builder: NavGraphBuilder.() -> Unit
) {
    val configuration = LocalConfiguration.current
    val paneConfig = PaneConfig(DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp))
    val mode = paneConfig.layoutMode()
    NavHostSupport.animationsEnabled = mode < 3 || paneMode == 1 && mode == 4 || paneMode == 2 && mode == 3
    val navGraph = remember(singlePaneStartDestination, builder) {
        NavHostSupport.destinations.clear()
        navController.createGraph(singlePaneStartDestination, null, builder)
    }
    if (NavHostSupport.animationsEnabled) {
        NavHostSupport.NavHost(modifier ?: Modifier, singlePaneStartDestination, navController, navGraph)
    } else {
        NavHostSupport.TwoPaneNavHost(paneConfig, modifier ?: Modifier, pane2StartDestination)
    }
}

/**
 * Adds the destination [route], whose content runs in [PaneScope], and registers it for the two-pane host.
 */
fun NavGraphBuilder.composable(route: String, content: @Composable PaneScope.(NavBackStackEntry) -> Unit) {
    val paneContent: @Composable (NavBackStackEntry) -> Unit = { entry -> PaneScope.content(entry) }
    val destination = ComposeNavigator.Destination(provider[ComposeNavigator::class]) { entry -> paneContent(entry) }
    destination.route = route
    addDestination(destination)
    NavHostSupport.destinations[destination] = paneContent
}
