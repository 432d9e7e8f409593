/*
 * Supplies the app bar's action row: a menu button and a dropdown whose open state is the view
 * model's dropdownMenuExpanded flag. The button sets the flag to true, and the dismiss callback
 * sets it to false. DropdownMenuContent builds the items, and each item handler also clears the
 * flag. That one mutable flag is the only link between the button, the menu and its items.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

internal fun TopAppBarContent(
    mainViewViewModel: MainViewViewModel,
    onClickMap: () -> Unit,
    subscribeMenuName: String,
    onClickSubMe: () -> Unit,
    onClickSubInfo: () -> Unit,
    coroutineScope: CoroutineScope,
    onClickSettings: () -> Unit,
): @Composable RowScope.() -> Unit = {
    // Menu button opens the dropdown
    IconButton(
        { mainViewViewModel.dropdownMenuExpanded.value = true },
        content = { Icon(Icons.Filled.MoreVert, contentDescription = null) }
    )
    val expanded: Boolean = mainViewViewModel.dropdownMenuExpanded.value
    DropdownMenu(
        expanded,
        { mainViewViewModel.dropdownMenuExpanded.value = false },
        Modifier.wrapContentSize(Alignment.TopStart),
        content =
            DropdownMenuContent(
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
