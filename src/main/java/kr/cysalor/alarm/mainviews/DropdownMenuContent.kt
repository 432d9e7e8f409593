/*
 * Builds the five entries of the app bar's overflow menu as a composable column lambda, in this
 * order: map, subscribe, subscription info, data refresh and settings, each with a trailing icon.
 * Every click goes to a private handler that first sets the view model's dropdownMenuExpanded flag
 * to false, which closes the menu. Four handlers then run the callback supplied by the caller. The
 * refresh handler instead starts view-model work in the given coroutine scope.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.cysalor.alarm.R
import kr.cysalor.alarm.data.MessageCode

/**
 * Returns the lambda rather than being a composable itself, so TopAppBarContent can pass it
 * straight to DropdownMenu as its content.
 */
internal fun DropdownMenuContent(
    mainViewViewModel: MainViewViewModel,
    onClickMap: () -> Unit,
    subscribeMenuName: String,
    onClickSubMe: () -> Unit,
    onClickSubInfo: () -> Unit,
    coroutineScope: CoroutineScope,
    onClickSettings: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    val mapText: @Composable () -> Unit = { MainViewMainViewClosure3x1x9x2x3x1(mainViewViewModel)() }
    DropdownMenuItem(
        mapText,
        { mapItemClickLambda(mainViewViewModel, onClickMap) },
        trailingIcon = { Image(painterResource(R.drawable.baseline_language_24), contentDescription = null) },
    )
    DropdownMenuItem(
        { MainViewMainViewClosure3x1x9x2x3x3(subscribeMenuName)() },
        { subMeItemClickLambda(mainViewViewModel, onClickSubMe) },
        trailingIcon = { MainViewMainViewClosure3x1x9x2x3x5(mainViewViewModel)() },
    )
    DropdownMenuItem(
        { MainViewMainViewClosure3x1x9x2x3x6(mainViewViewModel)() },
        { subInfoItemClickLambda(mainViewViewModel, onClickSubInfo) },
        trailingIcon = { Image(painterResource(R.drawable.baseline_info_outline_24), contentDescription = null) },
    )
    DropdownMenuItem(
        {
            // The refresh label is read from ggsdata by message code inside the composable lambda,
            // so each recomposition looks it up again.
            val buffer = mainViewViewModel.ggsdata.getText(MessageCode.TXT_UPDATE_DATA)
            // Font size taken from the current typography
            Text(
                buffer,
                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
            )
        },
        { refreshItemClickLambda(mainViewViewModel, coroutineScope) },
        trailingIcon = { Image(painterResource(R.drawable.baseline_refresh_24), contentDescription = null) },
    )
    DropdownMenuItem(
        { MainViewMainViewClosure3x1x9x2x3x10(mainViewViewModel)() },
        { settingsItemClickLambda(mainViewViewModel, onClickSettings) },
        trailingIcon = { Image(painterResource(R.drawable.baseline_settings_24), contentDescription = null) },
    )
}

/**
 * The flag is cleared before the callback runs, so the menu closes whatever the callback then
 * does; the other item handlers keep the same order.
 */
private fun mapItemClickLambda(
    mainViewViewModel: MainViewViewModel,
    onClickMap: () -> Unit,
) {
    mainViewViewModel.dropdownMenuExpanded.value = false
    onClickMap()
}

private fun subMeItemClickLambda(
    mainViewViewModel: MainViewViewModel,
    onClickSubMe: () -> Unit,
) {
    mainViewViewModel.dropdownMenuExpanded.value = false
    onClickSubMe()
}

private fun subInfoItemClickLambda(
    mainViewViewModel: MainViewViewModel,
    onClickSubInfo: () -> Unit,
) {
    mainViewViewModel.dropdownMenuExpanded.value = false
    onClickSubInfo()
}

/**
 * Closes the menu, then chooses between the two loading paths by the current devID, without
 * waiting for either one.
 */
private fun refreshItemClickLambda(
    mainViewViewModel: MainViewViewModel,
    coroutineScope: CoroutineScope,
) {
    mainViewViewModel.dropdownMenuExpanded.value = false

    // No device chosen yet: look up the nearest one, otherwise reload its data
    if (mainViewViewModel.devID.value == 0UL) {
        // Both branches are launched rather than called, so the click handler returns at once, and
        // the work ends if the caller's scope is cancelled.
        coroutineScope.launch {
            mainViewViewModel.findNearestDevice()
        }
    } else {
        coroutineScope.launch {
            // The device id is read at click time and passed in, so a later change to devID does
            // not alter this request.
            mainViewViewModel.retrieveRecentDataTrial(mainViewViewModel.devID.value)
        }
    }
}

private fun settingsItemClickLambda(
    mainViewViewModel: MainViewViewModel,
    onClickSettings: () -> Unit,
) {
    mainViewViewModel.dropdownMenuExpanded.value = false
    onClickSettings()
}
