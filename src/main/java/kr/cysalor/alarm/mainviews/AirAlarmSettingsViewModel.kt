/*
 * A Hilt-injected view model that holds Compose state for the settings screen: ten event flags,
 * whether an alert shows, and its message and title. isSubscribe matches a subscription against
 * the one stored in ggsdata by device id. subscribeAtSettings packs event flags into a bit mask,
 * registers with the server, then saves or reports an error.
 */
package kr.cysalor.alarm.mainviews

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.SubscriptionData

@HiltViewModel
class AirAlarmSettingsViewModel @Inject constructor(var ggsdata: GGSdata,
                                                    @ApplicationContext val context: Context) : ViewModel()
{
    /**
     * Starts as ten false flags.
     */
    var bEventStates: MutableState<List<Boolean>> = mutableStateOf(MutableList<Boolean>(10) { false })

    var showAlert = mutableStateOf(false)

    var alertMessage = mutableStateOf("")
    val alertMessageTitle = mutableStateOf("")

    /**
     * A stored devid of 0 never counts as subscribed, even if the given subscription's devid is
     * also 0.
     */
    fun isSubscribe(subscription: SubscriptionData) : Boolean
    {
        return ggsdata.subscriptionData.devid != 0UL && subscription.devid == ggsdata.subscriptionData.devid
    }

    fun subscribeAtSettings(subscription: SubscriptionData, bEventStates: List<Boolean>, onResult: (errMsg: String) -> Unit)
    {
        // The copy is the object that gets the new bit mask and is saved, instead of the argument
        // itself.
        val subscribeData = subscription.copy()
        var subscribeEvents: Int = 0
        var nIndex = 0
        // Each event index whose flag is true sets the bit at that index; an index with no flag
        // counts as off. For example, flags [true, false, true] over three events give 1 | 4 = 5.
        subscribeData.events.forEach {
            if (bEventStates.getOrNull(nIndex) == true)
            {
                subscribeEvents = subscribeEvents or (1 shl nIndex)
            }
            nIndex++
        }
        subscribeData.subscribedEventBits = subscribeEvents
        // On success the copy is saved and onResult is not called. On failure, onResult gets the
        // localized error text.
        subscribeData.subscribeInServer(ggsdata, true, callback = {isSuccess ->
            if (isSuccess)
            {
                ggsdata.saveAndUpdateSubscription(subscribeData)
            }
            else
            {
                val errMsg = ggsdata.getText(MessageCode.TXT_SETTING_LANGUAGE_CHANGED_FAILED)
                onResult(errMsg)
            }
        })
    }
}
