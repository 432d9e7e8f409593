package kr.cysalor.alarm.mainviews

import E0.D
import H.S0
import H.b1
import H.c1
import H.x0_2
import K.r_2
import X.b_2
import X.m_2
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.v0_2
import kr.cysalor.alarm.data.EmoDataBuffer
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.RecentSensorData
import kr.cysalor.alarm.emoview.EmoViewKt
import kr.cysalor.alarm.emoview.EmoViewViewModel
import v.Q_2
import v.Y_2
import v.o_2

internal class MainViewMainViewClosure3x1x10(
    private val mainViewViewModel: MainViewViewModel,
    private val item: RecentSensorData.RecentSensorDataCore?,
    private val paddingSize: Float,
    private val onClickMap: () -> Unit,
    private val emoViewViewModel: EmoViewViewModel,
    private val aqiViewViewModel: AQIViewViewModel,
    private val graphAndTitleViewViewModel: GraphAndTitleViewViewModel
) : (Q_2, K.n_2, Int) -> Unit {

    override fun invoke(paddingValues: Q_2, composer: K.n_2, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as r_2).g(paddingValues)) 4 else 2)
        }
        // Skip when the inputs are unchanged since the last composition.
        if ((dirty and 0x5b) == 18) {
            val skipComposer = composer as r_2
            if (skipComposer.y()) {
                skipComposer.M()
                return
            }
        }
        val modifier = m_2.a
        val fillMaxSize = androidx.compose.foundation.layout.c_2.b
        val paddedModifier = androidx.compose.foundation.layout.a_2.e(fillMaxSize, paddingValues)
        val topArrangement = v.j_2.c

        // Outer column node
        val columnPolicy = v.w_2.a(topArrangement, b_2.q, composer, 0)
        val composerImpl = composer as r_2
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.n()
        val columnModifier = X.a_2.d(composer, paddedModifier)
        val nodeConstructor = w0.i_2.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.g0()
        }
        val setMeasurePolicy = w0.i_2.f
        K.e_2.T(composer, columnPolicy, setMeasurePolicy)
        val setLocals = w0.i_2.e
        K.e_2.T(composer, columnLocals, setLocals)
        val setKeyHash = w0.i_2.i
        if (composerImpl.O || composerImpl.H() != columnKeyHash) {
            v0_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = w0.i_2.c
        K.e_2.T(composer, columnModifier, setModifier)

        val dividerPadding = 10f
        x0_2.c(
            e0.u_2.c,
            androidx.compose.foundation.layout.a_2.j(modifier, dividerPadding, dividerPadding, 0.0f, 10f),
            0.2f,
            composer,
            438,
            0
        )

        // Scrollable content column node
        val centerHorizontally = b_2.r
        val contentPadding = 8f
        val scrollModifier = k6.e_2.x(
            androidx.compose.foundation.layout.a_2.i(
                fillMaxSize,
                contentPadding,
                contentPadding,
                contentPadding,
                contentPadding
            ),
            k6.e_2.o(composer)
        )
        val contentPolicy = v.w_2.a(topArrangement, centerHorizontally, composer, 48)
        val contentKeyHash = composerImpl.P
        val contentLocals = composerImpl.n()
        val contentModifier = X.a_2.d(composer, scrollModifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.g0()
        }
        K.e_2.T(composer, contentPolicy, setMeasurePolicy)
        K.e_2.T(composer, contentLocals, setLocals)
        if (composerImpl.O || composerImpl.H() != contentKeyHash) {
            v0_2.u(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
        }
        K.e_2.T(composer, contentModifier, setModifier)

        if (mainViewViewModel.bOnServerTransaction.value && mainViewViewModel.bFirstOperation.value) {
            composerImpl.T(987517478)
            H.v0_2.a(
                androidx.compose.foundation.layout.c_2.f(modifier, 40f),
                0L,
                0.0f,
                0L,
                0,
                composer,
                6,
                30
            )
            composerImpl.q(false)
        } else {
            composerImpl.T(987810211)
            if (mainViewViewModel.bDataSuccess.value && item != null) {
                composerImpl.T(987838080)

                // Sensor item column node
                val itemModifier = androidx.compose.foundation.layout.a_2.f(modifier, paddingSize)
                val itemPolicy = v.w_2.a(topArrangement, centerHorizontally, composer, 48)
                val itemKeyHash = composerImpl.P
                val itemLocals = composerImpl.n()
                val itemNodeModifier = X.a_2.d(composer, itemModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.g0()
                }
                K.e_2.T(composer, itemPolicy, setMeasurePolicy)
                K.e_2.T(composer, itemLocals, setLocals)
                if (composerImpl.O || composerImpl.H() != itemKeyHash) {
                    v0_2.u(itemKeyHash, composerImpl, itemKeyHash, setKeyHash)
                }
                K.e_2.T(composer, itemNodeModifier, setModifier)

                val title = if (mainViewViewModel.ggsdata.isEnglish()) item.title else item.title2
                val typography = c1.a
                val titleBase = (composerImpl.l(typography) as b1).j
                val bold = I0.k_2.e
                val titleStyle = D.a(titleBase, 0L, bold, null, 0L, 0L, null, null, 16777211)
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                S0.b(
                    title,
                    fillMaxWidth,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    O0.f_2(3),
                    0L,
                    2,
                    false,
                    2,
                    0,
                    null,
                    titleStyle,
                    composer,
                    48,
                    3120,
                    54780
                )
                v.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 2f))
                val address = if (mainViewViewModel.ggsdata.isEnglish()) item.address else item.address2
                val addressStyle = D.a((composerImpl.l(typography) as b1).k, 0L, bold, null, 0L, 0L, null, null, 16777211)
                S0.b(
                    address,
                    fillMaxWidth,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    O0.f_2(3),
                    0L,
                    2,
                    false,
                    2,
                    0,
                    null,
                    addressStyle,
                    composer,
                    48,
                    3120,
                    54780
                )
                v.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 4f))
                EmoViewKt.EmoView(
                    mainViewViewModel.emoDataBuffer.value,
                    androidx.compose.foundation.layout.a_2.f(modifier, paddingSize),
                    emoViewViewModel,
                    composer,
                    EmoDataBuffer.`$stable` or 0x30 or (EmoViewViewModel.`$stable` shl 6),
                    0
                )
                composerImpl.T(-320988544)
                if (mainViewViewModel.devID.value != 0uL && mainViewViewModel.ggsdata.configData.showGraphView) {
                    v.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 5f))

                    // Graph box node
                    val boxPolicy = o_2.e(b_2.a, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.n()
                    val boxModifier = X.a_2.d(composer, modifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.g0()
                    }
                    K.e_2.T(composer, boxPolicy, setMeasurePolicy)
                    K.e_2.T(composer, boxLocals, setLocals)
                    if (composerImpl.O || composerImpl.H() != boxKeyHash) {
                        v0_2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    K.e_2.T(composer, boxModifier, setModifier)

                    GraphAndTitleViewKt.GraphAndTitleView_1Inr8iY(
                        mainViewViewModel.devID.value.toLong(),
                        item.isPM1only() && !mainViewViewModel.ggsdata.configData.jailBreak,
                        androidx.compose.foundation.layout.a_2.f(modifier, paddingSize),
                        graphAndTitleViewViewModel,
                        false,
                        composer,
                        (GraphAndTitleViewViewModel.`$stable` shl 9) or 0x180,
                        16
                    )
                    composerImpl.q(true)
                }
                composerImpl.q(false)
                v.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 20f))
                composerImpl.T(-320947082)
                if (item.isPM1only() && !mainViewViewModel.ggsdata.configData.jailBreak) {
                    S0.b(
                        mainViewViewModel.ggsdata.getText(MessageCode.TXT_PM1_INFO),
                        null,
                        0L,
                        t3.a_2.s(15),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        131062
                    )
                }
                composerImpl.q(false)
                AQIViewKt.AQIView(
                    item.isPM1only() && !mainViewViewModel.ggsdata.configData.jailBreak,
                    aqiViewViewModel,
                    composer,
                    AQIViewViewModel.`$stable` shl 3,
                    0
                )
                composerImpl.q(true)
                composerImpl.q(false)
            } else {
                composerImpl.T(991512696)
                val text = mainViewViewModel.ggsdata.getText(MessageCode.TXT_NO_DATA_SELECT_IN_MAP) +
                    "(" + mainViewViewModel.tryingDevID.value + ")"
                val noDataModifier = androidx.compose.foundation.layout.a_2.f(modifier, paddingSize)
                composerImpl.T(1694563982)
                // Remembered click handler, recreated when onClickMap changes.
                val onClickMapChanged = composerImpl.g(onClickMap)
                var onClick = composerImpl.H()
                if (onClickMapChanged || onClick === K.m_2.a) {
                    onClick = { onClickMap.invoke() }
                    composerImpl.d0(onClick)
                }
                composerImpl.q(false)
                NoDataViewKt.NoDataView(
                    text,
                    androidx.compose.foundation.a_2.e(noDataModifier, onClick as () -> Unit, 7),
                    composer,
                    0,
                    0
                )
                composerImpl.q(false)
            }
            composerImpl.T(1694570454)
            if (mainViewViewModel.bDataSuccess.value && mainViewViewModel.devID.value != 0uL) {
                v.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 20f))
                if (item != null) {
                    MiscDataViewKt.MiscDataView(
                        androidx.compose.foundation.layout.a_2.f(modifier, paddingSize),
                        null,
                        composer,
                        6,
                        2
                    )
                }
            }
            composerImpl.q(false)
            x0_2.e(
                {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("https://sensors.example"))
                    intent.addFlags(268435456)
                    mainViewViewModel.context.startActivity(intent)
                },
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                S.d_2.c(
                    -1796839545,
                    composer,
                    content@{ _: Y_2, buttonComposer: K.n_2, buttonChanged: Int ->
                        if ((buttonChanged and 0x51) == 16) {
                            val buttonComposerImpl = buttonComposer as r_2
                            if (buttonComposerImpl.y()) {
                                buttonComposerImpl.M()
                                return@content
                            }
                        }
                        val visitText = mainViewViewModel.ggsdata.getText(MessageCode.TXT_VISIT_GGSENSORS)
                        val buttonTypography = c1.a
                        S0.b(
                            visitText,
                            null,
                            0L,
                            ((buttonComposer as r_2).l(buttonTypography) as b1).k.a.b,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            buttonComposer,
                            0,
                            0,
                            131062
                        )
                    }
                ),
                composer,
                805306368
            )
            v.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 20f))
            composerImpl.q(false)
        }
        composerImpl.q(true)
        composerImpl.q(true)
    }
}
