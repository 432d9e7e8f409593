/*
 * Hosts Compose navigation in one pane or in two side-by-side panes, sharing state through a
 * process-wide singleton. Each host adds its start routes to backStack on first composition. It
 * also installs callbacks into the public function fields, so callers of slideIn, slideOut,
 * popEnter, sizeTransform or popExit read or change the routes held in that host's Compose state.
 * The two-pane host matches each route against the registered destinations, builds its content
 * with a back stack entry, and measures both panes with sizes from PaneConfig, trimmed by system
 * bar insets on API 30 and later. Destinations must be registered before any pane route is
 * resolved.
 */
package app.nav.host

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.core.net.toUri
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import paneconfig.PaneConfig
import panelayout.TwoPaneMeasurePolicy

object NavHostSupport {
    @JvmField
    var animationsEnabled = true

    @JvmField
    var slideIn: (String, Boolean) -> Unit = { _, _ -> }

    @JvmField
    var slideOut: (String, Boolean) -> Unit = { _, _ -> }

    @JvmField
    var sizeTransform: (String, Boolean, Boolean) -> Unit = { _, _, _ -> }

    @JvmField
    var popExit: (String) -> Unit = {}

    @JvmField
    var popEnter: () -> String = { "" }

    // Start route of each pane; the single-pane host leaves the second slot empty
    @JvmField
    val backStack = ArrayList<String?>()

    @JvmField
    val destinations = LinkedHashMap<ComposeNavigator.Destination, @Composable (NavBackStackEntry) -> Unit>()

    @Composable
    fun NavHost(
        modifier: Modifier,
        startDestination: String,
        navController: NavHostController,
        navGraph: NavGraph,
    ) {
        // Plain remember, so the route resets to startDestination if the host leaves composition.
        val destination = remember { mutableStateOf(startDestination) }
        val previousIndex = remember(destination) { { backStack.indexOf(destination.value) } }
        // The callbacks are reassigned on every composition, so the host composed last owns them.
        sizeTransform = remember(destination) { { route, _, _ -> destination.value = route } }
        popExit = remember(destination) { { route -> destination.value = route } }
        // Seeds only an empty list, so the first host to compose fixes the stored start routes.
        if (backStack.isEmpty()) backStack.addAll(arrayOf(startDestination, null))

        // Back presses go straight to the controller; the route state above is not touched.
        BackHandler { navController.popBackStack() }
        androidx.navigation.compose.NavHost(navController, navGraph, modifier)
    }

    @Composable
    fun TwoPaneNavHost(factory: PaneConfig, modifier: Modifier, pane2StartDestination: String) {
        // Saveable, so both routes survive activity recreation; the primary pane always starts at
        // "main".
        val primaryStart = rememberSaveable { mutableStateOf("main") }
        val secondaryStart = rememberSaveable { mutableStateOf(pane2StartDestination) }
        val primaryIndex = remember(primaryStart) { { backStack.indexOf(primaryStart.value) } }
        popEnter = remember(secondaryStart) { { secondaryStart.value } }
        slideIn = remember(primaryStart) { { route, _ -> primaryStart.value = route } }
        slideOut = remember(secondaryStart) { { route, _ -> secondaryStart.value = route } }
        if (backStack.isEmpty()) backStack.addAll(arrayOf("main", pane2StartDestination))

        val context = LocalContext.current
        // Each call throws IllegalArgumentException if the route matches no registered
        // destination.
        val primaryPane = paneContent(context, primaryStart.value)
        val secondaryPane = paneContent(context, secondaryStart.value)
        val mode = factory.layoutMode()

        val density = LocalDensity.current
        var primarySize = with(density) {
            factory.paneSizes(PaneConfig.isLandscape(), LocalLayoutDirection.current).first.toSize()
        }
        var secondarySize = with(density) {
            factory.paneSizes(PaneConfig.isLandscape(), LocalLayoutDirection.current).second.toSize()
        }
        // currentWindowMetrics needs API 30, so older devices use the factory sizes unchanged.
        if (Build.VERSION.SDK_INT >= 30) {
            // the activity's own window metrics: under Robolectric an activity has no display for createWindowContext
            val windowContext = LocalContext.current
            val metrics = windowContext.getSystemService(WindowManager::class.java)!!.currentWindowMetrics
            val windowInsets = metrics.windowInsets
            // Ignoring visibility keeps bar sizes even while the bars are hidden, so pane sizes
            // stay the same when bars show or hide.
            val statusBars = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars())
            val navigationBars = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars())
            // Take the system bars away from the pane they overlap
            if (factory.layoutMode() == 3) {
                // Only one pane loses width. With a 48 px bar on the left, a 1000 px primary
                // becomes 952 px; otherwise the right bar's width comes off the secondary.
                if (navigationBars.left > 0) {
                    primarySize = Size(primarySize.width - navigationBars.left, primarySize.height)
                    secondarySize = Size(secondarySize.width, secondarySize.height)
                } else {
                    primarySize = Size(primarySize.width, primarySize.height)
                    secondarySize = Size(secondarySize.width - navigationBars.right, secondarySize.height)
                }
            } else if (factory.layoutMode() == 4) {
                // For example, a 1200 px primary with a 60 px status bar becomes 1140 px.
                primarySize = Size(primarySize.width, primarySize.height - statusBars.top)
                secondarySize = Size(secondarySize.width, secondarySize.height - navigationBars.bottom)
            }
        }
        // Index 0 is the primary pane and 1 the secondary, matching the order in which the
        // children are emitted to Layout.
        val sizes = arrayOf(primarySize, secondarySize)

        val measurePolicy = TwoPaneMeasurePolicy(Constraints(0, 0, 0, 0), factory.isSeparating, sizes, mode)
        Layout(
            content = {
                primaryPane(PaneScope)
                secondaryPane(PaneScope)
            },
            modifier = modifier,
            measurePolicy = measurePolicy,
        )
    }

    /**
     * Builds a back stack entry from the matched destination and its arguments, with defaults
     * filled in, and wraps the registered content around it; the PaneScope receiver is not passed
     * on.
     */
    fun paneContent(context: Context, route: String): @Composable PaneScope.() -> Unit {
        val match = toMatcher(route)
        val destination = match.destination
        // Throws NullPointerException if the matched destination has no registered content.
        val content = destinations[destination]!!
        val arguments = destination.addInDefaultArgs(match.matchingArgs)
        // A match without arguments still gets an empty Bundle.
        val entry = NavBackStackEntry.create(context, destination, arguments ?: Bundle())
        return { content(entry) }
    }

    fun toMatcher(route: String): NavDestination.DeepLinkMatch {
        val request = NavDeepLinkRequest(NavDestination.createRoute(route).toUri(), null, null)
        var match: NavDestination.DeepLinkMatch? = null
        // The predicate stores each match as a side effect, so match holds the first destination
        // that succeeded.
        destinations.keys.firstOrNull { destination ->
            match = destination.matchRoute(route)
            match != null
        } ?: throw IllegalArgumentException(
            "Invalid route $route, not present in list of destinations ${destinations.keys}"
        )
        // Non-null here, because firstOrNull returns a key only after storing a match.
        val result = match!!
        val arguments = result.matchingArgs
        if (arguments != null) {
            // Arguments the route did not fill in are left as "{name}"; drop them
            for (key in arguments.keySet().toList()) {
                if (arguments.getString(key) == "{$key}") {
                    arguments.remove(key)
                }
            }
        }
        return result
    }
}
