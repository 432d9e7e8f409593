/*
 * Stores the back-arrow icon as a reusable composable lambda; the icon is auto-mirrored for
 * right-to-left layouts.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val subscriptionBackLambda: @Composable () -> Unit = {
  Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}
