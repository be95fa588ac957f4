/*
 * Checks the rewards flow through Robolectric, with the backend made to grant each new member 200
 * signup points before every test. Member tests go guest home, then signIn, then openRewards, and
 * read the rewards list through its adapter rather than its views. Redemptions are made either
 * through the rewards list or directly through RedeemHutRewardsUseCase from Koin via redeem, and
 * the resulting Cart is checked for loyalty lines and the points used. The guest test instead
 * follows home's rewards card to the info screen and checks the price text against
 * MarketConfigStore.
 */
package com.talnenor.universal.feature.rewards

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import account.usecase.UpdateProfileUseCase
import app.account3.AccountNavigator
import app.cart.usecase.CartUseCase
import app.dordavan.RedeemHutRewardsUseCase
import app.ui.model.ListItem
import app.ui.model.ListItem2
import com.amplifyframework.auth.cognito.CognitoUserPool
import com.google.android.material.bottomnavigation.BottomNavigationView
import backend.BackendServer
import com.google.gson.JsonParser
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.domain.model.menu.ProductItemSelect
import com.talnenor.universal.feature.account.AccountFragment
import com.talnenor.universal.feature.cart.CartFragment
import com.talnenor.universal.feature.dordavan.DordaVanFragment
import com.talnenor.universal.feature.dordavan.DordaVanInfoFragment
import com.talnenor.universal.feature.home.HomeFragment
import com.talnenor.universal.feature.menu.deal.TalmeNoFragment
import com.talnenor.universal.feature.menu.deal.TalmeNoFragmentParam
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.widget.hutrewards.CustomHutRewardsView
import app.store.MarketConfigStore
import java.io.File
import java.math.BigDecimal
import pricing.PriceFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The rewards job: for a guest, home's rewards card opens the rewards info; for a member, the
 * points and the rewards they buy, and redeeming one into the cart.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsTest : AppTest() {

    /**
     * The account that signIn creates; every member test here signs in as this user.
     */
    private val email = "ravi@example.com"
    private val password = "Secret-123"

    /** The market welcomes new members with 200 points: enough for the garlic bread (150), not the pizza (300). */
    @Before
    fun welcomePoints() {
        // Edits the JSON tree from backendData and hands it to serve; addProperty sets
        // signupPoints on the market object, replacing any value there, and this runs before each
        // test.
        val data = backendData()
        data.getAsJsonObject("market").addProperty("signupPoints", 200)
        serve(data)
    }

    private fun goHome(activity: MainActivity) {
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        // The bottom navigation must be visible with its menu filled before openRewards selects a
        // tab on it.
        waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }
    }

    /** A user confirmed on the sign-in pool signs in, and the program's sign-up creates the account. */
    private fun signIn(activity: MainActivity) {
        // Calls the base class's signIn with this file's password and profile; a local name with a
        // different parameter list, so the call resolves to the inherited overload.
        signIn(activity, password, UpdateProfileUseCase.Param(
            email = email, phone = Phone("+91", "9876543211"), gender = Gender.MALE, birthday = null,
            firstName = "Ravi", lastName = "Iyer", isReceiveMarketingEmail = false, isReceiveMarketingSms = false,
        ))
    }

    /**
     * Unlike the profile test's walk, this collects text from every TextView, whether shown or
     * not.
     */
    private fun View.texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(this)
        return out
    }

    /** From the account tab's rewards card, which shows the points, to the rewards screen's list. */
    private fun openRewards(activity: MainActivity): RecyclerView {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.id_bottom_nav_account
        waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_account }
        // The nav host's primary navigation fragment is the current destination, so this finds the
        // account screen only while it is showing.
        val account = { (activity.host().childFragmentManager.primaryNavigationFragment as? AccountFragment)?.view }
        // The card is taken as loaded once any of its texts contains "200", the signup points from
        // welcomePoints.
        waitUntil { account()?.texts()?.any { it.contains("200") } == true }
        account()!!.findViewById<View>(R.id.btn_view_rewards)!!.performClick()
        waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_hut_reward }
        val list = { (activity.host().childFragmentManager.primaryNavigationFragment as? DordaVanFragment)?.view?.findViewById<RecyclerView>(R.id.rvDordaVan) }
        // Waits until the list is attached and has bound at least one row, so callers can read its
        // adapter and rows.
        waitUntil { list()?.isAttachedToWindow == true && list()!!.childCount > 0 }
        return list()!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.rewards(): List<ListItem2.RewardItem> =
        (adapter as ListAdapter<ListItem2, *>).currentList.map { if (it is ListItem2.HeaderItem) it.reward else it as ListItem2.RewardItem }

    /**
     * Requires exactly one match, failing with the whole list printed otherwise, then returns that
     * match.
     */
    private fun List<ListItem2.RewardItem>.one(which: (ListItem2.RewardItem) -> Boolean) =
        filter(which).also { assertEquals(toString(), 1, it.size) }.single()

    /**
     * Redeems without the UI by calling the use case with the reward's redeemable id, its deal id
     * as a "side" product and its points, then blocks in waitUntil until the callback has set
     * result.
     */
    private fun redeem(activity: MainActivity, reward: ListItem2.RewardItem): Result<Cart> {
        var result: Result<Cart>? = null
        GlobalContext.get().get<RedeemHutRewardsUseCase>().invoke(
            activity.lifecycleScope,
            CartUseCase.Params(reward.redeemableId, ProductItemSelect(id = reward.dealId, type = "side", option = null), reward.points)
        ) { result = it }
        waitUntil { result != null }
        return result!!
    }

    @Test
    fun `the rewards screen shows the points and the rewards they buy, and a redeemed reward goes into the cart`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            signIn(activity)
            val list = openRewards(activity)

            val header = (list.adapter as ListAdapter<*, *>).currentList.first() as ListItem2.HeaderItem
            // The header's text is the plural string for 200 slices, matching the welcome points.
            assertEquals(activity.resources.getQuantityString(R.plurals.text_hut_reward_slices, 200, 200), header.slicesString.toString())
            val garlic = list.rewards().one { it.dealId == "S-GARLIC" }
            val pizza = list.rewards().one { it.dealId == "P-MARG-M" }
            // Every row has its product's title: none without one.
            assertTrue(list.rewards().toString(), list.rewards().none { it.title.isNullOrBlank() })
            // With 200 points, the garlic bread at 150 can be redeemed and the pizza at 300
            // cannot.
            assertTrue(garlic.isRedeemable)
            assertFalse(pizza.isRedeemable)
            waitUntil { list.texts().contains(header.slicesString.toString()) }

            // getOrThrow fails the test if the redemption returned a failure.
            val cart = redeem(activity, garlic).getOrThrow()
            val line = cart.cartItems.single { it.id == "S-GARLIC" }
            assertTrue(line.isLoyalty)
            assertEquals(150, cart.loyaltyInfo.usedInThisOrder)
            // Points left after this order: 200 - 150 = 50.
            assertEquals(50, cart.loyaltyInfo.currentBalance - cart.loyaltyInfo.usedInThisOrder)
        }
    }

    @Test
    fun `a deal reward opens its deal builder, and the filled deal goes into the cart as the redeemed reward`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            signIn(activity)
            val list = openRewards(activity)
            val snack = list.rewards().one { it.dealId == "DL-SNACK" }
            assertTrue(snack.isRedeemable)

            // Tapping the reward opens the deal builder for it, its options filled with their one product each
            val position = list.rewards().indexOf(snack)
            // Scrolling first makes the RecyclerView bind a view holder for the reward, which may
            // be below the bound rows.
            list.scrollToPosition(position)
            waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            lateinit var deal: TalmeNoFragment
            // The fragment is caught inside the wait so the checks below use the same instance
            // that has a view.
            waitUntil { (activity.current() as? TalmeNoFragment)?.also { deal = it }?.view != null }
            @Suppress("DEPRECATION")
            assertEquals(
                TalmeNoFragmentParam.DordaVanCustomise(snack.redeemableId, 200, "DL-SNACK", null),
                deal.arguments?.getParcelable<TalmeNoFragmentParam>("fragment:params")
            )
            // Waits until both deal options are bound and the add button is enabled, meaning the
            // options were filled.
            waitUntil { deal.binding.rcDealOption.childCount == 2 && deal.binding.vAddItemToCart.findViewById<View>(R.id.tv_button)!!.isEnabled }

            var added: Cart? = null
            // Registered before the click so the result is not missed.
            deal.viewModel.addToCartResult.observeForever { added = it }
            deal.binding.vAddItemToCart.performClick()
            waitUntil { added != null }
            val line = added!!.cartItems.single { it.id == "DL-SNACK" } as DealCartItem
            assertTrue(line.isLoyalty)
            // Sorted so the check does not depend on the order of the deal's product lines.
            assertEquals(listOf("P-MARG-M", "S-GARLIC"), line.productCarts.map { it.id }.sorted())
            // The deal uses the full 200 welcome points in this order.
            assertEquals(200, added!!.loyaltyInfo.usedInThisOrder)
            val order = GlobalContext.get().get<app.cart.CartStore>().getCartSummary()!!.legacyOrderState!!
            // The redeemable id must also reach the deal in the cart's order state.
            assertEquals(snack.redeemableId, order.deals!!.single { it.id == "DL-SNACK" }.redeemableId)

            // Then the cart, opened from home, lists the redeemed deal.
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.id_bottom_nav_home
            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
            GlobalContext.get().get<AccountNavigator>().navigateToCart()
            // The cart has loaded the redeemed deal once its adapter lists an order item.
            waitUntil { (activity.current() as? CartFragment)?.adapter?.currentList.orEmpty().any { it is ListItem.OrderItem } }
        }
    }

    @Test
    fun `a reward the points do not cover is refused and stays out of the cart`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            signIn(activity)
            val list = openRewards(activity)
            val pizza = list.rewards().one { it.dealId == "P-MARG-M" }

            // The copy marks the pizza redeemable, so the refusal must come from the redemption
            // call and not from the list's flag.
            val result = redeem(activity, pizza.copy(isRedeemable = true))
            assertTrue(result.isFailure)
            var cart: Result<Cart>? = null
            // Reads the current cart through the other CartUseCase, with an empty companion as its
            // parameter.
            GlobalContext.get().get<cart.usecase.CartUseCase>().invoke(activity.lifecycleScope, app.usecase.UseCase.UseCaseCompanion()) { cart = it }
            waitUntil { cart != null }
            // The refused pizza must not be in the cart.
            assertTrue(cart!!.getOrThrow().cartItems.none { it.id == pizza.dealId })
        }
    }

    @Test
    fun `a guest's rewards card on home opens the rewards info with the market's price of a slice`() {
        // No one signed in from an earlier test.
        CognitoUserPool.clear()
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            val card = { (activity.host().childFragmentManager.primaryNavigationFragment as? HomeFragment)?.view?.findViewById<CustomHutRewardsView>(R.id.includeHomeDordaVan) }
            // The card, its root and its content must all be visible before a tap can land on
            // them.
            waitUntil { card()?.isVisible == true && card()!!.viewBinding.root.isVisible && card()!!.viewBinding.contentLayout.isVisible }
            // Home may still be settling (its state bound again) when the first tap lands; a user taps again.
            waitUntil {
                // A click is issued only while the info screen is not yet the current destination,
                // so no tap follows the arrival.
                if (activity.host().navController.currentDestination?.id != R.id.dordaVanInfoFragment) card()?.viewBinding?.root?.performClick()
                activity.host().navController.currentDestination?.id == R.id.dordaVanInfoFragment
            }
            val info = { activity.host().childFragmentManager.primaryNavigationFragment as? DordaVanInfoFragment }
            waitUntil { info()?.view != null }

            val koin = GlobalContext.get()
            // The expected price is the market's price per slice, built into a BigDecimal from its
            // string form and formatted by the app's PriceFormatter, so it matches the screen's
            // formatting.
            val perSlice = koin.get<PriceFormatter>().formatPrice(BigDecimal(koin.get<MarketConfigStore>().get()!!.loyaltyPricePerSlice.toString()))
            val texts = { info()!!.requireView().texts() }
            // The first line waits for the info screen to bind; the second then checks its other
            // line with the same price.
            waitUntil { texts().contains(activity.getString(R.string.hut_reward_one_slice_for_every, perSlice)) }
            assertTrue(texts().contains(activity.getString(R.string.hut_reward_spend_your_first_order, perSlice)))
        }
    }
}
