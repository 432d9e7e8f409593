/*
 * Composes the main screen's top app bar from values held as constructor fields, so invoke() can
 * be called like a composable function. The title slot is built by MainViewMainViewClosure3x1x9x1
 * from the view models, image height, click callbacks and click-count state. The actions slot gets
 * the menu button and dropdown from TopAppBarContent. The same callbacks and view model go to both
 * slots, so title and menu act on shared state.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

internal class MainViewMainViewClosure3x1x9(
    val mainViewViewModel: MainViewViewModel,
    val imageHeight: Double,
    val onClickSubInfo: () -> Unit,
    val onClickSubMe: () -> Unit,
    val onClickMap: () -> Unit,
    val mainImageViewModel: MainImageViewModel,
    val clickCountDelegate: MutableIntState,
    val subscribeMenuName: String,
    val coroutineScope: CoroutineScope,
    val onClickSettings: () -> Unit,
) {

    /**
     * TopAppBar is marked experimental in Material 3, so an opt-in is needed to call it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            {
                // The helper object is built and invoked on each composition, using the field
                // values current at that time.
                MainViewMainViewClosure3x1x9x1(
                    mainViewViewModel,
                    imageHeight,
                    onClickSubInfo,
                    onClickSubMe,
                    onClickMap,
                    mainImageViewModel,
                    clickCountDelegate
                )()
            },
            actions =
                TopAppBarContent(
                    mainViewViewModel = mainViewViewModel,
                    onClickMap = onClickMap,
                    subscribeMenuName = subscribeMenuName,
                    onClickSubMe = onClickSubMe,
                    onClickSubInfo = onClickSubInfo,
                    coroutineScope = coroutineScope,
                    onClickSettings = onClickSettings
                )
        )
    }
}
