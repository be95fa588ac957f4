/*
 * Maps a loaded product to a coupon item UI for CouponDealsViewModel and publishes it as the cart
 * state. The title and description come from the market config, falling back to the item's own
 * text when isNotBlank rejects the config value. Failures are only logged, and only when a logger
 * is registered.
 */
package app.caltadex

import app.ui.model.CouponItemUi
import com.talnenor.universal.domain.model.MarketConfig
import com.talnenor.universal.domain.model.Product
import logging.Logger as Logger2
import app.helpers.isNotBlank

internal class ProductLoaded(val viewModel: CouponDealsViewModel, val marketConfig: MarketConfig) :
    Function1<Result<Product>, Unit> {
    override fun invoke(result: Result<Product>) {
        val product = result.getOrNull()
        val resultException = result.exceptionOrNull()
        if (resultException == null) {
            product as Product
            val items: List<CouponItemUi> =
                viewModel.couponMapper.map(listOf(product))
            // Only the first mapped item is used, and an empty list leaves the cart state
            // unchanged.
            items.firstOrNull()?.let { item ->
                viewModel.cartState.value = item.copy(
                    title = marketConfig.couponOfferTitle.takeUnless { !isNotBlank(it) }
                        ?: item.title,
                    description = marketConfig.couponOfferDesc.takeUnless { !isNotBlank(it) }
                        ?: item.description
                )
            }
        } else if (Logger2.loggerCount() > 0) {
            Logger2.log(null, resultException.message.toString())
        }
    }
}
