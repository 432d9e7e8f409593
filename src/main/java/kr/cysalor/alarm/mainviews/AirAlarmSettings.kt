/*
 * Builds a Compose settings screen for one subscription. AirAlarmSettings sets per-event checkbox
 * states in the view model, from the subscription's bit mask or from a default list. It also
 * handles the back gesture and lays out a Scaffold whose title, navigation icon and body come from
 * closure helpers. SegmentedPicker draws a row of equal-width buttons and keeps a local selection
 * in step with the caller's value. The string SettingRow wraps its title in Text and hands off to
 * the composable SettingRow, which lays out icon, title and options.
 */
package kr.cysalor.alarm.mainviews

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import kr.cysalor.alarm.data.EventCategories
import kr.cysalor.alarm.data.gDefaultEvents
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.SubscriptionData

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AirAlarmSettings(
    isSinglePane: Boolean,
    backNav: () -> Unit,
    initialSubscription: SubscriptionData,
    modifier: Modifier,
    airAlarmSettingsViewModel: AirAlarmSettingsViewModel = viewModel()
) {
    // The remember has no key, so the state keeps the first initialSubscription it was given and
    // ignores later arguments.
    val subscription = remember { mutableStateOf(initialSubscription)}
    // There are ten defaults, used by position when the subscription is not active: events 0 and 1
    // start unchecked and the rest checked.
    val bDefaultEventStates = listOf(false, false, true, true, true, true, true, true, true, true)

    val context = LocalContext.current

    val activity = context as? Activity

    // Initialize state for event checkboxes based on subscription (or use defaults)
    LaunchedEffect(subscription.value.devid) {
        // Trims events to the length of the view model's state list so that newBolList[index]
        // below stays in range. For example, 12 events and 10 states drop the last 2. This assigns
        // the events property on the held object and does not replace the state value.
        if (subscription.value.events.size > airAlarmSettingsViewModel.bEventStates.value.size) {
            val missingCount = subscription.value.events.size - airAlarmSettingsViewModel.bEventStates.value.size
            subscription.value.events = subscription.value.events.dropLast(missingCount)
        }
        // Each pass copies the current list, changes one entry and writes it back. Every event
        // therefore publishes a new list, and later passes build on the earlier ones.
        subscription.value.events.forEachIndexed { index, eventInfo ->
            // Check if checkbox should be checked based on the subscription events bitmask
            val newBolList = airAlarmSettingsViewModel.bEventStates.value.toMutableList()
            // For an active subscription, event i is checked when bit i of subscribedEventBits is
            // set. For example, with 63 (binary 111111), events 0 to 5 are checked and 6 onward
            // are not.
            newBolList[index] = if (airAlarmSettingsViewModel.isSubscribe(subscription.value)) {
                eventInfo.let {
                    // Check if the bit for this event is set in the bitmask
                    (subscription.value.subscribedEventBits and (1 shl index)) != 0
                }
                    }
            else {
                bDefaultEventStates[index]
            }
            airAlarmSettingsViewModel.bEventStates.value = newBolList
        }
    }

    // In single-pane layout, back goes to backNav. Otherwise, when the context is an Activity, the
    // whole task moves to the background and is not finished. If neither holds, the back event is
    // consumed with no action.
    BackHandler {
        if (isSinglePane) {
            backNav()
        } else if (activity != null) {
            // Standalone activity logic
            activity.moveTaskToBack(true)
        }
    }

    // Each closure object is built and invoked right away. The content lambda forwards the
    // Scaffold's inner padding so the body clears the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { AirAlarmSettingsAirAlarmSettingsClosure3x1(airAlarmSettingsViewModel)() },
                navigationIcon = { AirAlarmSettingsAirAlarmSettingsClosure3x2(isSinglePane, backNav)() }
            )
        },
        content = { AirAlarmSettingsAirAlarmSettingsClosure4(airAlarmSettingsViewModel, 200.dp, subscription)(it) }
    )
}

/**
 * Renders the screen with a hand-built subscription and a view model created directly rather than
 * through viewModel().
 */
