/*
 * Shows the sensor map under a centred top bar and forwards changes in shared state to
 * AirAlarmMapViewModel: timer ticks reload the sensors, a change of the selected device or of the
 * update sequence redraws the markers, and a new user location answers a pending "my location"
 * request. Each of these effects also runs at composition, where the model's initialized flags
 * make it only mark itself ready. In two-pane mode a back press sends the task to the background.
 */
package kr.cysalor.alarm.map

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * CenterAlignedTopAppBar is experimental in Material 3, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AirAlarmMapView(
    isSinglePane: Boolean,
    unregisterMap: () -> Unit,
    modifier: Modifier = Modifier,
    airAlarmMapViewModel: AirAlarmMapViewModel = hiltViewModel()
) {
    val backNav = unregisterMap
    val sharedData = airAlarmMapViewModel.sharedData
    val coroutineScope = rememberCoroutineScope()
    // as? yields null when the context is not an Activity, and then the two-pane back press does
    // nothing.
    val activity = LocalContext.current as? Activity
    val timerValue by sharedData.generalTimer.collectAsState()
    val mapDevID by sharedData.mapDevID.collectAsState()
    val updateSequence by sharedData.updateSequence.collectAsState()

    // mapDisposableEffect
    DisposableEffect(Unit) {
        AirAlarmMapViewAirAlarmMapViewLambdaInlinedOnDisposeClosure4x1(airAlarmMapViewModel)
    }
    // mapLifecycleEffect
    DisposableEffect(Unit) {
        AirAlarmMapViewAirAlarmMapViewLambdaInlinedOnDisposeClosure7x1(airAlarmMapViewModel)
    }

    // enter the map once the map view of this screen exists (not the one of an earlier visit)
    val earlierMapView = remember { airAlarmMapViewModel.mapView }
    val mapView = airAlarmMapViewModel.mapView
    LaunchedEffect(mapView) {
        if (mapView != null && mapView !== earlierMapView) {
            airAlarmMapViewModel.appear(isSinglePane, backNav)
        }
    }

    // reload the sensors on every tick of the general timer
    LaunchedEffect(timerValue) {
        if (airAlarmMapViewModel.initializedTimerValue) {
            airAlarmMapViewModel.loadMapDataAsync(airAlarmMapViewModel.mapRegion, isSinglePane, backNav, bForce = true)
        } else {
            airAlarmMapViewModel.initializedTimerValue()
        }
    }

    // redraw the markers when the selected device or the device list changes
    LaunchedEffect(mapDevID, updateSequence) {
        if (airAlarmMapViewModel.initializedUpdateValue) {
            airAlarmMapViewModel.makeMarkerData(isSinglePane, backNav)
        } else {
            airAlarmMapViewModel.initializedUpdateValue()
        }
    }

    // the location asked for by the "my location" button has come
    LaunchedEffect(sharedData.userLocation) {
        // A count above zero marks a pending button request; zeroing it first means later location
        // updates no longer move the map.
        if (airAlarmMapViewModel.initializedUserLocation && airAlarmMapViewModel.underQueryingLocation.intValue > 0) {
            airAlarmMapViewModel.underQueryingLocation.intValue = 0
            airAlarmMapViewModel.gotoMyLocation(isSinglePane, backNav)
        } else {
            airAlarmMapViewModel.initializedUserLocation()
        }
    }

    // Registered while this screen is composed, so it takes the back press before the activity
    // does.
    BackHandler {
        if (isSinglePane) {
            AirAlarmMapViewAirAlarmMapViewClosure9x2.handleBackNav(airAlarmMapViewModel, backNav)
        } else {
            activity?.moveTaskToBack(true)
        }
    }

    // Each slot's content comes from a closure built with the model; the content closure receives
    // the Scaffold's inner padding.
    Scaffold(
        modifier = modifier,
        topBar = {
            CenterAlignedTopAppBar(
                title = { AirAlarmMapViewAirAlarmMapViewClosure9x1(airAlarmMapViewModel)() },
                navigationIcon = { AirAlarmMapViewAirAlarmMapViewClosure9x2(isSinglePane, airAlarmMapViewModel, backNav)() },
                actions = { AirAlarmMapViewAirAlarmMapViewClosure9x3(airAlarmMapViewModel, coroutineScope)(this) }
            )
        },
        content = { AirAlarmMapViewAirAlarmMapViewClosure10(airAlarmMapViewModel, isSinglePane, backNav, coroutineScope)(it) }
    )
}
