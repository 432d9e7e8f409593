/*
 * Draws the body of a subscription screen from one shared view model: a map, a localized title and
 * address for the selected device, its event list, subscribe and unsubscribe buttons, and up to
 * three alert dialogs. Data flows one way. The view model's state values decide what is drawn, and
 * button clicks only set the flags that make a dialog appear on the next recomposition. The map
 * height comes from a width held in widthState, which the map's own container writes back. Each
 * event row reads and writes its toggle through getEventStates and setEventStates, using the
 * event's index in subscription.events.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.cysalor.alarm.data.EventCategories
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.pxToDp

/**
 * The caller supplies all three constructor values. The view model holds the displayed state. The
 * composable writes measured pixel widths into widthState and reads them back to size the map.
 * screenWidth is only compared against 800 to choose the two-column event layout.
 */
internal class SubscriptionViewSubscriptionViewClosure8(
    private val subscriptionViewViewModel: SubscriptionViewViewModel,
    private val widthState: MutableIntState,
    private val screenWidth: Float,
) {

    /**
     * The padding is applied only to the outer Column. The three dialogs are emitted after that
     * Column, so they do not depend on the padding or on the scroll position.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
        ) {
            // The divider is inset 10dp from the start and runs flush to the end edge, with 10dp
            // of space above and below it.
            HorizontalDivider(
                    modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
                    thickness = 0.2.dp,
                    color = Color.Gray
            )
            // Padding comes before fillMaxSize, so the scrollable area sits 8dp inside the parent
            // on every side. Its children are centered horizontally unless they fill the width
            // themselves.
            Column(
                    modifier = Modifier
                            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Device content is shown only for a devid above 0 other than 2. Both 0 and 2 fall
                // to the else branch, which gives 2 its own message. For example, devid 5 shows
                // the map and events, devid 2 shows the "me" message, and devid 0 shows the
                // generic no-subscription message.
                if (subscriptionViewViewModel.subscription.value.devid > 0uL && subscriptionViewViewModel.subscription.value.devid != 2uL) {
                    // 스마트폰 크기에따른 지도사이즈 조절
                    val mapH = pxToDp(widthState.intValue * 0.4f)
                    // onSizeChanged stores the box's pixel width in widthState, which recomposes
                    // this block with a new mapH. For example, a width of 1000 px gives 1000 × 0.4
                    // = 400 px, which pxToDp then converts. Only the height depends on mapH, and
                    // the width is set by fillMaxSize. So the write-back stops once the real width
                    // is stored. Until then, mapH is based on whatever value the caller gave
                    // widthState.
                    Box(
                            modifier = Modifier
                                    .onSizeChanged { size ->
                                        widthState.intValue = size.width
                                    }
                                    .fillMaxSize()
                                    .height(mapH)
                                    .clip(RectangleShape)
                    ) {
                        // The coordinates are passed as Pair(latitude, longitude), in that order.
                        // The map gets the same mapH height as its clipping box.
                        OsmMapView(
                                "",
                                Pair(subscriptionViewViewModel.subscription.value.latitude, subscriptionViewViewModel.subscription.value.longitude),
                                Modifier.height(mapH)
                        )
                    }

                    Spacer(modifier = Modifier.height(18.dp))
                    // isEnglish() selects the text: title when it returns true, and title2
                    // otherwise. The address below uses address and address2 in the same way. Both
                    // texts are cut to two lines with an ellipsis.
                    Text(
                            text = if (subscriptionViewViewModel.ggsdata.isEnglish()) subscriptionViewViewModel.subscription.value.title else subscriptionViewViewModel.subscription.value.title2,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                            text = if (subscriptionViewViewModel.ggsdata.isEnglish()) subscriptionViewViewModel.subscription.value.address else subscriptionViewViewModel.subscription.value.address2,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    )

                    // When the event list is empty, nothing in this block is drawn. That includes
                    // the heading, the buttons and the current-subscription line, so only the
                    // spacer after the block remains.
                    if (subscriptionViewViewModel.subscription.value.events.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(20.dp))
                        // The PM-size string for pmSize is joined directly to the event-info text,
                        // with no separator between them.
                        Text(
                                text = (subscriptionViewViewModel.ggsdata.getPMsizeString(subscriptionViewViewModel.pmSize.value) + subscriptionViewViewModel.ggsdata.getText(MessageCode.TXT_SUBSCRIPTION_EVENT_INFO)),
                                modifier = Modifier.fillMaxWidth(),
                                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        // One of three layouts is chosen, in this order. The bar view is used when
                        // the category is not custom and checkSubscriptionEvents accepts the
                        // subscription. Otherwise, two columns are used when screenWidth is at
                        // least 800 and there are four or more events. Otherwise, a single column
                        // is used.
                        if (subscriptionViewViewModel.subscription.value.eventCategory != EventCategories.custom &&
                                subscriptionViewViewModel.checkSubscriptionEvents(subscriptionViewViewModel.subscription.value)) {
                            // The bar view gets the converted category and pmSize. It reads and
                            // changes toggles only through the two index-based callbacks, which
                            // call the same view model methods as the row views.
                            SubscriptionEventBarView(
                                    subscriptionViewViewModel.subscription.value.eventCategory.convertAQIcategory(),
                                    subscriptionViewViewModel.pmSize.value,
                                    { idx ->
                                        subscriptionViewViewModel.getEventStates(idx)
                                    },
                                    { idx, enable ->
                                        subscriptionViewViewModel.setEventStates(idx, enable)
                                    },
                                    Modifier
                            )
                        } else if (screenWidth >= 800 && subscriptionViewViewModel.subscription.value.events.size >= 4) {
                            // 넓은 화면에서는 이벤트를 두 열로 나누어 표시
                            Row(
                                    modifier = Modifier.fillMaxWidth().padding(10.dp),
                                    horizontalArrangement = Arrangement.SpaceEvenly
                            ) {
                                // Integer division puts the extra event of an odd count in the
                                // right column. For example, 5 events give half = 2, so 2 events
                                // go on the left and 3 on the right.
                                val half = subscriptionViewViewModel.subscription.value.events.size / 2
                                Column(
                                        modifier = Modifier.weight(1f)
                                ) {
                                    subscriptionViewViewModel.subscription.value.events.take(half).forEachIndexed { idx, event ->
                                        SubscriptionEventView(
                                                subscriptionViewViewModel.ggsdata.configData,
                                                event,
                                                subscriptionViewViewModel.subscription.value.eventCategory,
                                                subscriptionViewViewModel.getEventStates(idx),
                                                { enable -> subscriptionViewViewModel.setEventStates(idx, enable) }
                                        )
                                    }
                                    // Each column ends with a divider of its own, so the
                                    // two-column layout shows two dividers side by side.
                                    HorizontalDivider()
                                }
                                Column(
                                        modifier = Modifier.weight(1f)
                                ) {
                                    // forEachIndexed starts again at 0 for the dropped list, so
                                    // adding half gives back each event's original index. With 5
                                    // events, the right column's third row has idx 2, which maps
                                    // to index 4. Without the offset, the right-hand toggles would
                                    // read and write the left-hand events' states.
                                    subscriptionViewViewModel.subscription.value.events.drop(half).forEachIndexed { idx, event ->
                                        SubscriptionEventView(
                                                subscriptionViewViewModel.ggsdata.configData,
                                                event,
                                                subscriptionViewViewModel.subscription.value.eventCategory,
                                                subscriptionViewViewModel.getEventStates(idx + half),
                                                { enable -> subscriptionViewViewModel.setEventStates(idx + half, enable) }
                                        )
                                    }
                                    HorizontalDivider()
                                }
                            }
                        } else {
                            Column(
                                    modifier = Modifier.fillMaxWidth()
                                            .padding(10.dp)
                            ) {
                                // Every event gets a row whose toggle state and setter use the
                                // event's position in subscription.events.
                                subscriptionViewViewModel.subscription.value.events.forEachIndexed { idx, event ->
                                    SubscriptionEventView(
                                            subscriptionViewViewModel.ggsdata.configData,
                                            event,
                                            subscriptionViewViewModel.subscription.value.eventCategory,
                                            subscriptionViewViewModel.getEventStates(idx),
                                            { enable -> subscriptionViewViewModel.setEventStates(idx, enable) }
                                    )
                                }
                                HorizontalDivider()
                            }
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                        Row(
                                horizontalArrangement = Arrangement.SpaceEvenly
                        ) {
                            // Subscribe is enabled only when bAllEventsOff is false and bNavBack
                            // is false. The same flag is passed into the button's content so that
                            // the label can match the enabled state.
                            val enable = !subscriptionViewViewModel.bAllEventsOff.value && !subscriptionViewViewModel.bNavBack
                            // The click does not subscribe anything. It only sets
                            // showSubscriptionAlert, which opens the confirmation dialog below.
                            // The content is built with this, the button's RowScope, as its
                            // receiver.
                            TextButton(
                                    onClick = {
                                        subscriptionViewViewModel.showSubscriptionAlert.value = true
                                    },
                                    modifier = Modifier.wrapContentWidth(),
                                    enabled = enable,
                                    colors = ButtonDefaults.buttonColors(
                                            containerColor = Color.LightGray,
                                            contentColor = Color.Blue,
                                            disabledContentColor = Color.Gray
                                    ),
                                    content = { SubscriptionViewSubscriptionViewClosure8x1x1x7x2(enable, subscriptionViewViewModel)(this) }
                            )
                            Spacer(modifier = Modifier.width(20.dp))
                            // Unsubscribe is enabled only when isSubscribe accepts the current
                            // subscription and bNavBack is false. Both buttons are therefore
                            // disabled while bNavBack is true.
                            val enable2 = subscriptionViewViewModel.isSubscribe(subscriptionViewViewModel.subscription.value) && !subscriptionViewViewModel.bNavBack
                            // As with subscribe, the click only sets showUnsubscriptionAlert, and
                            // the dialog below carries the follow-up.
                            TextButton(
                                    onClick = {
                                        subscriptionViewViewModel.showUnsubscriptionAlert.value = true
                                    },
                                    modifier = Modifier.wrapContentWidth(),
                                    enabled = enable2,
                                    colors = ButtonDefaults.buttonColors(
                                            containerColor = Color.LightGray,
                                            contentColor = Color.Red,
                                            disabledContentColor = Color.Gray
                                    ),
                                    content = { SubscriptionViewSubscriptionViewClosure8x1x1x7x4(enable2, subscriptionViewViewModel)(this) }
                            )
                        }
                        // The label is the localized current-subscription text, then ": ", then
                        // subscribedDeviceName. It can name a different device from the one on the
                        // map, since it reads ggsdata rather than the subscription.
                        val dstName =
                                subscriptionViewViewModel.ggsdata.getText(MessageCode.TXT_CURRENT_SUBSCRIPTION) + ": " +
                                        subscriptionViewViewModel.ggsdata.subscribedDeviceName
                        Text(text = dstName,
                                modifier = Modifier.fillMaxWidth().padding(10.dp),
                                textAlign = TextAlign.Center)
                    }
                    // This spacer is outside the events block, so it follows the address even when
                    // the device has no events.
                    Spacer(modifier = Modifier.height(20.dp))
                } else {
                    // Only devid 2 gets the "me" message. Every other value reaching this branch,
                    // which here means 0, gets the generic message.
                    val str = if (subscriptionViewViewModel.subscription.value.devid == 2uL)
                        subscriptionViewViewModel.ggsdata.getText(MessageCode.TXT_NO_SUBSCRIPTION_ME_MESSAGE)
                    else
                        subscriptionViewViewModel.ggsdata.getText(MessageCode.TXT_NO_SUBSCRIPTION_MESSAGE)
                    Text(text = str,
                            modifier = Modifier.fillMaxWidth().padding(10.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headlineMedium
                    )
                }
            }
        }

        // Each dialog is shown while its flag is true. Its onDismissRequest clears that flag, so
        // dismissing the dialog by tapping outside or pressing back closes it. Each slot builds
        // its helper from the view model and invokes it straight away.
        if (subscriptionViewViewModel.showSubscriptionAlert.value) {
            AlertDialog(
                    onDismissRequest = {
                        subscriptionViewViewModel.showSubscriptionAlert.value = false
                    },
                    confirmButton = { SubscriptionViewSubscriptionViewClosure8x3(subscriptionViewViewModel)() },
                    dismissButton = { SubscriptionViewSubscriptionViewClosure8x4(subscriptionViewViewModel)() },
                    title = { SubscriptionViewSubscriptionViewClosure8x5(subscriptionViewViewModel)() },
                    text = { SubscriptionViewSubscriptionViewClosure8x6(subscriptionViewViewModel)() }
            )
        }

        // This dialog is driven only by showUnsubscriptionAlert, which the unsubscribe button
        // sets. Its four slots follow the same pattern as the subscription dialog.
        if (subscriptionViewViewModel.showUnsubscriptionAlert.value) {
            AlertDialog(
                    onDismissRequest = {
                        subscriptionViewViewModel.showUnsubscriptionAlert.value = false
                    },
                    confirmButton = { SubscriptionViewSubscriptionViewClosure8x8(subscriptionViewViewModel)() },
                    dismissButton = { SubscriptionViewSubscriptionViewClosure8x9(subscriptionViewViewModel)() },
                    title = { SubscriptionViewSubscriptionViewClosure8x10(subscriptionViewViewModel)() },
                    text = { SubscriptionViewSubscriptionViewClosure8x11(subscriptionViewViewModel)() }
            )
        }

        // The showAlert dialog has a confirm slot but no dismiss button. It closes through
        // onDismissRequest or whatever the confirm content does. This file never sets showAlert to
        // true.
        if (subscriptionViewViewModel.showAlert.value) {
            AlertDialog(
                    onDismissRequest = { subscriptionViewViewModel.showAlert.value = false },
                    confirmButton = { SubscriptionViewSubscriptionViewClosure8x13(subscriptionViewViewModel)() },
                    title = { SubscriptionViewSubscriptionViewClosure8x14(subscriptionViewViewModel)() },
                    text = { SubscriptionViewSubscriptionViewClosure8x15(subscriptionViewViewModel)() }
            )
        }
    }
}
