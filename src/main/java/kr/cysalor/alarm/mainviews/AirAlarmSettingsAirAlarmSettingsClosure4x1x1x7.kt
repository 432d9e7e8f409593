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
 * 그래프 표시 여부 토글.
 */
internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x1x7(private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, i: Int) {
        if ((i and 0xB) != 0x2 || !(composer as r_2).y()) {
            val showGraphState = airAlarmSettingsViewModel.ggsdata.configData.showGraphView
            val composerImpl = composer as r_2

            // 최초 구성 시 설정값으로 만든 상태를 기억
            composerImpl.T(825647598)
            var rememberedState = composerImpl.H()
            if (rememberedState === m_2.a) {
                rememberedState = e_2.L(airAlarmSettingsViewModel.ggsdata.configData.showGraphView, X_2.f)
                composerImpl.d0(rememberedState)
            }
            val showGraphViewState = rememberedState as g0_2
            composerImpl.q(false)

            // 설정값이 바뀌면 상태를 맞추는 효과 (설정값이 키)
            composerImpl.T(825652146)
            val changed = composerImpl.h(showGraphState)
            var rememberedEffect = composerImpl.H()
            if (changed || rememberedEffect === m_2.a) {
                val effect: suspend E.() -> Unit = {
                    if (showGraphState != showGraphViewState.value as Boolean) {
                        showGraphViewState.value = showGraphState
                    }
                }
                rememberedEffect = effect
                composerImpl.d0(rememberedEffect)
            }
            composerImpl.q(false)
            e_2.e(composerImpl, showGraphState, rememberedEffect as suspend E.() -> Unit)

            a_2.a(
                showGraphViewState.value as Boolean,
                { selectedOption: Boolean ->
                    showGraphViewState.value = selectedOption
                    airAlarmSettingsViewModel.ggsdata.configData = airAlarmSettingsViewModel.ggsdata.configData.copy(showGraphView = selectedOption)
                    airAlarmSettingsViewModel.ggsdata.saveConfig()
                },
                null,
                null,
                false,
                x0_2.f(
                    p_2.d(4278215680L),
                    u_2.e,
                    composerImpl
                ),
                null,
                composerImpl,
                0,
                92
            )
        } else {
            (composer as r_2).M()
        }
    }
}
