package app.nav.host

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

/**
 * One-argument lambdas that update [state], selected by [kind].
 */
class DeepLinkLambda1(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Navigates up and stores the route that is then on top of the back stack
                val navController = p1 as NavController
                // The state is updated whether or not navigateUp actually moved.
                navController.navigateUp()
                // The `!!` throws if the back stack is empty after navigating up, or if the top
                // destination has no route.
                state.value = navController.currentBackStackEntry?.destination?.route!!
                return Unit
            }
            else -> {
                // Stores a copy of the new configuration
                val configuration = p1 as Configuration
                // The configuration is copied so that later changes to the passed-in object do not
                // alter the stored value.
                val configurationCopy = Configuration(configuration)
                val compositionLocal = AndroidCompositionLocals_androidKt.a
                state.value = configurationCopy
                return Unit
            }
        }
    }
}
