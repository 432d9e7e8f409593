/*
 * Composable menu label that shows the localized TXT_SETTINGS text from ggsdata at the
 * MaterialTheme bodyMedium font size.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import kr.cysalor.alarm.data.MessageCode

internal class MainViewMainViewClosure3x1x9x2x3x10(
    private val mainViewViewModel: MainViewViewModel
) {
    @Composable
    operator fun invoke() {
        Text(
            text = mainViewViewModel.ggsdata.getText(MessageCode.TXT_SETTINGS),
            fontSize = MaterialTheme.typography.bodyMedium.fontSize
        )
    }
}
