package com.talnenor.universal.feature.menu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the menu tab shows the categories, and a category's page its products with their prices`() {
        chooseStore()
        launch().use { controller ->
            val menu = (controller.get() as MainActivity).openMenu()
            val tabs = menu.binding.rvCategories
            waitUntil { texts(tabs).size == 3 }
            // The categories of the app's category config, in their order
            assertEquals(listOf("Deals", "Pizzas", "Sides"), texts(tabs))

            // The pizzas the stand-in serves for the store's sector, each with its price
            val list = menu.showPage(1, "pizzas").binding.rcMenu
            waitUntil { texts(list).any { it.contains("Margherita") } }
            val shown = texts(list)
            assertTrue(shown.any { it.contains("Margherita") })
            assertTrue(shown.any { it.contains("Pepperoni") })
            assertTrue(shown.any { it.contains("249") })
            assertTrue(shown.any { it.contains("329") })
        }
    }

    @Test
    fun `a deal card tapped with no store chosen yet opens the delivery or collection choice`() {
        launch().use { controller ->
            val page = (controller.get() as MainActivity).openMenuPage(0, "deals")
            val list = page.binding.rcMenu
            waitUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.cardView) != null } }
            (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.cardView) != null }
                .findViewById<View>(R.id.cardView)!!.performClick()

            waitUntil { page.childFragmentManager.findFragmentByTag("disposition_selector_bottom_sheet")?.view != null }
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
            val menu = (controller.get() as MainActivity).openMenu()
            waitUntil { texts(menu.binding.rvCategories).size == 3 }

            val list = menu.showPage(2, "sides").binding.rcMenu
            val shown = texts(list)
            // No product rows: only the vegetarian filter and the nutrition footer of the page
            assertEquals(listOf("Vegetarian only", "Nutrition information"), shown)
            assertTrue(list.isVisible)
        }
    }
}
