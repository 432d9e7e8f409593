/*
 * Draws a cluster of air-quality map markers in Compose and picks a layout by marker count. More
 * than 10 markers collapse into one stacked circle. From 4 to 10 markers sit on a ring, with
 * dashed spokes from MarkerCenterLines and a SimpleMarker label inside each. Up to 3 markers are
 * handed to AirnowMapAnnotationView at different rotations. Tapping a ring marker writes its
 * single_devid into SharedData and then calls onTap.
 */
package kr.cysalor.alarm.map

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.sin
import kr.cysalor.alarm.R
import kr.cysalor.alarm.data.AQICategories
import kr.cysalor.alarm.data.AQILevel
import kr.cysalor.alarm.data.PMsize
import kr.cysalor.alarm.data.SharedData

@Composable
fun AirAlarmMapMultiAnnotationView(markers: List<MarkerData>, onTap: () -> Unit, viewSize: Double = 100.0, sharedData: SharedData){
val markersCount = markers.size
    // Marker size shrinks by 1/16 for each marker beyond 3; for example, 10 markers give scale 1 -
    // 7/16 = 0.5625, so markerSize is 22.5.
    val scale = if (markersCount > 3) 1 - (markersCount - 3)/16.0 else 1.0
    val markerSize =40.0 * scale
    // The ring radius is chosen so that an offset marker's outer edge reaches the box edge; with
    // viewSize 100 and markerSize 22.5 the radius is 38.75.
    val radius = (viewSize - markerSize)/2
    Box(
        modifier = Modifier.size(viewSize.dp)
        ,
        contentAlignment = Alignment.Center
    ) {

        if(markersCount > 10){
            // Too many markers: a stacked circle labelled with the first marker's name
            val data = markers[0]
            Box(modifier = Modifier.size(80.dp)
                , contentAlignment = Alignment.Center){
                // Three same-colour 80 dp circles shifted by 0, 1 and 2 dp give the stacked look,
                // and the label is shifted a further 6 dp to sit over that stack.
                for(i in 0..2){
                    Box(modifier = Modifier
                        .offset(i.dp, i.dp)
                        .background(Brush.linearGradient(listOf(data.color, data.color)), CircleShape)
                        .size(80.dp)
                    )
                }
                Text(text = data.name,
                         modifier = Modifier.offset(6.dp, 6.dp),
                    color = data.textcolor,
                    fontSize = 24.sp
                    )
            }
        }
        else {
            if(markersCount > 3) {
                // Despite its name, this is the angle step between markers in radians; 8 markers
                // give π/4.
                val center = 2 * Math.PI / markers.size
                MarkerCenterLines(markersCount, viewSize)
                markers.forEachIndexed { index, data ->
                    // Markers are placed evenly on a circle around the center
                    val x = index * center
                    // Angle 0 gives (0, -radius), so the first marker sits straight above the
                    // center and the rest follow clockwise.
                    val coordinateH = (radius * sin(x)).toFloat()
                    val coordinateV = (-radius * cos(x)).toFloat()
                    // The state is remembered per list position inside the loop and flips between
                    // 1f and 0.7f on each tap.
                    var es by remember { mutableFloatStateOf(1f) }
                    Box(modifier = Modifier.offset(coordinateH.dp, coordinateV.dp)
                        .size(markerSize.dp).pointerInput(data, onTap) {
                            detectTapGestures {
                                es = if (es == 1f) 0.7f else 1f
                                // SharedData is updated before onTap runs, so the callback already
                                // sees the newly chosen device id.
                                sharedData.updateMapDevID(data.single_devid)
                                onTap()
                            }
                        }
                    ) {
                        // A filled disc in the marker colour, with a 2 dp white ring added only
                        // when the marker is selected.
                        Canvas(modifier = Modifier.size(markerSize.dp)) {
                            drawCircle(data.color, radius = size.minDimension / 2)
                            drawCircle(
                                if (data.selected) Color.White else Color.Transparent,
                                radius = size.minDimension / 2,
                                style = Stroke(width = if (data.selected) 2.dp.toPx() else 0.dp.toPx())
                            )
                        }
                        SimpleMarker(data, scale)
                    }
                }
            }
            else {
                // Rotation is i * term + 60 degrees: one or three markers get 60, 180 and 300,
                // while two markers get 60 and 300.
                val posXTerm = if (markersCount == 2) 240f else 120f
                markers.forEachIndexed { i, markerData ->
                    Box(
                        modifier = Modifier
                            .rotate(i * posXTerm + 60f)
                    ) {
                        AirnowMapAnnotationView(markerData, 1.0)
                    }
                }
            }
        }

    }

}


