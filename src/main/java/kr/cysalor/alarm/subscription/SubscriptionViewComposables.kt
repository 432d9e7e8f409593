/*
 * Exposes the back icon lambda through a singleton property.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.runtime.Composable

object SubscriptionViewComposables {
  /**
   * A var, so reassignment changes the icon for later readers.
   */
  internal var lambda1: @Composable () -> Unit = subscriptionBackLambda
}
