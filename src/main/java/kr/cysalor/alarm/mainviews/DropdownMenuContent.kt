package kr.cysalor.alarm.mainviews

import H.S0
import H.b1
import H.c1
import H.s_2
import K.n_2
import K.r_2
import S.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.cysalor.alarm.data.MessageCode
import v.z_2

internal fun DropdownMenuContent(
    mainViewViewModel: MainViewViewModel,
    onClickMap: () -> Unit,
    subscribeMenuName: String,
    onClickSubMe: () -> Unit,
    onClickSubInfo: () -> Unit,
    coroutineScope: CoroutineScope,
    onClickSettings: () -> Unit,
): (z_2, n_2, Int) -> Unit = menuItems@{ _: z_2, composer: n_2, changed: Int ->
    if ((changed and 0x51) == 16) {
        val composerImpl = composer as r_2
        if (composerImpl.y()) {
            composerImpl.M()
            return@menuItems
        }
    }
    val mapText = d_2.c(-393808316, composer, MainViewMainViewClosure3x1x9x2x3x1(mainViewViewModel))
    val singletons = `ComposableSingletons$MainViewKt`.INSTANCE
    s_2.b(
        mapText,
        { mapItemClickLambda(mainViewViewModel, onClickMap) },
        null,
        null,
        singletons.`getLambda_2$app_release`(),
        false,
        null,
        null,
        null,
        composer,
        24582,
        492
    )
    s_2.b(
        d_2.c(657345211, composer, MainViewMainViewClosure3x1x9x2x3x3(subscribeMenuName)),
        { subMeItemClickLambda(mainViewViewModel, onClickSubMe) },
        null,
        null,
        d_2.c(-1165985089, composer, MainViewMainViewClosure3x1x9x2x3x5(mainViewViewModel)),
        false,
        null,
        null,
        null,
        composer,
        24582,
        492
    )
    s_2.b(
        d_2.c(1742703036, composer, MainViewMainViewClosure3x1x9x2x3x6(mainViewViewModel)),
        { subInfoItemClickLambda(mainViewViewModel, onClickSubInfo) },
        null,
        null,
        singletons.`getLambda_3$app_release`(),
        false,
        null,
        null,
        null,
        composer,
        24582,
        492
    )
    s_2.b(
        d_2.c(-1466906435, composer, updateText@{ textComposer: n_2, textChanged: Int ->
            if ((textChanged and 0xb) == 2) {
                val textComposerImpl = textComposer as r_2
                if (textComposerImpl.y()) {
                    textComposerImpl.M()
                    return@updateText
                }
            }
            val buffer = mainViewViewModel.ggsdata.getText(MessageCode.TXT_UPDATE_DATA)
            // Font size taken from the current typography
            S0.b(
                buffer,
                null,
                0L,
                ((textComposer as r_2).l(c1.a) as b1).k.a.b,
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
                textComposer,
                0,
                0,
                131062
            )
        }),
        { refreshItemClickLambda(mainViewViewModel, coroutineScope) },
        null,
        null,
        singletons.`getLambda_4$app_release`(),
        false,
        null,
        null,
        null,
        composer,
        24582,
        492
    )
    s_2.b(
        d_2.c(-381548610, composer, MainViewMainViewClosure3x1x9x2x3x10(mainViewViewModel)),
        { settingsItemClickLambda(mainViewViewModel, onClickSettings) },
        null,
        null,
        singletons.`getLambda_5$app_release`(),
        false,
        null,
        null,
        null,
        composer,
        24582,
        492
    )
}

private fun mapItemClickLambda(
    mainViewViewModel: MainViewViewModel,
    onClickMap: () -> Unit,
) {
    mainViewViewModel.dropdownMenuExpanded.value = false
    onClickMap()
}

private fun subMeItemClickLambda(
    mainViewViewModel: MainViewViewModel,
    onClickSubMe: () -> Unit,
) {
    mainViewViewModel.dropdownMenuExpanded.value = false
    onClickSubMe()
}

private fun subInfoItemClickLambda(
    mainViewViewModel: MainViewViewModel,
    onClickSubInfo: () -> Unit,
) {
    mainViewViewModel.dropdownMenuExpanded.value = false
    onClickSubInfo()
}

private fun refreshItemClickLambda(
    mainViewViewModel: MainViewViewModel,
    coroutineScope: CoroutineScope,
) {
    mainViewViewModel.dropdownMenuExpanded.value = false

    // No device chosen yet: look up the nearest one, otherwise reload its data
    if (mainViewViewModel.devID.value == 0UL) {
        coroutineScope.launch {
            mainViewViewModel.findNearestDevice()
        }
    } else {
        coroutineScope.launch {
            mainViewViewModel.retrieveRecentDataTrial(mainViewViewModel.devID.value)
        }
    }
}

private fun settingsItemClickLambda(
    mainViewViewModel: MainViewViewModel,
    onClickSettings: () -> Unit,
) {
    mainViewViewModel.dropdownMenuExpanded.value = false
    onClickSettings()
}
