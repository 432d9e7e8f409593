package kr.cysalor.alarm.mainviews

import K.g0_2
import K.n_2
import X1.B_2
import X1.h
import Z3.d_2
import app.nav.host.PaneScope
import androidx.compose.foundation.layout.c_2
import kotlin.jvm.functions.Function4
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.SubscriptionData
import kr.cysalor.alarm.subscription.SubscriptionView
import kr.cysalor.alarm.subscription.SubscriptionViewViewModel
import app.nav.host.NavHostSupport

// 구독 뷰
internal class MainViewMainViewClosure3x4(
    private val singlePaneDestination: g0_2<String>,
    private val navController: B_2,
    private val mainViewViewModel: MainViewViewModel,
    private val subscriptionViewViewModel: SubscriptionViewViewModel,
    private val pane2Destination: g0_2<String>,
) : Function4<d_2, h, n_2, Int, Unit> {
    override fun invoke(scope: d_2, backStackEntry: h, composer: n_2, changed: Int) {
        if (NavHostSupport.animationsEnabled && singlePaneDestination.value == "main") {
            (scope as PaneScope).navigateTo(navController, "main")
        } else {
            val animationsEnabled = NavHostSupport.animationsEnabled
            val subscriptionData = mainViewViewModel.ggsdata.subscriptionData
            val text =
                mainViewViewModel.ggsdata.getText(MessageCode.TXT_SUBSCRIPTION_INFO)
            val onTitlebarLeftClicked = {
                // 구독 화면 초기화 표시를 해제하고, 메인과 맵으로 돌아간다
                mainViewViewModel.sharedData.updateIsSubscriptionViewInitialized(false)
                singlePaneDestination.value = "main"
                pane2Destination.value = "map"
            }
            val modifier =
                (scope as PaneScope).weight(2.0f)
                    .j(c_2.a)
            SubscriptionView(
                animationsEnabled,
                onTitlebarLeftClicked,
                subscriptionData,
                text,
                modifier,
                subscriptionViewViewModel,
                composer,
                SubscriptionData.`$stable` shl 6 or
                        (SubscriptionViewViewModel.`$stable` shl 15),
                0,
            )
        }
    }
}
