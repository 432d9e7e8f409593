/*
 * Holds the subscription screen's state and uses ggsdata for texts, the stored subscription and
 * server calls. initSubscriptionData works on whatever updateSubscription last supplied: it trims
 * the events to ten, fills the per-event switch flags from the subscribed bit mask or from
 * defaults, and resolves a display address, falling back to the platform geocoder. subscribe and
 * unsubscribe turn the flags into a bit mask, send it through subscribeInServer and report a
 * localized result text through a callback. The other Compose states drive dialogs, alerts and
 * navigation.
 */
package kr.cysalor.alarm.subscription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kr.cysalor.alarm.data.AQILevel
import kr.cysalor.alarm.data.EventCategories
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.PMsize
import kr.cysalor.alarm.data.SharedData
import kr.cysalor.alarm.data.SubscriptionData

@HiltViewModel
class SubscriptionViewViewModel @Inject constructor(
    var ggsdata: GGSdata,
    var sharedData: SharedData,
    @ApplicationContext val context: Context
) : ViewModel() {

    /**
     * Private so screens only read it; the whole value is replaced through updateSubscription,
     * while initSubscriptionData edits its events field in place.
     */
    private val _subscription = mutableStateOf(SubscriptionData())

    val subscription: State<SubscriptionData> get() = _subscription

    /**
     * One switch per event index, ten in all; writers swap in a fresh list, because editing the
     * held list in place would not notify Compose readers.
     */
    var bEventStates: MutableState<List<Boolean>> = mutableStateOf(MutableList(10) { false })
    var bAllEventsOff = mutableStateOf(false)
    var address = mutableStateOf("")
    private val bNavBackState = mutableStateOf(false)

    var bNavBack: Boolean
        get() = bNavBackState.value
        set(value) {
            bNavBackState.value = value
        }

    /**
     * Defaults used when the shown subscription is not the active one: the first two events off,
     * the other eight on.
     */
    private val bDefaultEventStates = listOf(false, false, true, true, true, true, true, true, true, true)
    var showSubscriptionAlert = mutableStateOf(false)
    var showUnsubscriptionAlert = mutableStateOf(false)
    var showAlert = mutableStateOf(false)
    var alertMessage = mutableStateOf("")
    val alertMessageTitle = mutableStateOf("")
    val pmSize = mutableStateOf(PMsize.PM2_5)

    private fun getSubscriptionHelpText(): String {
        return if (pmSize.value == PMsize.PM1) {
            ggsdata.getText(MessageCode.TXT_SUBSCRIPTION_HELP_PM1)
        } else {
            ggsdata.getText(MessageCode.TXT_SUBSCRIPTION_HELP)
        }
    }

    fun getEventStates(index: Int): Boolean {
        return bEventStates.value[index]
    }

    fun setEventStates(index: Int, value: Boolean) {
        val list = bEventStates.value.toMutableList()
        list[index] = value
        bEventStates.value = list
    }

    /**
     * The korea1 category is the only one measured as PM1; every other category falls back to
     * PM2.5.
     */
    fun getPMsizeFromEventCategory(subscription: SubscriptionData): PMsize {
        return if (subscription.eventCategory == EventCategories.korea1) PMsize.PM1 else PMsize.PM2_5
    }

    suspend fun initSubscriptionData() {
        // Keeps the event index within the ten switch flags and defaults, e.g. twelve events drop
        // their last two.
        if (subscription.value.events.size > bEventStates.value.size) {
            val currentEvents = subscription.value.events.toMutableList()
            val listSize = bEventStates.value.size
            subscription.value.events = currentEvents.dropLast(subscription.value.events.size - listSize)
        }

        // Each pass copies the list and sets one entry; with subscribedEventBits 5 (binary 101),
        // indexes 0 and 2 come on and the rest go off.
        for ((index, i) in subscription.value.events.withIndex()) {
            val list = bEventStates.value.toMutableList()
            list[index] = if (isSubscribe(subscription.value)) {
                (subscription.value.subscribedEventBits and (1 shl index)) != 0
            } else {
                bDefaultEventStates[index]
            }
            bEventStates.value = list
        }

        // English uses address, any other language uses address2.
        address.value = if (ggsdata.isEnglish()) subscription.value.address else subscription.value.address2

        // The geocoder is only consulted when the stored address is empty or "unknown"; on failure
        // the address stays as it was.
        if (address.value == "unknown" || address.value == "" || address.value.isEmpty()) {
            println("Trying to get address from geocoder : " +
                    "(${subscription.value.latitude}, ${subscription.value.longitude})")
            val geocoder = Geocoder(context, Locale.getDefault())

            // Below Android 13 the blocking lookup runs on the IO dispatcher, and any exception is
            // only printed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                withContext(Dispatchers.IO) {
                    try {
                        geocoder.getFromLocation(
                            subscription.value.latitude,
                            subscription.value.longitude,
                            1
                        )?.firstOrNull()?.let { addressInfo ->
                            address.value = if (ggsdata.isWestern()) {
                                "${addressInfo.featureName ?: ""}, ${addressInfo.locality ?: ""}"
                            } else {
                                "${addressInfo.locality ?: ""}, ${addressInfo.featureName ?: ""}"
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // From Android 13 the listener form is used, so this method can return before the
                // address is filled in; onGeocode sets it later. Western order puts the feature
                // name first, others the locality first, and a missing part becomes an empty
                // string.
                geocoder.getFromLocation(
                    subscription.value.latitude,
                    subscription.value.longitude, 1,
                    object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            addresses.firstOrNull()?.let { addressInfo ->
                                address.value = if (ggsdata.isWestern()) {
                                    "${addressInfo.featureName ?: ""}, ${addressInfo.locality ?: ""}"
                                } else {
                                    "${addressInfo.locality ?: ""}, ${addressInfo.featureName ?: ""}"
                                }
                            }
                        }

                        override fun onError(errorMessage: String?) {
                            println("Geocoding error: $errorMessage")
                        }
                    }
                )
            }
        }
    }

    fun updateSubscription(newData: SubscriptionData) {
        _subscription.value = newData
    }

    /**
     * True only when a subscription is stored (its devid is non-zero) and it belongs to the same
     * device as the given data.
     */
    fun isSubscribe(subscription: SubscriptionData): Boolean {
        return ggsdata.subscriptionData.devid != 0uL &&
                subscription.devid == ggsdata.subscriptionData.devid
    }

    /**
     * Each level except the last must appear as a pair in events: the negated level, then the
     * level plus one. For levels 0, 50 and 100, events must start 0, 1, -50, 51.
     */
    fun checkSubscriptionEvents(subscription: SubscriptionData): Boolean {
        val levels = AQILevel.getLevels(
            subscription.eventCategory.convertAQIcategory(),
            getPMsizeFromEventCategory(subscription)
        ).map { it.toInt() }
        val events = subscription.events.toList()

        for (i in levels.indices) {
            if (i == levels.size - 1) break
            if (levels[i] != -events[i * 2] || levels[i] + 1 != events[i * 2 + 1]) {
                print("[ERROR] mismatched events\n")
                return false
            }
        }
        return true
    }

    /**
     * Works on a copy of the given data, so the caller's object keeps its subscribedEventBits.
     */
    fun subscribe(subscription: SubscriptionData, bEventStates: List<Boolean>, onResult: (String) -> Unit) {
        val sub = subscription.copy()

        sub.subscribedEventBits = 0
        // Bit i is set when switch i is on; flags beyond the list count as off, so switches false,
        // true, true give 6.
        for (i in 0 until sub.events.size) {
            if (bEventStates.getOrNull(i) == true) {
                sub.subscribedEventBits = sub.subscribedEventBits or (1 shl i)
            }
        }

        // With no switch on, the request becomes an unsubscribe that carries the zero mask.
        if (sub.subscribedEventBits == 0) {
            unsubscribe(sub, onResult)
        } else {
            // Only after the server confirms are the new bits written into ggsdata and the
            // subscription saved; on failure nothing local changes.
            sub.subscribeInServer(ggsdata, true) { success ->
                if (success) {
                    ggsdata.subscriptionData = ggsdata.subscriptionData.copy(
                        subscribedEventBits = sub.subscribedEventBits
                    )
                    ggsdata.saveAndUpdateSubscription(sub)
                    onResult(ggsdata.getText(MessageCode.TXT_SUBSCRIPTION_SUCCESS))
                } else {
                    onResult(ggsdata.getText(MessageCode.TXT_SUBSCRIPTION_FAILURE))
                }
            }
        }
    }

    /**
     * On success the stored subscription takes the given mask, which is zero when reached from
     * subscribe, before the unsubscription is saved.
     */
    fun unsubscribe(subscription: SubscriptionData, onResult: (String) -> Unit) {
        subscription.subscribeInServer(ggsdata, false) { success ->
            if (success) {
                ggsdata.subscriptionData = ggsdata.subscriptionData.copy(
                    subscribedEventBits = subscription.subscribedEventBits
                )
                ggsdata.saveUnsubscription()
                onResult(ggsdata.getText(MessageCode.TXT_SUBSCRIPTION_SUCCESS))
            } else {
                onResult(ggsdata.getText(MessageCode.TXT_SUBSCRIPTION_FAILURE))
            }
        }
    }

    /**
     * Three texts: no stored subscription, subscription already on this device, or a transfer from
     * the named device; each ends with help text that depends on pmSize.
     */
    fun getSubscriptionMessage(subscription: SubscriptionData): String {
        return if (ggsdata.subscriptionData.devid == 0uL) {
            ggsdata.getText(MessageCode.TXT_NO_SUBSCRIPTION_MESSAGE) +
                    ggsdata.getText(MessageCode.TXT_WOULD_YOU_SUBSCRIBE) +
                    getSubscriptionHelpText()
        } else if (ggsdata.subscriptionData.devid == subscription.devid) {
            ggsdata.getText(MessageCode.TXT_TRANSFER_SUBSCRIPTION_SAME) +
                    "\"${ggsdata.subscribedDeviceName}\"" +
                    getSubscriptionHelpText()
        } else {
            ggsdata.getText(MessageCode.TXT_TRANSFER_SUBSCRIPTION1) +
                    "\"${ggsdata.subscribedDeviceName}\"" +
                    ggsdata.getText(MessageCode.TXT_TRANSFER_SUBSCRIPTION2) +
                    getSubscriptionHelpText()
        }
    }
}
