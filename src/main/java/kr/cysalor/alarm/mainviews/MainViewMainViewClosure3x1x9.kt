package kr.cysalor.alarm.mainviews

import H.B_2
import K.d0_2
import K.n_2
import K.r_2
import S.d_2
import kotlinx.coroutines.CoroutineScope

internal class MainViewMainViewClosure3x1x9(
    val mainViewViewModel: MainViewViewModel,
    val imageHeight: Double,
    val onClickSubInfo: () -> Unit,
    val onClickSubMe: () -> Unit,
    val onClickMap: () -> Unit,
    val mainImageViewModel: MainImageViewModel,
    val clickCountDelegate: d0_2,
    val subscribeMenuName: String,
    val coroutineScope: CoroutineScope,
    val onClickSettings: () -> Unit,
) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, changed: Int) {
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as r_2
            if (composerImpl.y()) {
                composerImpl.M()
                return
            }
        }
        B_2.a(
            d_2.c(
                292566286,
                composer,
                MainViewMainViewClosure3x1x9x1(
                    mainViewViewModel,
                    imageHeight,
                    onClickSubInfo,
                    onClickSubMe,
                    onClickMap,
                    mainImageViewModel,
                    clickCountDelegate
                )
            ),
            null,
            null,
            d_2.c(
                2081081785,
                composer,
                TopAppBarContent(
                    mainViewViewModel = mainViewViewModel,
                    onClickMap = onClickMap,
                    subscribeMenuName = subscribeMenuName,
                    onClickSubMe = onClickSubMe,
                    onClickSubInfo = onClickSubInfo,
                    coroutineScope = coroutineScope,
                    onClickSettings = onClickSettings
                )
            ),
            0.0f,
            null,
            null,
            composer,
            3078,
            246
        )
    }
}
