/*
 * Hilt-provided ViewModel whose only content is the GGSdata instance supplied by the container.
 */
package kr.cysalor.alarm.subscription

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.cysalor.alarm.data.GGSdata

@HiltViewModel
class SubscriptionEventBarViewModel @Inject constructor(
  val ggsdata: GGSdata
) : ViewModel()
