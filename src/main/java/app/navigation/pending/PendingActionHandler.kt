/*
 * Holds at most one pending navigation action. push replaces it, pop takes it without running it,
 * and isEmpty takes it and sends it to the matching navigator. Menu, add-to-cart and OpenCoupon
 * actions go to HomeNavigator, the deal action goes to DordaVanNavigator2, and DeepLink.Coupon
 * goes to DefaultDeepLinkNavigator. Both pop and isEmpty clear the slot before returning, so an
 * action runs at most once.
 */
package app.navigation.pending

import app.dradeza.DordaVanNavigator2
import app.navigation.actions.ActionQueue
import app.navigation.actions.AddItemToCart
import app.navigation.actions.NavigationAction
import app.navigation.actions.OpenCoupon
import app.navigation.actions.OpenMenuDetail
import app.navigation.actions.OpenMenuDordaVanDeal
import com.talnenor.universal.deeplink.DefaultDeepLinkNavigator
import com.talnenor.universal.deeplink.DeepLink
import com.talnenor.universal.feature.home.HomeNavigator

internal class PendingActionHandler(
    private val homeNavigator: HomeNavigator,
    private val dordaVanNavigator: DordaVanNavigator2,
    private val defaultDeepLinkNavigator: DefaultDeepLinkNavigator
) : ActionQueue {
    /**
     * This is a public var, so callers can also read or set it directly without going through push
     * and pop.
     */
    var pendingAction: NavigationAction? = null

    // Consumes the pending action, runs it and returns whether it was handled.
    override fun isEmpty(): Boolean {
        val action = pendingAction
        // The slot is cleared before dispatch, so an action whose navigator call throws is not
        // tried again on the next call.
        pendingAction = null
        when (action) {
            is OpenMenuDetail -> {
                homeNavigator.navigateToMenu(
                    action.menuId,
                    action.categoryId,
                    action.subtype,
                    action.variantId
                )
                return true
            }
            is AddItemToCart -> {
                // This is the same call as in the OpenMenuDetail case, with a trailing true added.
                homeNavigator.navigateToMenu(
                    action.menuId,
                    action.categoryId,
                    action.subtype,
                    action.variantId,
                    true
                )
                return true
            }
            is OpenMenuDordaVanDeal -> {
                dordaVanNavigator.navigateToTalmeNo(
                    action.dealId,
                    action.redeemableId,
                    action.points
                )
                return true
            }
            is OpenCoupon -> {
                homeNavigator.openCoupon(action.code)
                return true
            }
            is DeepLink.Coupon -> {
                defaultDeepLinkNavigator.openCoupon(action)
                return true
            }
        }
        // Reached when the slot was null or held a type not matched above. That action has still
        // been cleared, so it is dropped.
        return false
    }

    override fun pop(): NavigationAction? {
        val runningAction = pendingAction
        pendingAction = null
        return runningAction
    }

    override fun push(pendingAction: NavigationAction) {
        // A second push before isEmpty or pop overwrites the first action.
        this.pendingAction = pendingAction
    }

}
