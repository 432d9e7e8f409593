package app.nav.host

import launch.LaunchScreen

/**
 * Represents a back stack entry in a two-pane layout.
 */
data class TwoPaneBackStackEntry(
    val route: String,
    val launchScreen: LaunchScreen
)
