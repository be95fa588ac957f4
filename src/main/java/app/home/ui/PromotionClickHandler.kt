/*
 * Routes a tap on a hot deal card through the home view model, then logs a select_promotion
 * analytics event. A "discount" card applies its id as the promo code right away when
 * dispositionManager holds a value. Otherwise it queues the id as a pending coupon action and
 * fires unitEventE. Any other category, null included, emits the id paired with its category
 * through promoCodeEvent.
 */
package app.home.ui

import app.navigation.actions.OpenCoupon as PendingDealCode
import app.event.SelectPromotion
import app.ui.model.HotDealRow
import com.talnenor.universal.feature.home.HomeFragment

/**
 * Handles promotion card click events.
 */
class PromotionClickHandler(private val fragment: HomeFragment) : (HotDealRow, Int) -> Unit {

    override fun invoke(item: HotDealRow, index: Int): Unit = with(fragment) {
        when (item.categoryId) {
            "discount" -> {
                when (homeViewModel.dispositionManager.get() != null) {
                    true -> homeViewModel.promoCodeTextState.value = item.id
                    false -> {
                        homeViewModel.pendingActionHandler.push(PendingDealCode(item.id))
                        homeViewModel.unitEventE.value = null
                    }
                }
            }
            else -> {
                // A null categoryId is sent as an empty string.
                homeViewModel.promoCodeEvent.value = item.id to item.categoryId.orEmpty()
            }
        }

        // The promotion id also fills the name and creative fields, and the index is logged as
        // given in both the slot and the item entry.
        analyticsHelper.analytics.track(
            SelectPromotion(
                hashMapOf(
                    "event_name" to "select_promotion",
                    "promotion_id" to item.id,
                    "promotion_name" to item.id,
                    "creative_name" to item.id,
                    "creative_slot" to index,
                    "items" to listOf(
                        hashMapOf(
                            "item_id" to item.id,
                            "item_name" to item.name,
                            "price" to 0,
                            "item_category" to item.categoryId,
                            "index" to index
                        )
                    )
                )
            )
        )
    }
}
