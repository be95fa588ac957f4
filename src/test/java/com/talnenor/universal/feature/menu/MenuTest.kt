package com.talnenor.universal.feature.menu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.menu4.MenuPageFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.google.gson.JsonParser
import java.io.File
import backend.BackendServer

/** The menu job: the menu tab's categories and each category's products. */
@RunWith(RobolectricTestRunner::class)
class MenuTest : AppTest() {

    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** From the start, as a guest, to the menu tab. */
    private fun openMenu(activity: MainActivity): MenuFragment {
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home }
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }
        bottomNavigation.selectedItemId = R.id.id_bottom_nav_menu
        waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_menu }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var menu: MenuFragment
        waitUntil { host.childFragmentManager.fragments.filterIsInstance<MenuFragment>().firstOrNull()?.also { menu = it }?.view != null }
        return menu
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Shows the category's page and returns its list once it has loaded. */
    private fun showPage(menu: MenuFragment, position: Int, categoryId: String): RecyclerView {
        menu.binding.viewPager.setCurrentItem(position, false)
        lateinit var page: MenuPageFragment
        waitUntil {
            menu.childFragmentManager.fragments.filterIsInstance<MenuPageFragment>()
                .firstOrNull { it.params?.categoryUi?.id == categoryId && it.view != null }?.also { page = it } != null
        }
        waitUntil { page.menuViewModel.menuItemsState.value != null && page.menuViewModel.menuLoading.value == false }
        return page.binding.rcMenu
    }

    @Test
    fun `the menu tab shows the categories, and a category's page its products with their prices`() {
        chooseStore()
        launch().use { controller ->
            val menu = openMenu(controller.get() as MainActivity)
            val tabs = menu.binding.rvCategories
            waitUntil { texts(tabs).size == 3 }
            // The categories of the app's category config, in their order
            assertEquals(listOf("Deals", "Pizzas", "Sides"), texts(tabs))

            // The pizzas the stand-in serves for the store's sector, each with its price
            val list = showPage(menu, 1, "pizzas")
            waitUntil { texts(list).any { it.contains("Margherita") } }
            val shown = texts(list)
            assertTrue(shown.any { it.contains("Margherita") })
            assertTrue(shown.any { it.contains("Pepperoni") })
            assertTrue(shown.any { it.contains("249") })
            assertTrue(shown.any { it.contains("329") })
        }
    }

    @Test
    fun `a category the stand-in has no products for shows an empty page`() {
        val data = JsonParser.parseString(File("stubs/backend/backend-data.json").readText()).asJsonObject
        val products = data.getAsJsonArray("products")
        products.removeAll { it.asJsonObject.get("category").asString == "sides" }
        val file = File.createTempFile("backend-data", ".json").apply { writeText(data.toString()); deleteOnExit() }
        System.setProperty("backend.data", file.path)
        BackendServer.stop()
        BackendServer.start(port())
        chooseStore()
        launch().use { controller ->
            val menu = openMenu(controller.get() as MainActivity)
            waitUntil { texts(menu.binding.rvCategories).size == 3 }

            val list = showPage(menu, 2, "sides")
            val shown = texts(list)
            // No product rows: only the vegetarian filter and the nutrition footer of the page
            assertEquals(listOf("Vegetarian only", "Nutrition information"), shown)
            assertTrue(list.isVisible)
        }
    }
}
