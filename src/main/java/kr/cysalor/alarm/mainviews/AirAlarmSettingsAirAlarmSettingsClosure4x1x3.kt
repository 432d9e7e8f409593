package kr.cysalor.alarm.mainviews

import H.S0
import H.x0_2
import K.n_2
import K.r_2
import S.d_2
import kr.cysalor.alarm.data.MessageCode
import v.Y_2

/**
 * 알림 다이얼로그 확인 버튼. 누르면 알림을 닫음.
 */
internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x3(private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, i: Int) {
        if ((i and 0xB) != 0x2 || !(composer as r_2).y()) {
            val buttonContent: Y_2.(n_2, Int) -> Unit = { buttonComposer, changed ->
                if ((changed and 0x51) != 0x10 || !(buttonComposer as r_2).y()) {
                    val text = airAlarmSettingsViewModel.ggsdata.getText(MessageCode.TXT_OK)
                    S0.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, buttonComposer, 0, 0, 0x1FFFE)
                } else {
                    (buttonComposer as r_2).M()
                }
            }
            x0_2.b(
                { airAlarmSettingsViewModel.showAlert.value = false },
                null, false, null, null,
                null, null, null,
                d_2.c(1389412573, composer, buttonContent),
                composer, 0x30000000, 0x1FE
            )
        } else {
            (composer as r_2).M()
        }
    }
}
