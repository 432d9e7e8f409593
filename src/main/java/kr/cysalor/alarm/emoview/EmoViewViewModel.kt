/*
 * Hilt view model that holds the EMO screen's values as Compose state, together with the injected
 * GGSdata and application context.
 */
package kr.cysalor.alarm.emoview

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kr.cysalor.alarm.data.EmoData
import kr.cysalor.alarm.data.EmoDataBuffer
import kr.cysalor.alarm.data.GGSdata

@HiltViewModel
class EmoViewViewModel @Inject constructor(
    val ggsdata: GGSdata,
    @ApplicationContext val context: Context
): ViewModel() {

    /**
     * The buffer starts with two default EmoData instances.
     */
    var emoDataBuffer = mutableStateOf(EmoDataBuffer(
        EmoData(),
        EmoData()
    ))

    /**
     * Readers of these state holders recompose whenever their value is replaced.
     */
    var id = mutableIntStateOf(0)

    var ignoreFirstAnimation = mutableStateOf(true)

    var emodata = mutableStateOf(EmoData())

}
