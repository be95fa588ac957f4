package com.talnenor.universal.feature.notifications

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.feature.main.MainActivity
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
}
