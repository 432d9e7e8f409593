/*
 * Draws the subscription pane, or, when NavHostSupport.animationsEnabled is true and
 * singlePaneDestination already holds "main", calls scope.navigateTo(navController, "main") and
 * draws nothing. Otherwise it reads the subscription data and the TXT_SUBSCRIPTION_INFO text from
 * mainViewViewModel.ggsdata and passes them to SubscriptionView with a back handler and a
 * modifier. The back handler sets singlePaneDestination to "main", so with animations enabled the
 * next run of invoke takes the navigate branch.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.host.PaneScope
import androidx.compose.foundation.layout.fillMaxSize
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.SubscriptionData
import kr.cysalor.alarm.subscription.SubscriptionView
import kr.cysalor.alarm.subscription.SubscriptionViewViewModel
import app.nav.host.NavHostSupport

// 구독 뷰
internal class MainViewMainViewClosure3x4(
    private val singlePaneDestination: MutableState<String>,
    private val navController: NavHostController,
    private val mainViewViewModel: MainViewViewModel,
    private val subscriptionViewViewModel: SubscriptionViewViewModel,
    private val pane2Destination: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: PaneScope, backStackEntry: NavBackStackEntry) {
        // Both conditions must hold: with animations disabled and the destination at "main", the
        // view is still drawn.
        if (NavHostSupport.animationsEnabled && singlePaneDestination.value == "main") {
            scope.navigateTo(navController, "main")
        } else {
            val animationsEnabled = NavHostSupport.animationsEnabled
            // Read fresh on every composition, so the view always gets the view model's current
            // subscription data.
            val subscriptionData = mainViewViewModel.ggsdata.subscriptionData
            val text =
                mainViewViewModel.ggsdata.getText(MessageCode.TXT_SUBSCRIPTION_INFO)
            val onTitlebarLeftClicked = {
                // 구독 화면 초기화 표시를 해제하고, 메인과 맵으로 돌아간다
                mainViewViewModel.sharedData.updateIsSubscriptionViewInitialized(false)
                singlePaneDestination.value = "main"
                pane2Destination.value = "map"
            }
            // The modifier is built from scope.weight(2.0f), so it depends on the PaneScope passed
            // to invoke.
            val modifier =
                scope.weight(2.0f)
                    .fillMaxSize()
            SubscriptionView(
                animationsEnabled,
                onTitlebarLeftClicked,
                subscriptionData,
                text,
                modifier,
                subscriptionViewViewModel,
            )
        }
    }
}
