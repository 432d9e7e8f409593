package kr.cysalor.alarm.mainviews

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import app.nav.host.NavHostSupport
import app.nav.host.TwoPaneLayoutNav
import app.nav.host.composable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TwoPaneLayoutNavTest {
    // The app's manifest does not declare the activity the compose rule launches
    @get:Rule(order = 0)
    val declareActivity = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val rule = createComposeRule()

    // MainView's host with its routes; tapping a pane goes to [target] as MainView's menu does
    private fun showMainView(target: String) = rule.setContent {
        val navController = rememberNavController()
        val singlePaneDestination = remember { mutableStateOf("main") }
        TwoPaneLayoutNav(null, navController, 1, singlePaneDestination.value, "map") {
            for (route in listOf("main", "map", "subMe", "subInfo", "settings")) {
                composable(route) {
                    Text(route, weight(2f).clickable {
                        singlePaneDestination.value = target
                        if (!NavHostSupport.animationsEnabled) navigateTo(navController, target)
                    })
                }
            }
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun phoneShowsOnePaneAndNavigatesIt() {
        showMainView("map")
        rule.onNodeWithText("map").assertDoesNotExist()
        rule.onNodeWithText("main").performClick()
        rule.onNodeWithText("map").assertExists()
        rule.onNodeWithText("main").assertDoesNotExist()
        assertEquals(true, NavHostSupport.animationsEnabled)
    }

    @Test
    @Config(qualifiers = "w1000dp-h800dp")
    fun tabletShowsMainBesidePaneTwoAndNavigatesPaneTwo() {
        showMainView("settings")
        rule.onNodeWithText("main").assertLeftPositionInRootIsEqualTo(0.dp)
        rule.onNodeWithText("map").assertLeftPositionInRootIsEqualTo(500.dp)
        rule.onNodeWithText("main").performClick()
        rule.onNodeWithText("settings").assertLeftPositionInRootIsEqualTo(500.dp)
        rule.onNodeWithText("map").assertDoesNotExist()
        assertEquals("settings", NavHostSupport.popEnter())
    }
}
