package com.talnenor.universal.feature.product

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.dialog.InfoDialog
import com.google.gson.JsonParser
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.ProductCartItem
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment
import java.io.File
import java.time.Duration
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import backend.BackendServer

/** The pizza job: a pizza's detail from the menu, its size, crust and toppings, added to the cart. */
@RunWith(RobolectricTestRunner::class)
class PizzaDetailTest : AppTest() {

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The stand-in's catalogue with a thin-crust large Margherita besides the pan ones. */
    private fun withThinCrustMargherita() {
        val data = backendData()
        val products = data.getAsJsonArray("products")
        val thin = products.first { it.asJsonObject.get("id").asString == "P-MARG-L" }.deepCopy().asJsonObject
        thin.addProperty("id", "P-MARG-L-THIN")
        thin.addProperty("crust", "thin")
        thin.addProperty("price", 429)
        thin.addProperty("popularity", 4)
        products.add(thin)
        serve(data)
    }

    /** Opens the Margherita from the menu's pizza page and waits for its detail to be shown. */
    private fun openMargherita(activity: MainActivity): PizzaDetailFragment {
        val page = activity.openMenuPage(1, "pizzas")
        val list = page.binding.rcMenu
        waitUntil { rows(list).any { it.findViewById<View>(R.id.cardView) != null && "Margherita" in texts(it) } }
        rows(list).first { it.findViewById<View>(R.id.cardView) != null && "Margherita" in texts(it) }
            .findViewById<View>(R.id.cardView)!!.performClick()

        lateinit var detail: PizzaDetailFragment
        waitUntil { (activity.current() as? PizzaDetailFragment)?.also { detail = it }?.view != null }
        waitUntil { detail.detailViewModel.sizeOptions.value?.isNotEmpty() == true }
        return detail
    }

    private fun price(detail: PizzaDetailFragment): String =
        detail.requireView().findViewById<TextView>(R.id.tv_total_price)!!.text.toString()

    /** Scrolls [list] to the row that shows [text] and returns it. */
    private fun row(list: RecyclerView, text: String): View {
        var found: View? = null
        waitUntil {
            val count = list.adapter?.itemCount ?: 0
            for (i in 0 until count) {
                list.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idle()
                found = rows(list).firstOrNull { texts(it).any { t -> t.contains(text) } }
                if (found != null) break
            }
            found != null
        }
        return found!!
    }

