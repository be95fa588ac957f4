package com.talnenor.universal.feature.notifications

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.menu.MenuFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A link that opens MainActivity is handled once the app is ready, as MainActivity.onComplete sets
 * out (PushMessageTest follows a link to the running app); one the app can't handle is ignored.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : AppTest() {

    @Before
    fun storeChosen() = chooseStore()

    /** Opens MainActivity with the link, as the system does for a tapped link. */
    private fun openLink(link: String): MainActivity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun `a link the app can't handle is ignored and home stays`() {
        val activity = openLink("https://www.example.com/offers")

        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()

        waitUntil { activity.destination() == R.id.id_destination_home }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.id_destination_home, activity.destination())
    }

    /** The link as the system hands it to MainActivity, once the device has found that it is the app's. */
    private fun view(link: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return intent.setClass(app, MainActivity::class.java)
    }

    /** The menu tab is selected and the menu shows the [category] page. */
    private fun MainActivity.assertMenuOn(category: String) {
        waitUntil { destination() == R.id.id_destination_menu }
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val menu = { host.childFragmentManager.primaryNavigationFragment as? MenuFragment }
        waitUntil { menu()?.categoryAdapter?.categories?.let { it.getOrNull(menu()!!.binding.viewPager.currentItem)?.id == category } == true }
        assertEquals(R.id.id_bottom_nav_menu, findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId)
    }

    @Test
    fun `the app's own and Branch links open the screens the deep-link router gives them`() {
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            waitUntil { activity.destination() == R.id.id_destination_home }

            controller.newIntent(view("pizzahut://menu?category=sides"))
            activity.assertMenuOn("sides")
            controller.newIntent(view("https://in.link.universal.test/offer?action_name=open_menu_page&category=pizzas"))
            activity.assertMenuOn("pizzas")
            // The router opens home for the hosts it has no screen for.
            listOf("pizzahut://rewards", "pizzahut://account").forEach { link ->
                controller.newIntent(view(link))
                waitUntil { activity.destination() == R.id.id_destination_home }
                controller.newIntent(view("pizzahut://menu?category=sides"))
                activity.assertMenuOn("sides")
            }
        }
    }
}
