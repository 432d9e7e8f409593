package kr.cysalor.alarm.mainviews

import E0.D
import H.S0
import H.b1
import H.c1
import H.e0_2
import H.x0_2
import J5.H_2
import K.e1_2
import K.r_2
import S1.b_2
import X.f_2
import X.m_2
import X.p_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.v0_2
import kr.cysalor.alarm.data.AQICategories
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.LanguageCode
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.widget.AirAlarmWidget
import kr.cysalor.alarm.widget.AirAlarmWidgetInfo
import kr.cysalor.alarm.widget.WidgetDataFetcher
import u0.G_2
import v.S_2
import v.X_2
import v.g_2
import v.o_2

fun AQIView(
    bPM1view: Boolean,
    model: AQIViewViewModel?,
    composer: K.n_2,
    changed: Int,
    changed1: Int
) {
    var dirty = changed
    val composerImpl = composer as r_2
    composerImpl.V(37272403)
    if ((changed1 and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.h(bPM1view)) 4 else 2) or changed
    }
    val defaultModel = changed1 and 2
    val resultModel: AQIViewViewModel?
    if (defaultModel == 2 && ((if (defaultModel != 0) dirty or 0x10 else dirty) and 0x5b) == 18 && composerImpl.y()) {
        composerImpl.M()
        resultModel = model
    } else {
        composerImpl.O()
        val viewModel: AQIViewViewModel
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.M()
            viewModel = model!!
        } else if (defaultModel != 0) {
            composerImpl.U(1890788296)
            val storeOwner = b_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val defaultViewModelKey = k6.s_2.h(storeOwner, composerImpl)
            composerImpl.U(1729797275)
            val defaultViewModelCreationExtras = if (storeOwner is androidx.lifecycle.j_2)
                storeOwner.defaultViewModelCreationExtras else R1.a_2.b
            val created = h6.a_2.n0(AQIViewViewModel::class.java, storeOwner, defaultViewModelKey, defaultViewModelCreationExtras, composerImpl)
            composerImpl.q(false)
            composerImpl.q(false)
            viewModel = created as AQIViewViewModel
        } else {
            viewModel = model!!
        }
        composerImpl.r()
        val entries = AQICategories.entries.toTypedArray()
        viewModel.updateContents(bPM1view)
        K.e_2.f(viewModel.ggsdata.configData.languageCode, viewModel.ggsdata.configData.aqiCategory, {
            viewModel.updateContents(bPM1view)
        }, composerImpl)
        val padding: Float = 8f
        val spacedBy = g_2(padding)
        val modifier = m_2.a
        val fillElement: FillElement = androidx.compose.foundation.layout.c_2.a
        val columnPolicy = v.w_2.a(spacedBy, X.b_2.q, composerImpl, 6)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.n()
        val columnModifier = X.a_2.d(composerImpl, fillElement)
        val nodeFactory = w0.i_2.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.g0()
        }
        val setMeasurePolicy = w0.i_2.f
        K.e_2.T(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = w0.i_2.e
        K.e_2.T(composerImpl, columnLocals, setLocals)
        val setCompositeHash = w0.i_2.i
        if (composerImpl.O || composerImpl.H() != columnHash) {
            v0_2.u(columnHash, composerImpl, columnHash, setCompositeHash)
        }
        val setModifier = w0.i_2.c
        K.e_2.T(composerImpl, columnModifier, setModifier)
        val centerVertically: f_2 = X.b_2.o
        val headerPolicy: X_2 = v.W_2.a(v.j_2.e, centerVertically, composerImpl, 54)
        val headerHash = composerImpl.P
        val headerLocals = composerImpl.n()
        val headerModifier = X.a_2.d(composerImpl, fillElement)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.g0()
        }
        K.e_2.T(composerImpl, headerPolicy, setMeasurePolicy)
        K.e_2.T(composerImpl, headerLocals, setLocals)
        if (composerImpl.O || composerImpl.H() != headerHash) {
            v0_2.u(headerHash, composerImpl, headerHash, setCompositeHash)
        }
        K.e_2.T(composerImpl, headerModifier, setModifier)
        val title = viewModel.ggsdata.getText(MessageCode.TXT_AQI_CATEGORY)
        val titleStyle = D.a((composerImpl.l(c1.a) as b1).k, 0L, I0.k_2.e, null, 0L, 0L, null, null, 16777211)
        S0.b(title, androidx.compose.foundation.layout.a_2.j(modifier, 0f, padding, 0f, 11), 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65532)
        val boxPolicy: G_2 = o_2.e(X.b_2.a, false)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.n()
        val boxModifier: p_2 = X.a_2.d(composerImpl, modifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.g0()
        }
        K.e_2.T(composerImpl, boxPolicy, setMeasurePolicy)
        K.e_2.T(composerImpl, boxLocals, setLocals)
        if (composerImpl.O || composerImpl.H() != boxHash) {
            v0_2.u(boxHash, composerImpl, boxHash, setCompositeHash)
        }
        K.e_2.T(composerImpl, boxModifier, setModifier)
        val buttonModifier = androidx.compose.foundation.layout.c_2.j(modifier, null, 3)
        val zero: Float = 0f
        val contentPadding = S_2(zero, zero, zero, zero)
        val buttonColors: H.C_2 = H.D.a(e0.p_2.b(0), e0.p_2.d(4279845296L), 0L, 0L, composerImpl, 12)
        val buttonShape = y.e_2.a(12)
        val buttonContent = S.d_2.c(-724800861, composerImpl, { _: v.Y_2, innerComposer: K.n_2, innerChanged: Int ->
            if ((innerChanged and 0x51) == 16) {
                val innerImpl = innerComposer as r_2
                if (innerImpl.y()) {
                    innerImpl.M()
                    return@c
                }
            }
            val spacerModifier = m_2.a
            v.c_2.b(innerComposer, androidx.compose.foundation.layout.c_2.i(spacerModifier, 16))
            val categoryName = viewModel.ggsdata.configData.aqiCategory.name
            val typography: e1_2 = c1.a
            S0.b(categoryName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                D.a(((innerComposer as r_2).l(typography) as b1).k, 0L, I0.k_2.e, null, 0L, 0L, null, null, 16777211),
                innerComposer, 0, 384, 61438)
            val iconTint = e0.p_2.d(4279845296L)
            e0_2.a(k6.s_2.p(), "", null, iconTint, innerComposer, 3120, 4)
            v.c_2.b(innerComposer, androidx.compose.foundation.layout.c_2.i(spacerModifier, 6))
        })
        x0_2.b({ expandMenu(viewModel) }, buttonModifier, false, buttonShape, buttonColors, null, contentPadding, null,
            buttonContent, composerImpl, 817889328, 356)
        H.s_2.a(viewModel.menuExpanded.value, { collapseMenu(viewModel) },
            androidx.compose.foundation.layout.c_2.i(modifier, 80), 0L, null, null, null, 0L, 0f, 0f,
            S.d_2.c(1661739288, composerImpl, { _: v.z_2, menuComposer: K.n_2, menuChanged: Int ->
                if ((menuChanged and 0x51) == 16) {
                    val menuImpl = menuComposer as r_2
                    if (menuImpl.y()) {
                        menuImpl.M()
                        return@c
                    }
                }
                for (category in entries) {
                    H.s_2.b(S.d_2.c(579677290, menuComposer, { itemComposer: K.n_2, itemChanged: Int ->
                        if ((itemChanged and 0xb) == 2) {
                            val itemImpl = itemComposer as r_2
                            if (itemImpl.y()) {
                                itemImpl.M()
                                return@c
                            }
                        }
                        val typography: e1_2 = c1.a
                        S0.b(category.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            ((itemComposer as r_2).l(typography) as b1).l, itemComposer, 0, 3072, 57342)
                    }), { selectCategory(viewModel, category) }, null, null, null, false, null, null, null,
                        menuComposer, 6, 508)
                }
            }), composerImpl, 384, 48, 2040)
        composerImpl.q(true)
        composerImpl.q(true)
        val dividerColor = e0.u_2.c
        val dividerThickness: Float = 2f
        x0_2.c(dividerColor, null, dividerThickness, composerImpl, 432, 1)
        composerImpl.T(2069103752)
        viewModel.aqiTable.value.rows.forEachIndexed { index, row ->
            val rowFill: FillElement = androidx.compose.foundation.layout.c_2.a
            val rowPolicy: X_2 = v.W_2.a(v.j_2.a, centerVertically, composerImpl, 48)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.n()
            val rowModifier = X.a_2.d(composerImpl, rowFill)
            val rowNodeFactory = w0.i_2.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.m(rowNodeFactory)
            } else {
                composerImpl.g0()
            }
            K.e_2.T(composerImpl, rowPolicy, w0.i_2.f)
            K.e_2.T(composerImpl, rowLocals, w0.i_2.e)
            val rowSetCompositeHash = w0.i_2.i
            if (composerImpl.O || composerImpl.H() != rowHash) {
                v0_2.u(rowHash, composerImpl, rowHash, rowSetCompositeHash)
            }
            K.e_2.T(composerImpl, rowModifier, w0.i_2.c)
            val centered: r4.a_2 = v.j_2.e
            AirText(row.range2_5, 0f, row.fontWeight, v.Y_2.a(0.28f), 0L, centered, composerImpl, 196656, 16)
            v.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.i(modifier, 5))
            AirText(row.range10, 0f, row.fontWeight, v.Y_2.a(0.28f), 0L, centered, composerImpl, 196656, 16)
            val name = row.name
            val nameStyle = (composerImpl.l(c1.a) as b1).k
            val fgColor = row.fgColor
            val nameWeight = row.fontWeight
            S0.b(name, androidx.compose.foundation.a_2.b(v.Y_2.a(0.44f), row.bgColor, y.e_2.a(3)),
                fgColor, 0L, null, nameWeight, null, 0L, null, O0.f_2(3), 0L, 0, false, 0, 0, null,
                nameStyle, composerImpl, 0, 0, 64984)
            composerImpl.q(true)
            if (index == 0) {
                composerImpl.T(1727367366)
                x0_2.c(e0.u_2.c, null, dividerThickness, composerImpl, 432, 1)
                composerImpl.q(false)
            } else {
                composerImpl.T(1727514244)
                x0_2.c(0L, null, 0f, composerImpl, 0, 7)
                composerImpl.q(false)
            }
        }
        composerImpl.q(false)
        composerImpl.q(true)
        resultModel = viewModel
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // Lets the runtime recompose this view with the same arguments.
        scope.d = { nextComposer: K.n_2, _: Int ->
            AQIView(bPM1view, resultModel, nextComposer, K.e_2.W(changed or 1), changed1)
        }
    }
}

