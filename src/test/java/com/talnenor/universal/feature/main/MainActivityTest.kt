/*
 * Checks that launch() brings up a MainActivity whose layout holds the bottom navigation bar and a
 * NavHostFragment in nav_host_fragment.
 */
package com.talnenor.universal.feature.main

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {

    @Test
    fun `the launcher activity of the manifest is MainActivity and shows its layout`() {
        launch().use { controller ->
            val activity = controller.get()
            // The is-check fails if launch() starts any activity other than MainActivity.
            assertTrue(activity is MainActivity)
            assertNotNull(activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView))
            // A non-null result of any other fragment type also fails this check.
            assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is NavHostFragment)
        }
    }
}
