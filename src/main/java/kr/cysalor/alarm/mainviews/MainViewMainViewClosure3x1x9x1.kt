/*
 * Builds the main view's bottom row of three slots from left to right. The first slot is the main
 * image when the user is subscribed, or a bell button with a subscribe label when not. The second
 * slot is a map button. The third is a weighted column showing the last update time. Each size is
 * derived from imageHeight in dp. Clicks on the time column go to handleHiddenMenuClick, which
 * counts them in the caller's clickCount state and flips the jailBreak setting on every tenth
 * click.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kr.cysalor.alarm.R
import kr.cysalor.alarm.data.MessageCode

internal class MainViewMainViewClosure3x1x9x1(
    private val mainViewViewModel: MainViewViewModel,
    private val imageHeight: Double,
    private val onClickSubInfo: () -> Unit,
    private val onClickSubMe: () -> Unit,
    private val onClickMap: () -> Unit,
    private val mainImageViewModel: MainImageViewModel,
    private val clickCount: MutableIntState,
) {


        @Composable
        operator fun invoke() {
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // bSubscription is read as Compose State, so a change in subscription recomposes
                // the row and swaps the image slot for the bell button.
                if (mainViewViewModel.bSubscription.value) {

                    // The box is imageHeight × 1.425 wide and imageHeight tall, for example 57 ×
                    // 40 dp when imageHeight is 40. The whole box is clickable and opens
                    // onClickSubInfo.
                    Box(
                        modifier = Modifier
                            .size((imageHeight * 1.425).dp, imageHeight.dp)
                            .clickable { onClickSubInfo() }
                    ) {
                        // Passes on the same height that the Box was sized with.
                        MainImage(imageHeight, mainImageViewModel)
                    }

                } else {

                    // SubMe(Bell) button
                    IconButton(
                        onClick = { onClickSubMe() },
                    ) {

                        // The bell is square at imageHeight dp and has no content description. The
                        // text below is therefore the only readable label.
                        Image(
                            painter = painterResource(
                                R.drawable.bell_foreground,
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(imageHeight.dp)
                        )
                        // the word says what the button does, the bell's art alone may not
                        Text(
                            text = mainViewViewModel.ggsdata.getText(MessageCode.TXT_SUBSCRIBE),
                            fontSize = with(LocalDensity.current) { (if (mainViewViewModel.ggsdata.isKorean()) 13 else 8).dp.toSp() },
                            maxLines = 1
                        )
                    }
                }


                // Map button
                IconButton(
                    onClick = { onClickMap() },
                    modifier = Modifier.size((1.1 * imageHeight).dp, (1.1 * imageHeight).dp)
                ) {
                    // The icon matches the IconButton's size of 1.1 × imageHeight on both sides,
                    // for example 44 dp when imageHeight is 40. It is tinted a fixed green.
                    Image(
                        painter = painterResource(
                            R.drawable.baseline_language_24
                        ),
                        contentDescription = null,
                        modifier = Modifier.size((imageHeight * 1.1).dp, (imageHeight * 1.1).dp),
                        colorFilter = ColorFilter.tint(Color(0xFF006833))
                    )
                    // The font size is 13 dp for Korean and 10 dp otherwise. It is converted with
                    // LocalDensity, so the size follows display density rather than the user's
                    // font scale.
                    Text(
                        text = mainViewViewModel.ggsdata.getText(MessageCode.TXT_SELECT_IN_MAP),
                        color = Color.White,
                        fontSize = with(LocalDensity.current) { (if (mainViewViewModel.ggsdata.isKorean()) 13 else 10).dp.toSp() }
                    )
                }

                // Last update time; clicking it counts towards the hidden toggle
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { handleHiddenMenuClick(mainViewViewModel, clickCount) },
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The font size and line height are both 16 dp, so the two stacked lines keep
                    // a fixed height.
                    Text(
                        text = mainViewViewModel.ggsdata.getText(MessageCode.TXT_LAST_UPDATE),
                        fontSize = with(LocalDensity.current) { 16.dp.toSp() },
                        textAlign = TextAlign.Center,
                        lineHeight = with(LocalDensity.current) { 16.dp.toSp() }
                    )
                    // Reads recentSensorData through State, so new sensor data refreshes the text.
                    // When getLocalDateString returns null, the localized "no update time" text is
                    // shown instead.
                    Text(
                        text = mainViewViewModel.recentSensorData.value.getLocalDateString(
                            0,
                            mainViewViewModel.ggsdata.configData.languageCode
                        )
                            ?: mainViewViewModel.ggsdata.getText(MessageCode.TXT_NO_UPDATE_TIME),
                        fontSize = with(LocalDensity.current) { 16.dp.toSp() },
                        textAlign = TextAlign.Center,
                        lineHeight = with(LocalDensity.current) { 16.dp.toSp() }
                    )
                }

            }
        }

        /**
         * The helper needs no instance state: the view model and the counter are passed in as
         * arguments.
         */
        companion object {
            // Every tenth click toggles the jailBreak flag and saves the configuration
            private fun handleHiddenMenuClick(mainViewViewModel: MainViewViewModel, clickCount: MutableIntState) {

                // The counter is a MutableIntState owned by the caller, so the count lasts only as
                // long as the caller keeps that state.
                clickCount.intValue++

                if (clickCount.intValue == 10) {
                    // Replaces configData with a copy whose jailBreak is flipped rather than
                    // changing it in place. For example, false becomes true on the 10th click and
                    // goes back to false on the 20th.
                    mainViewViewModel.ggsdata.configData = mainViewViewModel.ggsdata.configData.copy(
                        jailBreak = !mainViewViewModel.ggsdata.configData.jailBreak
                    )
                    // Saves after the new copy is assigned, so the stored configuration holds the
                    // flipped flag.
                    mainViewViewModel.ggsdata.saveConfig()
                    // Because the check is == 10, the reset makes each toggle take exactly ten
                    // more clicks.
                    clickCount.intValue = 0 // 클릭 카운트 초기화
                }
            }

        }
}
