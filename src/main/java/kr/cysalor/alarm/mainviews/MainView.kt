/*
 * Builds the app's main screen: it gathers the screen's view models, keeps the chosen route of
 * each pane in saveable state, and registers five routes with a two-pane navigation host. Each
 * route's content receives the same view model instances and the two destination states, so either
 * pane can switch routes. A push-notification device ID read from shared data triggers a data
 * reload and a map update. After that the ID is cleared. A dialog driven by the view model's alert
 * fields is drawn over the navigation.
 */
package kr.cysalor.alarm.mainviews

import android.location.Location
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import app.nav.host.TwoPaneLayoutNav
import app.nav.host.composable
import androidx.navigation.compose.rememberNavController
import com.google.gson.reflect.TypeToken
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.RecentSensorData
import kr.cysalor.alarm.data.SharedData
import kr.cysalor.alarm.data.loadJson
import kr.cysalor.alarm.emoview.EmoViewViewModel
import kr.cysalor.alarm.map.AirAlarmMapViewModel
import kr.cysalor.alarm.subscription.SubscriptionViewViewModel

/**
 * Main screen: hosts the two-pane navigation between the main, map,
 * subscription and settings destinations and shows the alert dialog.
 */
@Composable
internal fun MainView(
    model: MainViewViewModel = viewModel()
) {
    // viewModel() returns the same instance for the same owner on every recomposition, so all
    // routes share one instance of each of these view models.
    val airAlarmMapViewModel = viewModel<AirAlarmMapViewModel>()
    val subscriptionViewViewModel = viewModel<SubscriptionViewViewModel>()
    val airAlarmSettingsViewModel = viewModel<AirAlarmSettingsViewModel>()
    val emoViewViewModel = viewModel<EmoViewViewModel>()
    val aqiViewViewModel = viewModel<AQIViewViewModel>()
    val graphAndTitleViewViewModel = viewModel<GraphAndTitleViewViewModel>()
    val mainImageViewModel = viewModel<MainImageViewModel>()

    val navController = rememberNavController()
    // variables for navController
    val singlePaneDestination = rememberSaveable { mutableStateOf("main") }
    // rememberSaveable keeps both routes across configuration changes; their values must match
    // route names registered below.
    val pane2Destination = rememberSaveable { mutableStateOf("map") }

    // Recomputed on every recomposition, so the menu label follows bSubscription as soon as it
    // changes.
    val subscribeMenuName = if (model.bSubscription.value)
        model.ggsdata.getText(MessageCode.TXT_MODIFY_ITS_SUBSCRIPTION)
    else
        model.ggsdata.getText(MessageCode.TXT_SUBSCRIBE_IT)

    // Collecting as state makes a new ID recompose this screen and restart the effect keyed on it.
    val pushNotificationDevID by
            model.sharedData.pushNotificationDevID.collectAsState()
    // The Unit key runs this only once while MainView stays in composition; the returned object's
    // dispose handler receives the model.
    DisposableEffect(Unit) {
        MainViewMainViewLambdaInlinedOnDisposeClosure4x1(model)
    }

    // Example: when the ID becomes 42, the data for 42 is loaded and the map is set to 42. The ID
    // is then reset to 0, which restarts this effect with 0, and the branch is skipped.
    LaunchedEffect(pushNotificationDevID) {
        println("LaunchedEffect(pushNotificationDevID): $pushNotificationDevID")
        // Zero means no pending notification, so only a non-zero ID is handled, and only when the
        // model's initializedNotiID check passes.
        if (pushNotificationDevID != 0UL &&
            model.initializedNotiID) {
            model.retrieveRecentDataTrial(pushNotificationDevID, false)
            // Subscription data is reloaded only if a pane is showing the subscription route.
            if (singlePaneDestination.value == "subMe" ||
                pane2Destination.value == "subMe")
                subscriptionViewViewModel.initSubscriptionData()

            model.sharedData.updateMapDevID(pushNotificationDevID)
            // Clearing the ID keeps a later recomposition from handling the same notification
            // again.
            model.sharedData.updatePushNotificationDevID(0UL)
        }
        // Called on every run of the effect, including the first run with no notification.
        model.initializedNotiID()
    }

    // The host receives both saved destinations; the lambda registers the routes it can show.
    TwoPaneLayoutNav(
        null,
        navController,
        1,
        singlePaneDestination.value,
        pane2Destination.value
    ) {
        composable(
            "main",
            content = { MainViewMainViewClosure3x1(
                model,
                pane2Destination,
                navController,
                singlePaneDestination,
                mainImageViewModel,
                subscribeMenuName,
                emoViewViewModel,
                aqiViewViewModel,
                graphAndTitleViewViewModel
            )(this, it) }
        )

        composable(
            "map",
            content = { MainViewMainViewClosure3x2(
                singlePaneDestination,
                navController,
                airAlarmMapViewModel,
                model,
                pane2Destination
            )(this, it) }
        )

        // subscription destinations
        composable(
            "subMe",
            content = { MainViewMainViewClosure3x3(
                model,
                singlePaneDestination,
                navController,
                subscribeMenuName,
                subscriptionViewViewModel,
                pane2Destination
            )(this, it) }
        )

        composable(
            "subInfo",
            content = { MainViewMainViewClosure3x4(
                singlePaneDestination,
                navController,
                model,
                subscriptionViewViewModel,
                pane2Destination
            )(this, it) }
        )

        // settings destinations
        composable(
            "settings",
            content = { MainViewMainViewClosure3x5(
                singlePaneDestination,
                navController,
                model,
                airAlarmSettingsViewModel,
                pane2Destination
            )(this, it) }
        )
    }

    // Dismissing the dialog or pressing the OK button clears showAlert, which removes the dialog
    // on the next recomposition.
    if (model.showAlert.value) {
        AlertDialog(
            onDismissRequest = {
                model.showAlert.value = false
            },
            confirmButton = { TextButton({ model.showAlert.value = false }) { Text(model.ggsdata.getText(MessageCode.TXT_OK)) } },
            title = {
                Text(
                    model.alertMessageTitle.value
                )
            },
            text = {
                Text(
                    model.alertMessage.value
                )
            })
    }
}

/**
 * The preview runs the real view model on test data instead of a live backend.
 */
@Preview(widthDp = 1280, heightDp = 800)
@Composable
internal fun PreviewMainView() {
    val ctx = LocalContext.current
    val gsdata = GGSdata(ctx)
    // Recent sensor data is loaded from a bundled JSON test file; TypeToken keeps the generic
    // target type for parsing.
    gsdata.recentSensorData = loadJson(
        ctx,
        "RecentSensorDataTest0.json",
        object: TypeToken<RecentSensorData>() {}
    )
    // A fixed user location gives the map and location-based views coordinates to use in the
    // preview.
    val shareData = SharedData().apply {
        userLocation = Location("provider").apply {
            latitude = 36.35
            longitude = 127.36
        }
    }
    MainView(
        MainViewViewModel(gsdata, shareData, ctx)
    )
}
