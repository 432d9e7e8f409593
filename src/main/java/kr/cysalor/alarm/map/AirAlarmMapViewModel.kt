/*
 * Runs an osmdroid map of air-quality sensors and keeps its view in step with saved settings. The
 * entry points are appear, gotoMyLocation, changeRegion and marker taps. Each one sets mapRegion
 * and mapZoomLevel, moves the MapView, saves the region and zoom through ggsdata.configData and
 * saveConfig, and then calls loadMapDataAsync. That method skips the request when lastMapRegion
 * already covers the new region. Otherwise it widens the region, opens an HTTP connection and
 * passes it to a closure running on Dispatchers.Default. makeMarkerData turns mapSensorData into
 * placeMarks, merging sensors at nearly the same point, and adds a Marker for each place inside
 * the visible bounding box.
 */
package kr.cysalor.alarm.map

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cysalor.alarm.data.AQILevel
import kr.cysalor.alarm.data.Coordinate
import kr.cysalor.alarm.data.CoordinateRegion
import kr.cysalor.alarm.data.CoordinateSpan
import kr.cysalor.alarm.data.ErrorCode
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.PMsize
import kr.cysalor.alarm.data.SharedData
import kr.cysalor.alarm.data.SimpleSensorDataList
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * Hilt injects the shared GGSdata and SharedData objects and the application Context.
 */
