package kr.cysalor.alarm.mainviews

import H.s_2
import H.x0_2
import K.n_2
import K.r_2
import S.d_2
import X.b_2
import X.m_2
import androidx.compose.foundation.layout.c_2
import kotlinx.coroutines.CoroutineScope
import v.Y_2

internal fun TopAppBarContent(
    mainViewViewModel: MainViewViewModel,
    onClickMap: () -> Unit,
    subscribeMenuName: String,
    onClickSubMe: () -> Unit,
    onClickSubInfo: () -> Unit,
    coroutineScope: CoroutineScope,
    onClickSettings: () -> Unit,
): (Y_2, n_2, Int) -> Unit = actions@{ _: Y_2, composer: n_2, changed: Int ->
    if ((changed and 0x51) == 16) {
        val composerImpl = composer as r_2
        if (composerImpl.y()) {
            composerImpl.M()
            return@actions
        }
    }
    // Menu button opens the dropdown
    x0_2.d(
        { mainViewViewModel.dropdownMenuExpanded.value = true },
        null,
        false,
        null,
        null,
        `ComposableSingletons$MainViewKt`.INSTANCE.`getLambda_1$app_release`(),
        composer,
        196608,
        30
    )
    val expanded: Boolean = mainViewViewModel.dropdownMenuExpanded.value
    s_2.a(
        expanded,
        { mainViewViewModel.dropdownMenuExpanded.value = false },
        c_2.j(m_2.a, b_2.a, 2),
        0L,
        null,
        null,
        null,
        0L,
        0.0f,
        0.0f,
        d_2.c(
            991879796,
            composer,
            DropdownMenuContent(
                mainViewViewModel = mainViewViewModel,
                onClickMap = onClickMap,
                subscribeMenuName = subscribeMenuName,
                onClickSubMe = onClickSubMe,
                onClickSubInfo = onClickSubInfo,
                coroutineScope = coroutineScope,
                onClickSettings = onClickSettings
            )
        ),
        composer,
        384,
        48,
        2040
    )
}
