package com.talnenor.universal.feature.product

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.menu.deal.DealCustomisingFragment
import com.talnenor.universal.feature.menu.deal.TalmeNoFragment
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment
import com.talnenor.universal.feature.menu.product.ProductDetailFragmentParam
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The deals job: a deal opened from the menu, its options filled, added to the cart at its price. */
@RunWith(RobolectricTestRunner::class)
class DealTest : AppTest() {

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /** Opens the deal of that title from the menu's deals page and returns its deal builder once loaded. */
    private fun openDeal(activity: MainActivity, title: String): TalmeNoFragment {
        val page = activity.openMenuPage(0, "deals")
        val list = page.binding.rcMenu
        // The page lists its deals; the one asked for may need scrolling to
        waitUntil { (0 until list.childCount).any { title in texts(list.getChildAt(it)) } || run { list.scrollBy(0, 400); false } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { title in texts(it) }
        row.findViewById<View>(R.id.cardView)!!.performClick()

        lateinit var deal: TalmeNoFragment
        waitUntil { (activity.current() as? TalmeNoFragment)?.also { deal = it }?.view != null }
        waitUntil { deal.viewModel.dealItemsState.value != null }
        return deal
    }

    @Test
    fun `a deal opened from the menu shows its options filled and is added to the cart at its price`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val deal = openDeal(activity, "Snack Deal")

            // Each option of the deal holds its one allowed product, and the deal can be added
            val options = deal.binding.rcDealOption
            waitUntil { options.childCount == 2 }
            val shown = texts(options)
            assertTrue(shown.toString(), shown.any { it.contains("Garlic Bread") })
            assertTrue(shown.toString(), shown.any { it.contains("Margherita") })
            assertTrue(deal.binding.vAddItemToCart.findViewById<View>(R.id.tv_button)!!.isEnabled)

            var added: Cart? = null
            deal.viewModel.addToCartResult.observeForever { added = it }
            deal.binding.vAddItemToCart.performClick()
            waitUntil { added != null }

            // The stand-in's cart holds the deal with its products, at the deal's price
            val line = added!!.cartItems.single() as DealCartItem
            assertEquals("DL-SNACK", line.id)
            assertEquals(listOf("P-MARG-M", "S-GARLIC"), line.productCarts.map { it.id }.sorted())
            assertEquals(0, BigDecimal(329).compareTo(added!!.totals.total))
        }
    }

    @Test
    fun `a deal whose options are not all chosen cannot be added`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val deal = openDeal(activity, "Duo Deal")

            // Its two pizzas are still to choose (its drink slot holds the one drink it allows), and the add button is off
            val options = deal.binding.rcDealOption
            waitUntil { options.childCount == 3 }
            val shown = texts(options)
            assertEquals(listOf("Select a pizza", "Select a pizza", "Cola 500ml"), shown)
            assertFalse(deal.binding.vAddItemToCart.findViewById<View>(R.id.tv_button)!!.isEnabled)
            // A tap anywhere on the bar, its price line too, adds nothing
            var added: Cart? = null
            deal.viewModel.addToCartResult.observeForever { added = it }
            deal.binding.vAddItemToCart.performClick()
            deal.binding.vAddItemToCart.findViewById<View>(R.id.tv_total_price)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, added)
        }
    }

    @Test
    fun `an option to choose lists the products it allows, and the one chosen fills it`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val deal = openDeal(activity, "Duo Deal")
            val options = deal.binding.rcDealOption
            waitUntil { options.childCount == 3 }

            // A pizza option opens the option screen, listing the pizzas it allows
            options.getChildAt(0).performClick()
            lateinit var choose: DealCustomisingFragment
            waitUntil { (activity.current() as? DealCustomisingFragment)?.also { choose = it }?.view != null }
            val list = choose.requireView().findViewById<RecyclerView>(R.id.rcMenu)!!
            waitUntil { texts(list).any { it.contains("Pepperoni") } && texts(list).any { it.contains("Margherita") } }
            assertFalse(texts(list).any { it.contains("Garlic Bread") || it.contains("Cola") })

            // Choosing one opens its pizza screen for that option of the deal
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { v -> texts(v).any { it.contains("Pepperoni") } }
            row.findViewById<View>(R.id.cardView)!!.performClick()
            lateinit var detail: PizzaDetailFragment
            waitUntil { (activity.current() as? PizzaDetailFragment)?.also { detail = it }?.view != null }
            @Suppress("DEPRECATION")
            assertEquals(
                ProductDetailFragmentParam.DealCustomise(groupIndex = 0, dealId = "DL-DUO", menuId = "P-PEPP-M", variantId = null),
                detail.arguments?.getParcelable<ProductDetailFragmentParam>("fragment:params")
            )

            // Added (a pizza with no toppings chosen is questioned once), it fills that option of the deal
            waitUntil { detail.detailViewModel.sizeOptions.value?.isNotEmpty() == true }
            detail.requireView().findViewById<View>(R.id.vAddItemToCart)!!.performClick()
            detail.requireView().findViewById<View>(R.id.vAddItemToCart)!!.performClick()
            waitUntil { activity.current() is TalmeNoFragment }
            val builder = activity.current() as TalmeNoFragment
            waitUntil { texts(builder.binding.rcDealOption).any { it.contains("Pepperoni") } }
            assertEquals(listOf("Select a pizza"), texts(builder.binding.rcDealOption).filter { it.startsWith("Select") })
        }
    }
}