@Composable
fun PreviewAirAlarmSettings() {
    val context = LocalContext.current
    val sdata = GGSdata(context)
    val data =
            SubscriptionData(
                0uL, 14L,
                "Yuseong", "Yuseong-gu Daejeon",
                null,
                "유성구청", "대전 유성구",
                null,
                36.35, 127.36,
                gDefaultEvents,
                EventCategories.korea,
                63,
                145
            )
    // Neither this model nor sdata is remembered, so each recomposition constructs new ones.
    var model = AirAlarmSettingsViewModel(sdata, context)
    return AirAlarmSettings(
        true,
        backNav = {},
        data,
        modifier = Modifier,
        airAlarmSettingsViewModel = model
    )
}

/**
 * Selection compares the third element of each triple against selectedOption, and onOptionSelected
 * receives that same third element. The first element is never read.
 */
@Composable
fun SegmentedPicker (
    options : List<Triple<String, String, String>>,     // value, UI text, key
    selectedOption: String,      // Current selected item
    onOptionSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    isSubscript: Boolean = false,
    selectedContainerColor: Color = Color(0xFF006400), // Dark green
    unselectedContainerColor: Color = Color(0xFFD3D3D3), // Light grey
    selectedTextColor: Color = Color.White,
    unselectedTextColor: Color = Color.Black
) {
    // Initialize local state with the incoming selectedOption.
    var currentSelection by remember { mutableStateOf(selectedOption) }

    // Synchronize local state when external prop changes (e.g., when subscription data updates)
    LaunchedEffect(selectedOption) {
        // The local copy gives an immediate visual response on click. This effect overwrites it
        // whenever the caller passes a different value.
        if (selectedOption != currentSelection) {
            currentSelection = selectedOption
        }
    }

        Row(
            modifier = modifier
        ) {
            // Each button gets weight 1f, so all segments share the row width equally.
            options.forEach { (_, optionString, name) ->
                val selected = name == currentSelection
                // The selected button is disabled, so its look comes from the disabled colors,
                // which are set to match the selected ones. The text color is passed to the text
                // directly, so it overrides the button's contentColor.
                val textColor = if (selected) selectedTextColor else unselectedTextColor

                // Use Option Text
                val displayText = optionString

                // Use a Button for each segment
                Button(
                    onClick = {
                            // Update local state immediately for visual response
                            currentSelection = name
                            // Call external handler
                            onOptionSelected(name)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    enabled = !selected, // Disable button if already selected
                    shape = RoundedCornerShape(12),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (selected) selectedContainerColor else unselectedContainerColor,
                        contentColor = unselectedTextColor,
                        disabledContainerColor = selectedContainerColor,
                        disabledContentColor = selectedTextColor
                    ),
                    contentPadding = PaddingValues(1.dp)
                ) {
                    if (isSubscript) {
                        AirText(
                            displayText,
                            -14f,
                            color = textColor,
                            horizontalArrangement = Arrangement.Center
                        )
                    }
                    else {
                        Text(
                            text = displayText,
                            modifier = Modifier.wrapContentSize(),
                            color = textColor,
                            fontSize = 14.sp,
                            maxLines = 1
                        )
                    }
                }

            }
    }

}


/**
 * Wraps the plain string in Text at the theme's bodyMedium size and hands off to the
 * composable-title overload.
 */
@Composable
fun SettingRow(
    title: String,
    iconResId: Int,
    modifier: Modifier = Modifier,
    optionsContent: @Composable () -> Unit
) {
    SettingRow(
        {
            Text(title, fontSize = MaterialTheme.typography.bodyMedium.fontSize)
        },
        iconResId,
        modifier,
        optionsContent
    )
}

@Composable
fun SettingRow(
    title: @Composable () -> Unit,
    iconResId: Int,
    modifier: Modifier = Modifier,
    optionsContent: @Composable () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
    ) {
        // Weight 1f makes the icon and title take all the width left over, which pushes
        // optionsContent to the end of the row.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1f)
        ) {
            // The icon has no content description, so accessibility services skip it and rely on
            // the title.
            Image(painter = painterResource(iconResId), contentDescription = null)
            Spacer(modifier = Modifier.size(8.dp))
            title()
        }
        // Keeps at least 8dp between the title and the options, even when the title fills its
        // space.
        Spacer(modifier = Modifier.size(8.dp))
        optionsContent()
    }
}