private fun expandMenu(model: AQIViewViewModel) {
    model.menuExpanded.value = true
}

private fun collapseMenu(model: AQIViewViewModel) {
    model.menuExpanded.value = false
}

private fun selectCategory(model: AQIViewViewModel, category: AQICategories) {
    model.ggsdata.configData = model.ggsdata.configData.copy(aqiCategory = category)
    model.ggsdata.saveConfig()
    WidgetDataFetcher._currentWidgetData.value = AirAlarmWidgetInfo.Available(model.ggsdata)
    // Refresh the home screen widgets in the background.
    H_2.A(H_2.c(J5.Q_2.b), null, null, {
        G2.f_2.K(AirAlarmWidget(), model.context)
    }, 3)
    model.menuExpanded.value = false
}

fun PreviewAQIView(composer: K.n_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.V(-1641217231)
    if (changed == 0 && composerImpl.y()) {
        composerImpl.M()
    } else {
        val context = composerImpl.l(AndroidCompositionLocals_androidKt.b) as Context
        val ggsData = GGSdata(context)
        ggsData.configData.aqiCategory = AQICategories.Korea
        ggsData.configData.languageCode = LanguageCode.english
        AQIView(true, AQIViewViewModel(ggsData, context), composerImpl, 70, 0)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = { nextComposer: K.n_2, _: Int -> recomposePreview(changed, nextComposer) }
    }
}

private fun recomposePreview(changed: Int, composer: K.n_2) {
    PreviewAQIView(composer, K.e_2.W(changed or 1))
}