    /**
     * Adds one [name] on the pizza screen's topping list, and lets the screen take it in (its price
     * changes) before the next tap, as a user's taps are apart; a refused one leaves the price.
     */
    private fun plus(detail: PizzaDetailFragment, name: String) {
        // (a size or crust change loads the list again, and opening the screen loads it twice; a tap
        // before the last load has come lands on the old list, so the screen is let settle first)
        val http = GlobalContext.get().get<OkHttpClient>()
        var quietSince = 0L
        waitUntil {
            val quiet = detail.customiseViewModel.loadingState.value != true && http.dispatcher.runningCallsCount() == 0
            quietSince = if (!quiet) 0L else if (quietSince == 0L) System.currentTimeMillis() else quietSince
            quiet && System.currentTimeMillis() - quietSince >= 500
        }
        val before = price(detail)
        row(detail.defaultToppingList!!, name).findViewById<View>(R.id.iv_plus)!!.performClick()
        val end = System.currentTimeMillis() + 2000
        while (price(detail) == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun `a pizza's size and crust set its price, and it goes to the cart with them and its toppings`() {
        withThinCrustMargherita()
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val detail = openMargherita(activity)
            assertTrue("Margherita" in texts(detail.requireView()))
            waitUntil { price(detail).contains("249") }

            // With a topping chosen, a new size first asks whether to reset the toppings; confirmed, they go
            plus(detail, "Mushroom")
            // The large size costs more; its crusts are pan and thin, and the thin one costs more again
            row(detail.binding.rvChooseSize, "Large").performClick()
            val ask = { detail.childFragmentManager.findFragmentByTag("InfoDialog") as? InfoDialog }
            waitUntil { ask()?.dialog?.isShowing == true }
            assertEquals(detail.getString(R.string.menu_popup_confirm_change_size_crust_title), (ask()!!.dialog as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
            assertEquals(detail.getString(R.string.menu_popup_confirm_change_size_crust_description), (ask()!!.dialog as AlertDialog).findViewById<TextView>(android.R.id.message)?.text.toString())
            (ask()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil { price(detail).contains("399") }
            row(detail.binding.rvChooseCrust, "Thin").performClick()
            waitUntil { price(detail).contains("429") }

            // A mushroom added on the pizza's topping list goes into its price
            plus(detail, "Mushroom")
            waitUntil { price(detail).contains("464") }

            var added: Cart? = null
            detail.detailViewModel.cartLiveData.observeForever { added = it }
            detail.requireView().findViewById<View>(R.id.vAddItemToCart)!!.performClick()
            waitUntil { added != null }

            // The stand-in's cart holds the large thin Margherita (its own product) with its sauce and
            // cheese and the mushroom added, at its price
            val line = added!!.cartItems.single() as ProductCartItem
            assertEquals("P-MARG-L-THIN", line.productCart.id)
            assertEquals(listOf("CHE-MOZ" to "add", "SAU-TOM" to "add", "TOP-MUSH" to "add"), line.productCart.options.map { it.id to it.action })
            assertEquals(0, BigDecimal(464).compareTo(line.totalPrice.displayValue))
            assertEquals(0, BigDecimal(464).compareTo(added!!.totals.total))
            // Added, its screen closes, as the other products' screen does
            waitUntil { activity.current() !is PizzaDetailFragment }
        }
    }

    @Test
    fun `a topping goes on at most twice and a pizza takes at most five toppings`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val detail = openMargherita(activity)
            waitUntil { price(detail).contains("249") }
            // The toppings list lies between the header and the add bar
            val root = detail.requireView()
            assertTrue(root.findViewById<View>(R.id.nsContent)!!.bottom <= root.findViewById<View>(R.id.vAddItemToCart)!!.top)

            // A third mushroom is refused, and so is a sixth topping
            plus(detail, "Mushroom")
            plus(detail, "Mushroom")
            plus(detail, "Mushroom")
            plus(detail, "Olives")
            plus(detail, "Olives")
            plus(detail, "Pepperoni")
            plus(detail, "Pepperoni")
            val list = detail.defaultToppingList!!
            // (the rows are bound again after the price has changed)
            waitUntil { texts(row(list, "Mushroom")).contains("2") }
            waitUntil { texts(row(list, "Pepperoni")).contains("1") }
            // The pizza's own sauce and cheese show on it
            row(list, "Tomato")
            row(list, "Mozzarella")

            // The pizza costs its price and the five toppings: 249 + 2 x 35 + 2 x 35 + 50
            waitUntil { price(detail).contains("439") }
        }
    }

    @Test
    fun `a pizza added with none of its free toppings reminds of them, again on a second reminder`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val detail = openMargherita(activity)
            waitUntil { price(detail).contains("249") }
            val message = detail.getString(R.string.menu_remember_to_add_your_free_toppings)

            // Added with no topping chosen, the screen reminds of the free toppings instead
            detail.requireView().findViewById<View>(R.id.vAddItemToCart)!!.performClick()
            val holder = detail.snackbarHelper!!
            waitUntil { holder.snackbar?.isShown == true && message in texts(holder.snackbar!!.view) }

            // A second reminder shows its card in a new snackbar, and the screen stays
            val first = holder.snackbar
            detail.detailViewModel.toppingInvalidEvent.value = null
            waitUntil { holder.snackbar !== first && holder.snackbar?.isShown == true }
            assertTrue(message in texts(holder.snackbar!!.view))
            assertTrue(activity.current() is PizzaDetailFragment)
        }
    }
}
