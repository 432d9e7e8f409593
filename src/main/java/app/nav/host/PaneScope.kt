package app.nav.host

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController

/**
 * Receiver of every destination's content in [TwoPaneLayoutNav].
 */
object PaneScope {
    // The pane's share of the window in two-pane mode
    fun weight(weight: Float): Modifier = Modifier.then(object : ParentDataModifier {
        override fun Density.modifyParentData(parentData: Any?) = weight
    })

    // Shows the route in pane 2 in two-pane mode, otherwise navigates the single pane to it
    fun navigateTo(navController: NavHostController, route: String) {
        if (!NavHostSupport.animationsEnabled) {
            NavHostSupport.slideOut(route, false)
        } else if (navController.currentDestination?.route != route) {
            navController.navigate(route)
        }
    }
}
