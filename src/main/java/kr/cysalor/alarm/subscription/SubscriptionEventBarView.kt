/*
 * Lays out one coloured box per level of the category's thresholds, with a pair of arrows in the
 * gap after every box but the last. The caller owns the selection: getSelection and setSelection
 * work on event indices, and each arrow click flips its index through toggleFirstSelection or
 * toggleSecondSelection. For n levels there are n-1 gaps and events 0 to 2n-3.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kr.cysalor.alarm.data.AQICategories
import kr.cysalor.alarm.data.AQILevel
import kr.cysalor.alarm.data.PMsize

// The levels of [category] side by side; between two levels an up arrow (event 2i+1: rising to
// levels[i]+1) over a down arrow (event 2i: falling to levels[i]), each toggling its event
@Composable
fun SubscriptionEventBarView(
  category: AQICategories,
  pmSize: PMsize,
  getSelection: (Int) -> Boolean,
  setSelection: (Int, Boolean) -> Unit,
  modifier: Modifier = Modifier,
  model: SubscriptionEventBarViewModel = hiltViewModel(),
) {
  // Thresholds are truncated to Int, so 35.5 becomes 35; the list's size sets the number of boxes.
  val levels = AQILevel.getLevels(category, pmSize).map { it.toInt() }
  Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    for (i in levels.indices) {
      // Boxes share the row width equally; the arrow columns take only their fixed 20 dp.
      Box(
        modifier = Modifier.weight(1f).height(48.dp).background(Color(AQILevel.getBgColor(i, category))),
        contentAlignment = Alignment.Center
      ) {
        Text(
          AQILevel.getTitle(i, category, model.ggsdata.configData.languageCode),
          color = Color(AQILevel.getFgColor(i, category)),
          fontSize = 11.sp,
          textAlign = TextAlign.Center
        )
      }
      // The last level has no gap after it, so no arrows.
      if (i < levels.size - 1) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
          // The up arrow of gap i uses event 2i+1 and is labelled threshold+1: with threshold 30
          // at i = 1, event 3 and label "31".
          SubscriptionArrowView(
            getSelection(i * 2 + 1), Color.Red,
            Modifier.size(20.dp).semantics { contentDescription = "${levels[i] + 1}" }
              .clickable { toggleSecondSelection(getSelection, i, setSelection) }
          )
          // The down arrow is turned 180°, uses event 2i and is labelled with the negated
          // threshold: "-30" for event 2.
          SubscriptionArrowView(
            getSelection(i * 2), Color.Green,
            Modifier.size(20.dp).rotate(180f).semantics { contentDescription = "${-levels[i]}" }
              .clickable { toggleFirstSelection(getSelection, i, setSelection) }
          )
        }
      }
    }
  }
}

// the falling event of the boundary after level [index]
internal fun toggleFirstSelection(getSelection: (Int) -> Boolean, index: Int, setSelection: (Int, Boolean) -> Unit) =
  setSelection(index * 2, !getSelection(index * 2))

// the rising event of the boundary after level [index]
internal fun toggleSecondSelection(getSelection: (Int) -> Boolean, index: Int, setSelection: (Int, Boolean) -> Unit) =
  setSelection(index * 2 + 1, !getSelection(index * 2 + 1))
