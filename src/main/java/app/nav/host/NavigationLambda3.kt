/*
 * Five three-argument behaviours share this one Function3, chosen by the kind fixed at
 * construction, with captured cast to whatever type the chosen branch needs. Kind 0 passes the
 * entry and composer to captured, kind 1 navigates and records the route, and kind 2 measures and
 * lays out a child. Kinds 3, 4 and above run inside a composer group, and kinds 4 and above cache
 * an element across recompositions. Every argument is cast without a check, so wrong types throw
 * ClassCastException.
 */
package app.nav.host

import H.A0_2
import S.c_2
import X.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import kotlin.jvm.internal.Lambda
import q.v_2
import r.A_2
import r.c0_2
import v.B_2
import v.J_2
import v.f0_2

/**
 * Three-argument lambdas used by the navigation host, selected by [kind].
 */
class NavigationLambda3(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Renders the pane content for a back stack entry
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                (captured as c_2).invoke(PaneContentScope, entry, composer, 70)
                return Unit
            }
            1 -> {
                // Navigates to the route unless it is already the current destination
                val navController = p1 as NavController
                val route = p2 as String
                val builder = p3 as (NavOptionsBuilder.() -> Unit)
                // A controller with no current destination yields null, which never equals a
                // String route, so it navigates. For example, with current route "main", route
                // "main" does nothing, while route "settings" navigates and stores "settings".
                if (navController.currentDestination?.route != route) {
                    // The state is written only after navigate is called, so it holds the route
                    // just requested.
                    navController.navigate(route, navOptions(builder))
                    (captured as MutableState<String>).value = route
                }
                return Unit
            }
            2 -> {
                // Measures the child and lays it out at its own size
                val measureScope = p1 as MeasureScope
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                // The layout takes exactly the placeable's width and height, so a child measured
                // at 100 by 40 gives a 100 by 40 layout. The empty map declares no alignment
                // lines.
                return measureScope.layout(
                    placeable.width,
                    placeable.height,
                    emptyMap(),
                    A0_2(17, placeable, captured as v_2)
                )
            }
            3 -> {
                p1 as c0_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The group under this fixed key is empty, and the captured value is returned as
                // it is, whatever the first argument holds beyond passing its cast.
                composer.startReplaceableGroup(438406499)
                composer.endReplaceableGroup()
                return captured as A_2
            }
            4 -> {
                // Remembers a modifier element keyed on the captured callback
                p1 as p_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceableGroup(-1608161351)
                val callback = captured as Function1<*, *>
                val changed = composer.changed(callback)
                var remembered = composer.rememberedValue()
                // rememberedValue gives Composer.Empty on the first composition. After that, a new
                // element is built only when changed reports a different callback, so
                // recompositions with the same callback reuse one instance.
                if (changed || remembered === Composer.Empty) {
                    remembered = B_2(callback)
                    composer.updateRememberedValue(remembered)
                }
                val element = remembered as B_2
                // The group must be closed before returning so that starts and ends stay balanced
                // in the composer.
                composer.endReplaceableGroup()
                return element
            }
            else -> {
                // Remembers a modifier element keyed on the captured state
                p1 as p_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceableGroup(-1415685722)
                val source = captured as f0_2
                val changed = composer.changed(source)
                var remembered = composer.rememberedValue()
                // The caching rule is the same as in kind 4, but keyed on the captured source.
                // This branch handles every kind above 4.
                if (changed || remembered === Composer.Empty) {
                    remembered = J_2(source)
                    composer.updateRememberedValue(remembered)
                }
                val element = remembered as J_2
                composer.endReplaceableGroup()
                return element
            }
        }
    }
}
