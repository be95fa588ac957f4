/*
 * Home shows the push primer only after setup: a collection disposition and a primer record saying
 * the customer was never asked are stored before launch, then the test continues as guest and
 * waits for home. The primer is a dialog fragment found by its tag in the child manager of one of
 * the nav host's fragments, so the lookup searches each of them. The test reads the primer's shown
 * texts in view-tree order, checks that the manifest requests POST_NOTIFICATIONS, taps Allow and
 * expects the activity to request exactly that permission and the dialog to go.
 */
package com.talnenor.universal.feature.notifications

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.home.ui.PushNotificationPrimerDialog
import app.store.OrderTimingStore
import app.store.PrimerInfoStore
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.NotificationPushPrimerInfo
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.feature.main.MainActivity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The push primer: home shows it to a customer not yet asked about notifications, and allowing goes
 * on to the system's notification permission request.
 */
@RunWith(RobolectricTestRunner::class)
class PushPrimerTest : AppTest() {

    @Test
    fun `home shows the push primer, and allowing asks for the notification permission`() {
        // Koin's global container, from which the stores are taken and filled before launch.
        val koin = GlobalContext.get()
        val store = Store(
            storeId = "S101", address = Address(address = "12 Market Road", city = "Pune"), name = "Central Market",
            sector = "IN-1", distanceMetres = null, minDeliveryOrder = BigDecimal(200), minCollectionOrder = BigDecimal.ZERO,
            supportedPayment = null, tradeZoneId = null, surcharges = null, test = false, openTime = emptyList(),
            maxCashOrder = BigDecimal(5000),
        )
        // A stored collection order at the store lets home open with an order mode already chosen.
        koin.get<OrderTimingStore>().setDisposition(Disposition.Collection(store))
        // A customer the app has not asked about notifications yet.
        koin.get<PrimerInfoStore>().setPrimerInfo(NotificationPushPrimerInfo(isAskedNotificationPermission = false))

        launch().use { controller ->
            val activity = controller.get() as MainActivity
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            waitUntil { navController.currentDestination?.id == R.id.id_destination_home }

            // A function rather than a value, since the dialog appears only after home is shown
            // and is removed after Allow; it looks in each child fragment of the nav host for a
            // child tagged PushNotificationPrimerDialog and returns the first found, or null.
            val primer = {
                (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                    .childFragmentManager.fragments.firstNotNullOfOrNull {
                        it.childFragmentManager.findFragmentByTag("PushNotificationPrimerDialog")
                    } as PushNotificationPrimerDialog?
            }
            // A non-null view means the dialog has built its layout, so its texts and buttons can
            // be read.
            waitUntil { primer()?.view != null }

            // The primer says what it asks, in words on its buttons too.
            val texts = mutableListOf<String>()
            // Depth-first in child order, so texts come out in the order of the view tree;
            // TextViews that aren't shown are skipped, so hidden labels never count.
            fun walk(v: View) {
                if (v is TextView && v.isShown) texts += v.text.toString()
                if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
            }
            walk(primer()!!.requireView())
            // List equality also fixes count and order: exactly title, message, allow and don't
            // allow, with no other shown text; button labels count because buttons are TextViews.
            assertEquals(
                listOf(R.string.push_primer_title, R.string.push_primer_message, R.string.push_primer_allow, R.string.push_primer_dont_allow).map { activity.getString(it) },
                texts
            )
            // The manifest declares the permission, so a device can grant it.
            assertTrue(activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.contains("android.permission.POST_NOTIFICATIONS"))

            // Allow is found inside the dialog's own view, not in the activity's layout.
            primer()!!.requireView().findViewById<View>(R.id.btnAllow)!!.performClick()

            // lastRequestedPermission stays null until the activity calls requestPermissions.
            waitUntil { shadowOf(activity).lastRequestedPermission != null }
            assertEquals(
                listOf("android.permission.POST_NOTIFICATIONS"),
                shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
            )
            // After Allow the dialog must be dismissed, so the lookup finds no fragment with its
            // tag.
            waitUntil { primer() == null }
        }
    }
}
