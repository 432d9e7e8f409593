/*
 * Composable menu label that draws the name given at construction, at bodyMedium size. The text
 * stays fixed for the life of the instance.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class MainViewMainViewClosure3x1x9x2x3x3(private val subscribeMenuName: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = subscribeMenuName,
            fontSize = MaterialTheme.typography.bodyMedium.fontSize
        )
    }
}
