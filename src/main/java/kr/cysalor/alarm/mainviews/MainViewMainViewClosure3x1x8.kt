package kr.cysalor.alarm.mainviews

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

// Navigates to the route held by pane2Destination
internal class MainViewMainViewClosure3x1x8(
    private val composableScope: Z3.d_2,
    private val pane2Destination: State<String>,
    private val navController: X1.B_2
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!b4.h.a_3) {

            when (pane2Destination.value) {
                "subInfo" -> m5.C_2.F(composableScope, navController, "subInfo")
                "map" -> m5.C_2.F(composableScope, navController, "map")
                "subMe" -> m5.C_2.F(composableScope, navController, "subMe")
                "settings" -> m5.C_2.F(composableScope, navController, "settings")
                else -> {
                }
            }

        }

    }
}
