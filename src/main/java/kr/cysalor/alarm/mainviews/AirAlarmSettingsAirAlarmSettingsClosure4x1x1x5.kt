package kr.cysalor.alarm.mainviews

import H.L_2
import H.N_2
import K.n_2
import K.r_2
import kr.cysalor.alarm.data.MessageCode

internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x1x5(private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel) : (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, i: Int) {
        if ((i and 0xB) != 0x2 || !(composer as r_2).y()) {
            AirText_FHprtrg(airAlarmSettingsViewModel.ggsdata.getText(MessageCode.TXT_SHOW_PM10), 0f, null, null, ((composer as r_2).l(N_2.a) as L_2).q, v.j_2.a, composer, 196608, 14)
        } else {
            (composer as r_2).M()
        }
    }
}