@Composable
fun SimpleMarker(data: MarkerData, scale: Double) {
    // Base size is 50 dp times the ring scale, so with scale 1.0 the box is 50 dp.
    val markersize = 50 * scale
    Box( modifier = Modifier.size(markersize.dp) ,contentAlignment = Alignment.Center ){
          // A selected marker gets a 2 dp white outline; otherwise the stroke uses the marker
          // colour at zero width.
          val color = if(data.selected) Color.White else data.color
                   Canvas(modifier = Modifier.size(markersize.dp) ){
                      // 선택된 마커는 테두리 두껍게
                        val adjustedStrokeWidth =  if(data.selected) 2.dp.toPx() else 0.dp.toPx()

                      drawCircle(color, radius = size.minDimension/ 2 ,
                          style = Stroke(width = adjustedStrokeWidth)
                      ) // 원 크기 정리 (Diameter) / 2 = Radius
                   }

        // The bell shows only when subscribed is exactly true, nudged up and right by 12 * scale
        // dp.
        if (data.subscribed == true)
        {
            Image(painter = painterResource(id = R.drawable.bell_foreground ),
                modifier = Modifier.size(15.dp).offset((12 * scale).dp, (-12 * scale).dp), contentDescription = null)
        }
      Text(data.name, color = data.textcolor,
          fontSize = (15*scale).sp
      )
    }
}

@Composable
fun MarkerCenterLines(markerSize: Int, radiusSize: Double) {
    // Spokes use the same angle step and the same 1/16 scale rule as the ring, but take 50 as the
    // marker base size when working out their length.
    val perAngle = 2 * Math.PI / markerSize
    val markersize = 50
    val scale = if (markerSize > 3) 1 - (markerSize - 3)/16.0 else 1.0
    val radiusViewSize = (radiusSize - scale * markersize) / 2
    Canvas(modifier = Modifier.size(radiusSize.dp)) {
        for(i in 0 until markerSize){
            val x = i * perAngle
            val coordinateH = (sin(x) * radiusViewSize).toFloat()
            val coordinateV = (-cos(x) * radiusViewSize).toFloat()
            // Each dashed line (3 dp on, 3 dp off) runs from the canvas center outward at the
            // matching marker's angle.
            drawLine(color = Color.White
                , start = Offset(x = size.width / 2f , y = size.height / 2f ),
                end = Offset(x = size.width / 2f + coordinateH, y = size.height / 2f + coordinateV),
                strokeWidth = 2.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(
                    3.dp.toPx(), 3.dp.toPx()
                ), 0f)
            )

        }

    }
}

@Preview(showBackground = true)
@Composable
fun PreviewAirAlarmMapMultiAnnotationView(){
    // Ten readings alternating 8.0 and 12.0 give exactly 10 markers, which selects the ring layout
    // rather than the stacked one.
    val list =
        listOf(8.0, 12.0, 8.0, 12.0, 8.0, 12.0, 8.0, 12.0, 8.0, 12.0 )
            .map {
                val value = AQILevel(it, AQICategories.USA, size = PMsize.PM2_5)

                MarkerData(
                    color = Color(value.getBgColor())
                    ,name =  if(it >= 100) it.toInt().toString()
                    else String.format("%.1f", it),
                    textcolor = Color(value.getFgColor()), selected = false
                    , subscribed = false, devid = 0u, outdated = false, single_devid = 0u, errorCode = 0)

            }
        AirAlarmMapMultiAnnotationView(list, viewSize = 0.0, onTap = {}, sharedData = SharedData())

}
