package kr.cysalor.alarm.mainviews

import H.x0_2
import J5.E
import K.X_2
import K.e_2
import K.g0_2
import K.m_2
import K.n_2
import K.r_2
import androidx.compose.material3.a_2
import e0.p_2
import e0.u_2

/**
 * PM10 표시 여부 토글.
 */
internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x1x6(private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, i: Int) {

        if ((i and 0xB) != 0x2 || !(composer as r_2).y()) {
            var isPM10on = airAlarmSettingsViewModel.ggsdata.configData.isPM10on
            val composerImpl = composer as r_2

            // 최초 구성 시 설정값으로 만든 상태를 기억
            composerImpl.T(825596809)
            var rememberedState = composerImpl.H()
            if (rememberedState === m_2.a) {
                rememberedState = e_2.L(airAlarmSettingsViewModel.ggsdata.configData.isPM10on, X_2.f)
                composerImpl.d0(rememberedState)
            }
            var isPM10on1 = rememberedState as g0_2
            composerImpl.q(false)

            // 설정값이 바뀌면 상태를 맞추는 효과 (설정값이 키)
            composerImpl.T(825601192)
            val changed = composerImpl.h(isPM10on)
            var rememberedEffect = composerImpl.H()
            if (changed || rememberedEffect === m_2.a) {
                val effect: suspend E.() -> Unit = {
                    if (isPM10on != isPM10on1.value as Boolean) {
                        isPM10on1.value = isPM10on
                    }
                }
                rememberedEffect = effect
                composerImpl.d0(rememberedEffect)
            }
            composerImpl.q(false)
            e_2.e(composerImpl, isPM10on, rememberedEffect as suspend E.() -> Unit)

            a_2.a(isPM10on1.value as Boolean,
                { selectedOption: Boolean ->
                    isPM10on1.value = selectedOption
                    airAlarmSettingsViewModel.ggsdata.configData = airAlarmSettingsViewModel.ggsdata.configData.copy(isPM10on = selectedOption)
                    airAlarmSettingsViewModel.ggsdata.saveConfig()
                },
                null, null, false,
                x0_2.f(
                    p_2.d(4278215680L),
                    u_2.e,
                    composerImpl),
                null, composerImpl, 0, 92)
        } else {
            (composer as r_2).M()
        }
    }
}