@HiltViewModel
class AirAlarmMapViewModel @Inject constructor(
	var ggsdata: GGSdata,
	var sharedData: SharedData,
	@ApplicationContext val context: Context
): ViewModel() {
	/**
	 * Stays null until updateMapView is called, and every map call below uses safe calls, so map
	 * work is skipped while it is null.
	 */
	var mapView by mutableStateOf<MapView?>(null)

	/**
	 * The containment helpers read each span delta as reaching that far on each side of the
	 * center, so CoordinateSpan(0.05, 0.05) covers 0.1 degree in each direction.
	 */
	var mapRegion by mutableStateOf(
		CoordinateRegion(
			Coordinate(0.0, 0.0),
			CoordinateSpan(0.05, 0.05)
		)
	)
	var mapZoomLevel by mutableDoubleStateOf(0.0)

	/**
	 * Holds the region last sent to the server, already widened, and loadMapDataAsync overwrites
	 * its fields in place; it is compared against each new request to decide whether to skip it.
	 */
	private var lastMapRegion by mutableStateOf(
		CoordinateRegion(
			Coordinate(0.0, 0.0),
			CoordinateSpan(0.05, 0.05)
		)
	)

	/**
	 * Compose state that is only incremented, in onAnnotationTap, after zooming into a
	 * multi-sensor place.
	 */
	private var drawSeq by mutableIntStateOf(0)
	/**
	 * makeMarkerData reads this and builds markers only when its resultCode is 0.
	 */
	private var mapSensorData by mutableStateOf(SimpleSensorDataList())
	internal fun updateMapSensorData(data: SimpleSensorDataList) {
		this.mapSensorData = data
	}
	/**
	 * makeMarkerData clears and rebuilds this on every call, with one entry per group of
	 * co-located sensors.
	 */
	private var placeMarks by mutableStateOf<List<IdentifiablePlace>>(listOf())
	fun updatePlaceMarks(newPlaceMarks: List<IdentifiablePlace>) {
		this.placeMarks = newPlaceMarks
	}
	/**
	 * Set true only around the programmatic setZoom and setCenter calls, so map movement made by
	 * this class can be told apart from user gestures.
	 */
	var manualRegion by mutableStateOf(false)
	/**
	 * Set true when a single sensor is tapped in select mode and reset by appear.
	 */
	var bNavBack by mutableStateOf(false)

	/**
	 * Exposed as the state object itself rather than a delegated property, so callers read and
	 * write its value field.
	 */
	var underQueryingLocation = mutableIntStateOf(0)

	private var _initializedTimerValue by mutableStateOf(false)
	val initializedTimerValue: Boolean
		get() = _initializedTimerValue

	private var _initializedUpdateValue by mutableStateOf(false)
	val initializedUpdateValue: Boolean
		get() = _initializedUpdateValue

	private var _initializedUserLocation by mutableStateOf(false)
	val initializedUserLocation: Boolean
		get() = _initializedUserLocation
	fun initializedTimerValue() {
		_initializedTimerValue = true
	}
	fun initializedUpdateValue() {
		_initializedUpdateValue = true
	}
	/**
	 * Clears the timer and update flags only; initializedUserLocation stays set once set.
	 */
	fun deInitialized() {
		_initializedTimerValue = false
		_initializedUpdateValue = false
	}
	fun initializedUserLocation() {
		_initializedUserLocation = true
	}

	/**
	 * Centers on ggsdata.myLocation at zoom 16 with a 0.1 span, saves the view and requests data;
	 * the new center and span are assigned onto the existing mapRegion object.
	 */
	fun gotoMyLocation(bSelect: Boolean, backNav: () -> Unit) {
		mapRegion.center = Coordinate(ggsdata.myLocation.latitude, ggsdata.myLocation.longitude)
		mapRegion.span = CoordinateSpan(0.1, 0.1)
		mapZoomLevel = 16.0
		val currentCenter = mapRegion.center
		manualRegion = true
		this.mapView?.controller?.setZoom(mapZoomLevel)
		this.mapView?.controller?.setCenter(currentCenter.geoPoint)
		manualRegion = false
		ggsdata.configData.mapRegion = mapRegion
		ggsdata.configData.lastMapZoomLevel = mapZoomLevel
		ggsdata.saveConfig()
		// The request may still be skipped if lastMapRegion already covers this region.
		loadMapDataAsync(mapRegion, bSelect, backNav)
	}
	private fun updateMapRegion(newRegion: CoordinateRegion) {
		mapRegion = newRegion
	}
	/**
	 * Latitude is a plain range test, and longitude splits on the signs of the edges to handle the
	 * date line. Example: center 179, delta 2 gives west 177 and east 181; point -179 passes the
	 * west test (-179+360=181 ≥ 177) and the east test (181 is not > 181), so it is included.
	 */
	private fun doesRegionIncludePoint(region: CoordinateRegion, point: Coordinate): Boolean {
		val west = region.center.longitude - region.span.longitudeDelta
		val east = region.center.longitude + region.span.longitudeDelta
		val south = region.center.latitude - region.span.latitudeDelta
		val north = region.center.latitude + region.span.latitudeDelta

		if (point.latitude < south || point.latitude > north) {
			return false
		}
		// longitudes are compared across the date line by shifting by 360 degrees
		if (west < 0.0 && point.longitude < 0.0 || west > 0.0 && point.longitude > 0.0) {
			if (point.longitude < west) {
				return false
			}
		} else if (west > 0.0 && point.longitude < 0.0) {
			if (point.longitude + 360.0 < west) {
				return false
			}
		} else {
			if (point.longitude > east && point.longitude < west + 360.0) {
				return false
			}
		}

		// East edge test, which mirrors the west edge test above.
		if (east < 0.0 && point.longitude < 0.0 || east > 0.0 && point.longitude > 0.0) {
			if (east < point.longitude) {
				return false
			}
		} else if (east > 0.0 && point.longitude < 0.0) {
			if (point.longitude < west && point.longitude + 360.0 > east) {
				return false
			}
		} else {
			if (point.longitude > east + 360.0) {
				return false
			}
		}
		return true
	}
	/**
	 * Builds the region from the view's bounding box using the full latitude and longitude spans
	 * as deltas, so the test area reaches one whole span beyond the center on each side.
	 */
	private fun doesRegionIncludePoint(mapView: MapView, point: GeoPoint): Boolean {
		val boundingBox = mapView.boundingBox
		return doesRegionIncludePoint(
			CoordinateRegion(
				Coordinate(
					(boundingBox.actualNorth + boundingBox.actualSouth).div(2.0),
					boundingBox.centerWithDateLine.longitude
				),
				CoordinateSpan(
					boundingBox.latitudeSpan,
					boundingBox.longitudeSpanWithDateLine
				)
			),
			Coordinate(point.latitude, point.longitude)
		)
	}
	/**
	 * When every edge lies within ±180, the test is a plain interval check; otherwise the
	 * date-line branches shift negative longitudes by 360. Example: main center 179, delta 2 gives
	 * [177, 181]; sub center -179.5, delta 0.5 gives [-180, -179]; -180+360=180 ≥ 177 and
	 * -179+360=181 is not > 181, so it is contained.
	 */
	private fun doesRegionIncludeRegion(mainRegion: CoordinateRegion, subRegion: CoordinateRegion): Boolean {
		val largeWest = mainRegion.center.longitude - mainRegion.span.longitudeDelta
		val largeEast = mainRegion.center.longitude + mainRegion.span.longitudeDelta
		val largeSouth = mainRegion.center.latitude - mainRegion.span.latitudeDelta
		val largeNorth = mainRegion.center.latitude + mainRegion.span.latitudeDelta
		val smallWest = subRegion.center.longitude - subRegion.span.longitudeDelta
		val smallEast = subRegion.center.longitude + subRegion.span.longitudeDelta
		val smallSouth = subRegion.center.latitude - subRegion.span.latitudeDelta
		val smallNorth = subRegion.center.latitude + subRegion.span.latitudeDelta

		if (smallSouth < largeSouth || smallNorth > largeNorth) {
			return false
		}
		if (largeWest >= -180.0 && largeEast <= 180.0 &&
			smallWest >= -180.0 && smallEast <= 180.0) {
			if (smallWest < largeWest ||
				smallEast > largeEast) {
				return false
			}
		} else {
			if (largeWest < 0.0 && smallWest < 0.0 ||
				largeWest > 0.0 && smallWest > 0.0) {
				if (smallWest < largeWest) {
					return false
				}
			} else if (largeWest > 0.0 && smallWest < 0.0) {
				if (smallWest + 360.0 < largeWest) {
					return false
				}
			} else {
				if (smallWest < largeWest + 360.0) {
					return false
				}
			}

			if (largeEast < 0.0 && smallEast < 0.0 ||
				largeEast > 0.0 && smallEast > 0.0) {
				if (smallEast > largeEast) {
					return false
				}
			} else if (largeEast > 0.0 && smallEast < 0.0) {
				if (smallEast + 360.0 > largeEast) {
					return false
				}
			} else {
				if (smallEast > largeEast + 360.0) {
					return false
				}
			}
		}
		return true
	}

	/**
	 * Returns the full visible spans, with 0.1 degree used for each when the view or its bounding
	 * box is null.
	 */
	private fun getMapSpan(mapView: MapView?): CoordinateSpan {
		val latitudeSpan = mapView?.boundingBox?.latitudeSpan ?: 0.1
		val longitudeSpan = mapView?.boundingBox?.longitudeSpanWithDateLine ?: 0.1
		return CoordinateSpan(
			latitudeSpan,
			longitudeSpan
		)
	}
	/**
	 * Navigates back only in select mode.
	 */
	private fun gotoPreviousView(bSelect: Boolean, backNav: () -> Unit) {
		if (bSelect) {
			backNav()
		}
	}
	/**
	 * devId 0 marks a multi-sensor place: the map zooms in on it and reloads. Any other id is
	 * stored in sharedData as the chosen device, and in select mode the map is locked before
	 * navigating back.
	 */
	private fun onAnnotationTap(geoPoint: GeoPoint, devId: ULong, bSelect: Boolean, backNav: () -> Unit) {
		if (devId == 0UL) {
			// it is a place (include more than 1 sensors)
			mapView?.overlays?.removeAll {
				it is Marker
			}

			// zoom into the place
			mapRegion.center = Coordinate(geoPoint.latitude, geoPoint.longitude)
			// Each tap on a place adds two zoom levels, for example 16 to 18.
			mapZoomLevel += 2.0
			val currentCenter = mapRegion.center
			manualRegion = true
			this.mapView?.controller?.setZoom(mapZoomLevel)
			this.mapView?.controller?.setCenter(currentCenter.geoPoint)
			manualRegion = false

			// The span is read after setZoom so that it reflects the new zoom level.
			val newSpan = getMapSpan(this.mapView)
			mapRegion.span = newSpan
			loadMapDataAsync(mapRegion, bSelect, backNav)

			ggsdata.configData.mapRegion = mapRegion
			ggsdata.configData.lastMapZoomLevel = mapZoomLevel
			ggsdata.saveConfig()

			drawSeq++
		} else {
			// it is a sensor
			sharedData.updateMapDevID(devId)
			if (bSelect) {
				disableUserInteractions(mapView)
				backNav()
			}
		}
	}
	/**
	 * mapRegion is always updated, but loading and saving happen only when the saved config
	 * reports a different region.
	 */
	fun changeRegion(region: CoordinateRegion, newZoomLevel: Double, bSelect: Boolean, backNav: () -> Unit) {
		updateMapRegion(region)
		if (!ggsdata.configData.equalMapRegion(region)) {
			loadMapDataAsync(region, bSelect, backNav)
			ggsdata.configData.mapRegion = region
			ggsdata.configData.lastMapZoomLevel = newZoomLevel
			ggsdata.saveConfig()
		}
	}
	/**
	 * Touch input is blocked while the saved or default view is restored and is enabled again at
	 * the end.
	 */
	fun appear(bSelect: Boolean, backNav: () -> Unit) {
		bNavBack = false
		disableUserInteractions(mapView)
		// A saved zoom of 0.0 is treated as no saved view, so the map starts from myLocation
		// instead.
		if (ggsdata.configData.lastMapZoomLevel == 0.0) {
			if (ggsdata.myLocation.latitude == 0.0 && ggsdata.myLocation.longitude == 0.0) {
				// no known location yet, fall back to a default one
				println("AirAlarmMapViewModel: set to the default location")
				ggsdata.myLocation.latitude = 36.3617
				ggsdata.myLocation.longitude = 127.3550
			}
			mapRegion.center.latitude = ggsdata.myLocation.latitude
			mapRegion.center.longitude = ggsdata.myLocation.longitude
			mapRegion.span = CoordinateSpan(0.1, 0.1)
			mapZoomLevel = 16.0
		} else {
			mapRegion = ggsdata.configData.mapRegion
			mapZoomLevel = ggsdata.configData.lastMapZoomLevel
		}
		// A zero latitude or longitude at the center sends control to gotoMyLocation, which
		// centers, saves and loads by itself.
		if (mapRegion.center.longitude == 0.0 || mapRegion.center.latitude == 0.0) {
			gotoMyLocation(bSelect, backNav)
		} else {
			val currentCenter = mapRegion.center
			manualRegion = true
			mapView?.controller?.setZoom(mapZoomLevel)
			mapView?.controller?.setCenter(currentCenter.geoPoint)
			manualRegion = false

			// The span is replaced by the real visible extent once the view has moved.
			val newSpan = getMapSpan(mapView)
			mapRegion.span = newSpan

			ggsdata.configData.mapRegion = mapRegion
			ggsdata.configData.lastMapZoomLevel = mapZoomLevel
			ggsdata.saveConfig()
			loadMapDataAsync(mapRegion, bSelect, backNav)
		}
		enableUserInteractions(mapView)
	}
	// do not allow user to interact with UI
	fun disableUserInteractions(mapView: MapView?) {
		mapView?.setMultiTouchControls(false)
		mapView?.isClickable = false
		mapView?.setOnClickListener(null)
		// consume the touch event to prevent other event handlers from being triggered
		mapView?.setOnTouchListener { _, _ -> true }
	}
	// allow user to interact with UI
	fun enableUserInteractions(mapView: MapView?) {
		mapView?.setMultiTouchControls(true)
		mapView?.isClickable = true
		mapView?.setOnClickListener { }
		mapView?.setOnTouchListener(null)
	}

	/**
	 * Skips the request when lastMapRegion contains the region and is less than twice its size on
	 * both axes. Example: cached delta 0.2 and new delta 0.12 gives 0.2 < 0.24, so it skips; new
	 * delta 0.05 gives 0.2 < 0.1 false, so it refetches. bForce bypasses the check.
	 */
	fun loadMapDataAsync(region: CoordinateRegion, bSelect: Boolean, backNav: () -> Unit, bForce: Boolean = false) {
		if (doesRegionIncludeRegion(lastMapRegion, region) && !bForce) {
			// lastMapRegion includes this region
			if (lastMapRegion.span.longitudeDelta < 2.0 * region.span.longitudeDelta &&
				lastMapRegion.span.latitudeDelta < 2.0 * region.span.latitudeDelta) {
				println("skip this map, lastMapRegion includes this region")
				return
			}
		}
		lastMapRegion.center = region.center
		// Spans under 30 degrees of longitude are doubled as a margin, and the latitude factor
		// also depends on the longitude span; delta 0.1 becomes 0.2, while delta 40 stays 40.
		lastMapRegion.span.longitudeDelta = region.span.longitudeDelta * (if (region.span.longitudeDelta < 30.0) 2.0 else 1.0)
		lastMapRegion.span.latitudeDelta = region.span.latitudeDelta * (if (region.span.longitudeDelta < 30.0) 2.0 else 1.0)

		val centerLatitude = lastMapRegion.center.latitude
		val centerLongitude = lastMapRegion.center.longitude
		val latitudeSpan = lastMapRegion.span.latitudeDelta
		val longitudeSpan = lastMapRegion.span.longitudeDelta

		// The query sends the widened center, the longitude span as width and the latitude span as
		// height.
		val mapURL = "http://map-data.example:2011/getRecent?format=json&latitude=" + "" + centerLatitude + "&longitude=" + "" + centerLongitude + "&width=" + "" + longitudeSpan + "&height=" + "" + latitudeSpan + "&zoom=auto&ml=yes&simple=yes"
		val url = URL(mapURL)
		val mapConnect = url.openConnection() as HttpURLConnection
		println("mapURL: $mapURL")

		// The connection object, this view model and the navigation arguments are passed to the
		// closure, which runs on the Default dispatcher.
		viewModelScope.launch(Dispatchers.Default) {
			AirAlarmMapViewModelLoadMapDataAsyncClosure(mapConnect, this@AirAlarmMapViewModel, bSelect, backNav)(this)
		}
	}

	fun updateMapView(mapView: MapView?) {
		this.mapView = mapView
	}
	/**
	 * zoomToSpan takes integer microdegrees, so 0.1 degree becomes 100000.
	 */
	fun zoomToBoundingBox(mapView: MapView?, latitude: Double, longitude: Double) {
		(mapView?.controller as MapController?)?.zoomToSpan((latitude * 1E6).toInt(), (longitude * 1E6).toInt())
	}

	/**
	 * An id with the cluster bit set and the single-device bit clear is treated as a cluster
	 * throughout this class.
	 */
	private val GRID_SINGLE_DEV: ULong = 0x2000_0000_0000_0000u
	private val GRID_CLUSTER_ID: ULong = 0x4000_0000_0000_0000u

	/**
	 * For a cluster, the low 31 bits are the marker number, and the scale grows linearly from 1.4
	 * at 1 to 2.8 at 8, for example 4 gives (3/7+1)*1.4 = 2.0. Numbers above 8 are capped at 2.8,
	 * and 0 counts as 1. All other ids use 1.4.
	 */
	private fun getMarkerSize(devId: ULong): Double {
		return if ((devId and GRID_CLUSTER_ID) != 0UL && (devId and GRID_SINGLE_DEV) == 0UL) {
			var markerNumber = (devId and 0x7FFF_FFFFu).toDouble()
			if (markerNumber <= 0.0) markerNumber = 1.0
			// marker Number 1 -> 1.4 (scale factor)
			// marker Number 8 -> 2.8 (scale factor)
			if (markerNumber > 8.0) 2.8 else ((markerNumber - 1) / 7 + 1) * 1.4
		} else {
			// 1.4 is the scale factor
			1.4
		}
	}

	fun makeMarkerData(bSelect: Boolean, backNav: () -> Unit) {
		if (placeMarks.isNotEmpty()) placeMarks = listOf<IdentifiablePlace>()
		mapView?.overlays?.removeAll {
			it is Marker
		}

		// These start values are far from any real coordinate, so the first valid item starts a
		// new group.
		var latMarker = 370.0
		var lonMarker = 370.0
		var latAccum = 0.0
		var lonAccum = 0.0
		val sensorList = mapSensorData.items
		if (mapSensorData.resultCode == 0) {
			if (!sensorList.isNullOrEmpty()) {
				// adding each pin to the map
				val sortedSensorList = sensorList.sortedBy { it.latitude }
				var markers = mutableListOf<MarkerData>()
				for (item in sortedSensorList) {
					val lat: Double = item.latitude
					val lon: Double = item.longitude
					val devCoord = Coordinate(lat, lon)
					if (devCoord.isValid()) {
						// Points in Korea use PM1 unless jailBreak is set; elsewhere the
						// configured mapPMsize is used.
						val pmSize = if (devCoord.inKorea() && !ggsdata.configData.jailBreak)
							PMsize.PM1 else ggsdata.configData.mapPMsize
						val pmValue = item.getValue(pmSize)
						val aqiLevel = AQILevel(pmValue, ggsdata.configData.aqiCategory, size = pmSize)
						val ugmString = pmValue.roundToInt().toString()
						val devId: ULong = item.id
						// a cluster has no single device; otherwise drop the flag bits
						val singleDevId: ULong = if ((devId and GRID_CLUSTER_ID) != 0UL && (devId and GRID_SINGLE_DEV) == 0UL)
							0UL else devId and 0x0FFF_FFFF_FFFF_FFFFu
						// The non-zero check keeps clusters from matching an unset selection or
						// subscription id.
						val selected = ((sharedData.mapDevID.value == singleDevId) && (singleDevId != 0UL))
						val subscribed = ((ggsdata.subscriptionData.devid == singleDevId) && (singleDevId != 0UL))
						val bOutdated = item.isOutdated(mapSensorData.UTC)
						val errorCode: Int = item.errorCode
						val pmError = ErrorCode(errorCode).isPMerror()
						// Outdated readings or PM errors are drawn in gray instead of the AQI
						// colors.
						val color = if (!pmError && !bOutdated) Color(aqiLevel.getBgColor()) else Color.Gray
						val textColor = if (!pmError && !bOutdated) Color(aqiLevel.getFgColor()) else Color.DarkGray
						val markerData = MarkerData(devId, ugmString, color, textColor, selected, subscribed, bOutdated, singleDevId, errorCode)

						// Counts as the same point when latitude differs by under 1e-7 degrees and
						// longitude by under 1e-7·cos(latitude); at latitude 60 the longitude
						// limit is 5e-8.
						if (abs(item.latitude - latMarker) < 1e-7 && abs(item.longitude - lonMarker) < cos(Math.toRadians(item.latitude)) * 1e-7) {
							markers.add(markerData)
							latAccum += item.latitude
							lonAccum += item.longitude
						} else {
							if (markers.size > 0) {
								// The place sits at the mean of its members' coordinates.
								val newmark = IdentifiablePlace(markers = markers, coordinate = GeoPoint(latAccum/markers.size, lonAccum/markers.size))
								placeMarks += newmark
								latAccum = 0.0
								lonAccum = 0.0
							}
							markers = mutableListOf(markerData)
							latAccum += item.latitude
							lonAccum += item.longitude
						}
						latMarker = item.latitude
						lonMarker = item.longitude
					}
				}
				// Flushes the last open group, which the loop never closes.
				if (markers.size > 0) {
					val newmark = IdentifiablePlace(markers = markers, coordinate = GeoPoint(latAccum/markers.size, lonAccum/markers.size))
					placeMarks += newmark
				}
			}
		}

		// Only places that pass the bounding-box test get a Marker, and none are added while
		// mapView is null.
		val markersInMapRegion = placeMarks.filter { place -> mapView?.let { doesRegionIncludePoint(it, place.coordinate) } == true }
		for (marker in markersInMapRegion) {
			if (marker.markers.size == 1) {
				val markerData = marker.markers[0]
				val markerSize = getMarkerSize(markerData.devid)
				val placeMarker = Marker(mapView).apply {
					position = marker.coordinate
				}
				mapView?.let {
					val map = AirAlarmMapAnnotationDrawable(
						selected = markerData.selected,
						borderColor = (markerData.color).toArgb(),
						borderSelectedColor = (markerData.color.copy(alpha = 0.3f)).toArgb(),
						name = markerData.name,
						textColor = (markerData.textcolor).toArgb(),
						view = it.context,
						subscribed = markerData.subscribed,
						scanMarkerSize = markerSize,
						outdated = markerData.outdated,
						errorCode = markerData.errorCode
					)
					placeMarker.icon = map
				} ?: run {
					placeMarker.setDefaultIcon()
				}
				// Sets the vertical anchor to half of the truncated 50·markerSize pixels above the
				// icon bottom; markerSize 1.4 gives 35 px, and a 100 px icon gives an anchor of
				// 0.65.
				val bottom = 1f - (50.0 * markerSize).toInt() / 2f / placeMarker.icon.intrinsicHeight.toFloat()
				placeMarker.setAnchor(0.5f, bottom)
				// Returning true consumes the tap. bNavBack is set before onAnnotationTap runs
				// navigation.
				placeMarker.setOnMarkerClickListener { _, _ ->
					if ((markerData.single_devid != 0UL) && bSelect) {
						bNavBack = true
					}
					onAnnotationTap(marker.coordinate, markerData.single_devid, bSelect, backNav)
					true
				}
				mapView?.overlays?.add(placeMarker)
			} else {
				// A group uses its last entry's data, so that sensor's id decides the marker size
				// and the tap behaviour.
				val markerData = marker.markers[marker.markers.lastIndex]
				val markerSize = getMarkerSize(markerData.devid)
				val placeMarker = Marker(mapView).apply {
					position = marker.coordinate
				}
				mapView?.let {
					val map = AirAlarmMapAnnotationDrawable(
						selected = markerData.selected,
						borderColor = (markerData.color).toArgb(),
						borderSelectedColor = (markerData.color.copy(alpha = 0.3f)).toArgb(),
						name = markerData.name,
						textColor = (markerData.textcolor).toArgb(),
						view = it.context,
						subscribed = markerData.subscribed,
						scanMarkerSize = markerSize,
						outdated = markerData.outdated,
						errorCode = markerData.errorCode
					)
					placeMarker.icon = map
				} ?: run {
					placeMarker.setDefaultIcon()
				}
				val bottom = 1f - (50.0 * markerSize).toInt() / 2f / placeMarker.icon.intrinsicHeight.toFloat()
				placeMarker.setAnchor(0.5f, bottom)
				placeMarker.setOnMarkerClickListener { _, _ ->
					if ((markerData.single_devid != 0UL) && bSelect) {
						bNavBack = true
					}
					onAnnotationTap(marker.coordinate, markerData.single_devid, bSelect, backNav)
					true
				}
				mapView?.overlays?.add(placeMarker)
			}
		}
		// Redraws the map after the overlay list has changed.
		mapView?.invalidate()
	}
}
