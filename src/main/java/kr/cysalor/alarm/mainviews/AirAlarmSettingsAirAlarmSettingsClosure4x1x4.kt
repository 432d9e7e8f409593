package kr.cysalor.alarm.mainviews

import H.S0
import K.n_2
import K.r_2

internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x4(private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel) : (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, i: Int) {
        if ((i and 0xB) != 0x2 || !(composer as r_2).y()) {
            val value = airAlarmSettingsViewModel.alertMessageTitle.value as String
            S0.b(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE)
        } else {
            (composer as r_2).M()
        }
    }
}
