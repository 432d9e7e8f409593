/*
 * Hilt view model that only hands MiscDataView the injected GGSdata and SharedData; it keeps no
 * state or logic of its own.
 */
package kr.cysalor.alarm.mainviews

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.SharedData

@HiltViewModel
class MiscDataViewViewModel @Inject constructor(
    var ggsdata: GGSdata,
    var sharedData: SharedData,
    @ApplicationContext val context: Context
) : ViewModel()
