/*
 * Exposes the event bar drawing lambda through a singleton property.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

object SubscriptionEventBarViewComposables {
  /**
   * Because this is a var, reassigning it changes what every later reader draws.
   */
  internal var lambda1: @Composable BoxWithConstraintsScope.() -> Unit = subscriptionEventBarLambda
}
