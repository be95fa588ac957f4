package com.talnenor.universal.feature.menu.deal

import android.view.View
import app.caltadex.DealCustomiseViewModel
import app.caltadex.ProductAnalyticsTracker
import app.caltadex.toMenuItemSelect
import app.ui.model.DealOptionUi
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.menu.CartItemCustomize
import com.talnenor.universal.presentation.fragmentparam.CustomiseDealOptionParam
import java.math.BigDecimal

/*
 * The deal builder's names for what DealCustomiseViewModel holds under other names.
 */

/** The deal being built (null until it has loaded). */
internal val DealCustomiseViewModel.caltaDexItem: CaltaDexItem? get() = selectedDeal

/** The loaded deal as the screen shows it (header, price and options). */
internal val DealCustomiseViewModel.caltaDexItemState get() = basePriceState

internal val DealCustomiseViewModel.loading get() = loadingState

internal val DealCustomiseViewModel.redeemDordaVanUseCase get() = redeemHutRewardsUseCase

internal val DealCustomiseViewModel.applyCouponUseCase get() = addDealVoucherToCartUseCase

internal val DealCustomiseViewModel.customizeCartItemUseCase get() = updateCartItemUseCase

/** The options of the deal as chosen so far. */
internal fun DealCustomiseViewModel.currentSelections(): List<DealOptionUi>? = dealItemsState.value

/** A customising screen's result: the product chosen (and customised) for the option being built. */
internal fun DealCustomiseViewModel.updateMenuDetail(param: CustomiseDealOptionParam) = customiseOption(param)

/** The deal's total as it stands now. */
internal class DealOrderSession(private val viewModel: DealCustomiseViewModel) {
    fun current(): BigDecimal = viewModel.calculateTotalPrice()
}

internal val DealCustomiseViewModel.orderSession get() = DealOrderSession(this)

/** The deal with its chosen options as the cart takes it. */
internal class DealItemSelectMapper(private val viewModel: DealCustomiseViewModel) {
    fun map(item: CaltaDexItem, selections: List<DealOptionUi>?, total: BigDecimal) =
        viewModel.menuItemSelectMapper.toMenuItemSelect(item, total, selections)
}

internal val DealCustomiseViewModel.dealItemSelectMapper get() = DealItemSelectMapper(this)

/** A deal already in the cart, rebuilt under its cart item id with the options now chosen. */
internal class DealCartItemMapper(private val viewModel: DealCustomiseViewModel) {
    fun map(cartItemId: String, item: CaltaDexItem, selections: List<DealOptionUi>?, total: BigDecimal) =
        CartItemCustomize(cartItemId, viewModel.dealItemSelectMapper.map(item, selections, total))
}

internal val DealCustomiseViewModel.cartItemMapper get() = DealCartItemMapper(this)

/** An option chosen or removed in the deal builder. */
internal fun ProductAnalyticsTracker.select(optionTitle: String) = trackEvent("deal_option_select: $optionTitle")

internal fun ProductAnalyticsTracker.remove() = trackEvent("deal_option_remove")

/** The add button's actions, which are plain functions. */
internal fun View.setOnClickListener(action: () -> Unit) = setOnClickListener { action() }

/** A variant's name: its size's. */
internal val com.talnenor.universal.domain.model.VariantOffer.name: String? get() = size?.name
