/*
 * Draws the subscription screen and keeps its view model in step with the given subscription. Each
 * recomposition passes the subscription to the view model. Effects then clear the back flag once,
 * recompute pmSize whenever the subscription changes, run first-time setup only while the shared
 * initialized flag is false, and derive bAllEventsOff from bEventStates. In single-pane mode, both
 * system back and the top bar arrow set bNavBack before calling backNav. The screen body goes to
 * SubscriptionViewSubscriptionViewClosure8 with the view model, saved width and screen width.
 */
package kr.cysalor.alarm.subscription

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kr.cysalor.alarm.data.EventCategories
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.SharedData
import kr.cysalor.alarm.data.SubscriptionData
import kr.cysalor.alarm.data.gDefaultEvents

/**
 * Builds GGSdata, SharedData and the view model by hand instead of through hiltViewModel, so the
 * preview can render without injection.
 */
@Preview
@Composable
fun PreviewSubscriptionView() {
    val context = LocalContext.current
    val sdata = GGSdata(context)
    val data = SharedData()
    val data1 = SubscriptionData(
        0uL,
        14,
        "Yuseong",
        "Yuseong-gu Daejeon",
        null,
        "유성구청",
        "대전 유성구",
        null,
        36.35,
        127.36,
        gDefaultEvents,
        EventCategories.korea,
        63
    )
    // isSinglePane is true here, so the preview shows the back arrow in the top bar.
    SubscriptionView(
        true,
        {},
        data1,
        "Navigation Title",
        Modifier,
        SubscriptionViewViewModel(sdata, data, context)
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionView(
    isSinglePane: Boolean,
    backNav: () -> Unit,
    subscription: SubscriptionData,
    navigationTitle: String,
    modifier: Modifier,
    subscriptionViewViewModel: SubscriptionViewViewModel = hiltViewModel(),

    ) {
    // This call sits outside any effect, so it repeats on every recomposition and the view model
    // always holds the latest argument.
    subscriptionViewViewModel.updateSubscription(subscription)
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    // Collecting the shared flag makes this composable recompose when initialization flips it,
    // which removes the block guarded below.
    val bSubscribeState by subscriptionViewViewModel.sharedData.isSubscriptionViewInitialized.collectAsState()
    // rememberSaveable keeps the width through configuration changes such as rotation.
    val widthState = rememberSaveable { mutableIntStateOf(0) }
    val context = LocalContext.current
    // as? gives null when the context is not an Activity, and then the two-pane back press does
    // nothing.
    val activity = context as? Activity

    // The Unit key means the returned dispose result runs only when this composable leaves
    // composition.
    DisposableEffect(Unit) {
        SubscriptionViewSubscriptionViewLambdaInlinedOnDisposeClosure5x1()
    }

    // init
    LaunchedEffect(Unit) {
        // Clears a flag that an earlier back navigation may have left set, once per entry into
        // composition.
        subscriptionViewViewModel.bNavBack = false
    }

    // Keyed on the subscription value, so pmSize is recomputed only when it changes; the cast
    // throws if the value is not a SubscriptionData.
    LaunchedEffect(subscriptionViewViewModel.subscription.value) {
        subscriptionViewViewModel.pmSize.value =
                subscriptionViewViewModel.getPMsizeFromEventCategory(subscriptionViewViewModel.subscription.value as SubscriptionData)
    }

    BackHandler {
        if (isSinglePane) {
            subscriptionViewViewModel.bNavBack = true
            backNav()
        } else {
            // Sends the whole task behind other apps instead of finishing the activity.
            activity?.moveTaskToBack(true)
        }
    }

    // The flag is set before initSubscriptionData runs, so later recompositions, and other screens
    // sharing the same SharedData, skip this block.
    if (!bSubscribeState) {
        LaunchedEffect(Unit) {
            subscriptionViewViewModel.sharedData.updateIsSubscriptionViewInitialized(true)
            subscriptionViewViewModel.initSubscriptionData()
        }
    }

    LaunchedEffect(subscriptionViewViewModel.bEventStates.value) {
        // For example, [false, false] gives true and [true, false] gives false; an empty list also
        // gives true.
        subscriptionViewViewModel.bAllEventsOff.value = subscriptionViewViewModel.bEventStates.value.all { !it }  // 이벤트 상태가 바뀔 때마다 업데이트
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = navigationTitle,
                        fontSize = with(LocalDensity.current) { 18.dp.toSp() }, // sp 단위로 폰트 크기 변환
                        textAlign = TextAlign.Center,
                        lineHeight = with(LocalDensity.current) { 18.dp.toSp() }
                    )
                },
                navigationIcon = {
                    if (isSinglePane) {
                        // Repeats the single-pane branch of the back handler, so both ways back
                        // set bNavBack before leaving.
                        IconButton(onClick = {
                            subscriptionViewViewModel.bNavBack = true
                            backNav()
                        }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                }
            )
        },
        content = { SubscriptionViewSubscriptionViewClosure8(subscriptionViewViewModel, widthState, screenWidthDp)(it) }
    )

}
