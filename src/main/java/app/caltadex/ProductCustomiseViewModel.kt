/*
 * Drives the customise screen for non-pizza products. showProduct picks a default size, applies
 * any dips passed in toppingParam, builds the dip rows and sets the price title. After that it
 * sends view analytics. The selected crust drives everything else. findSelectedOffer matches the
 * crust to a variant offer, and that offer supplies the dip option and the base price. The base
 * price plus the selected dips gives the total shown in the title. buildCustomiseToppingParam
 * turns the current dip rows back into a flat list of single-quantity items.
 */
package app.caltadex

import app.event.CustomiseToppings
import app.image.ImageRepository
import app.ui.model.CartRow
import app.ui.model.MenuItemDetailUi
import app.ui.model.SelectableList
import app.ui.model.SizeUi
import cart.usecase.AddMenuItemUseCase
import cart.usecase.CustomizeCartItemUseCase
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.NonPizzaVariantOffer
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingItem
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam
import app.livedata.SingleLiveEvent
import app.mapper.CartItemCustomizeMapper
import app.mapper.MenuItemSelectMapper
import menu.GetDealItemUseCase
import pricing.PriceFormatter
import androidx.lifecycle.MutableLiveData
import app.helpers.toLazyIterable
import topping.ToppingOptionsMapper
import extensions.orDefault
import java.math.BigDecimal

/**
 * ViewModel for customising non-pizza products.
 *
 * Handles crust/size selection, dip toppings and price calculation.
 * Extends [ProductDetailViewModel].
 */
class ProductCustomiseViewModel(
        val updateCartItemUseCase: CustomizeCartItemUseCase,
        getProductDetailUseCase: GetDealItemUseCase,
        addItemToCartUseCase: AddMenuItemUseCase,
        productItemDetailUiMapper: ProductDetailUiMapper,
        menuItemSelectMapper: MenuItemSelectMapper,
        cartItemCustomizeMapper: CartItemCustomizeMapper,
        val customiseToppingMapper: ToppingOptionsMapper,
        attributesHelper: ImageRepository,
        val analyticInteractor: AnalyticsInteractor,
        private val currencyFormatter: PriceFormatter,
        private val crustMapper: CrustMapper,
        val dipCalculator: DipOptionsProvider
) : ProductDetailViewModel(
        getProductDetailUseCase,
        addItemToCartUseCase,
        productItemDetailUiMapper,
        menuItemSelectMapper,
        cartItemCustomizeMapper,
        attributesHelper
) {

    /**
     * This is assigned in showProduct only when the detail value is a MenuItemDetailUi. Otherwise
     * it stays unset.
     */
    lateinit var menuItemDetailUi: MenuItemDetailUi

    val selectedCrustLiveData: MutableLiveData<SelectableList<SizeUi>> = MutableLiveData()
    val dipItemsLiveData = MutableLiveData<List<CartRow>>()
    /**
     * applyToppingSelection fills this, and calculateTotalPrice adds the dips it holds to the base
     * price.
     */
    var selectedToppings: ToppingOptionsSelected? = null
    var toppingParam: CustomiseToppingParam? = null
    /**
     * findSelectedOffer uses this as its key, matching it by size id.
     */
    var selectedCrust: SizeUi? = null
    val addToCartEvent = SingleLiveEvent<Unit?>()
    val closeEvent = SingleLiveEvent<Unit>()

    override fun showProduct(menuItem: MenuItem) {
        super.showProduct(menuItem)

        // If the detail is not a MenuItemDetailUi, the method returns here, so no crust, dips,
        // price or analytics are set.
        menuItemDetailUi = this.productDetailLiveData.value as? MenuItemDetailUi ?: return
        // The default crust is the size of the cheapest non-pizza offer. For example, with offers
        // at 5.99 and 8.49, the size of the 5.99 offer is chosen. If that offer has no size, the
        // crust stays null.
        selectedCrust =
                getNonPizzaVariantOffers()?.minByOrNull { it.price.amount }?.size?.let {
                    crustMapper.toSizeOption(it)
                }
        selectedCrustLiveData.setValue(menuItemDetailUi.sizes?.toLazyIterable()?.apply {
            selected = selectedCrust
        })

        // This must come after selectedCrust is set, because findDipOption reads the offer that
        // matches the crust.
        applyToppingSelection()

        val product = menuItem as? ProductMenuItem
        dipItemsLiveData.setValue(dipCalculator.buildDipOptions(product, toppingParam?.selectedDips))
        // When no offer matches the crust, the title falls back to the detail's own price, without
        // dips.
        if (findSelectedOffer() != null) {
            updatePriceLabel()
        } else {
            titleLiveData.setValue(currencyFormatter.formatPriceOrBlank(menuItemDetailUi.price))
        }
        addingLiveData.setValue(true)
        analyticInteractor.trackViewItem(currentProduct, findSelectedOffer())
        AnalyticsInteractor.trackProductViewFromItem(
                interactor = analyticInteractor,
                menuItem = currentProduct,
                variantOffer = findSelectedOffer(),
                price = calculateTotalPrice()
        )
    }

    /**
     * Build CustomiseToppingParam from current dip selections.
     * Returns null if no dips are selected.
     */
    fun buildCustomiseToppingParam(): CustomiseToppingParam? {
        // Each dip row is expanded into one item per unit. For example, a row with quantity 3
        // gives three items, each with quantity 1. takeIf drops quantities of 0 or less, which
        // leaves the orDefault(1) fallback to decide.
        val customiseToppingItems = mutableListOf<CustomiseToppingItem>()
        dipItemsLiveData.value?.filterIsInstance<CartRow.DipItem>()?.filter {
            // Only rows whose dipUiType equals the current mode, "single" or "multiple", are
            // counted.
            it.dipUiType == if (dipCalculator.isSingleDipMode()) "single" else "multiple"
        }
            ?.forEach { dipItem ->
                val quantity = dipItem.quantity.takeIf { it > 0 }.orDefault(1)
                repeat(quantity) {
                    customiseToppingItems.add(
                            CustomiseToppingItem(
                                    id = dipItem.itemId,
                                    quantity = 1
                            )
                    )
                }
            }

        // Returning null rather than an empty param lets callers tell that no dips were chosen.
        return if (customiseToppingItems.isEmpty()) {
            null
        } else {
            CustomiseToppingParam(selectedDips = customiseToppingItems)
        }
    }

    /**
     * Find dip option from the offers of current offer.
     */
    fun findDipOption(): PizzaOption.DipOption? {
        // The result is null when no offer is selected or the offer is not a NonPizzaVariantOffer.
        // Otherwise it is the first dip option that has at least one offer.
        return findSelectedOffer()?.let { selectedOffer ->
            (selectedOffer as? NonPizzaVariantOffer)
                    ?.nonPizzaSubMenu
                    ?.let { subMenu ->
                        subMenu.options?.filterIsInstance<PizzaOption.DipOption>()?.firstOrNull {
                            it.optionOffers.isNotEmpty()
                        }
                    }
        }
    }

    /**
     * Get non pizza variant offers.
     */
    fun getNonPizzaVariantOffers(): List<VariantOffer>? {
        // The result is null when the current product is not a ProductMenuItem.
        return (currentProduct as? ProductMenuItem)?.variantOffers?.filterIsInstance<
                NonPizzaVariantOffer>()
    }

    /**
     * Calculate total price including selected dips.
     */
    fun calculateTotalPrice(): BigDecimal? {
        // Without a selected offer there is no total. Example: a base of 8.00 with dips of 0.50 ×
        // 2 and 1.00 × 1 gives 8.00 + 1.00 + 1.00 = 10.00.
        val selectedOffer = findSelectedOffer() ?: return null

        val basePrice = selectedOffer.price.amount
        val dipsTotal =
                selectedToppings?.dipsSelected?.sumOf { dip ->
                    dip.optionOffer.price.amount.multiply(
                            BigDecimal.valueOf(dip.quantity.toLong())
                    )
                } ?: BigDecimal.ZERO

        return basePrice.add(dipsTotal)
    }

    /**
     * Find the selected variant offer based on current crust selection.
     */
    fun findSelectedOffer(): VariantOffer? {
        // When selectedCrust is null, the first offer whose size or size id is null matches, since
        // null equals null.
        return getNonPizzaVariantOffers()?.find { it.size?.id == selectedCrust?.id }
    }

    /**
     * Apply topping selection from toppingParam.
     */
    fun applyToppingSelection() {
        // If either the param or the dip option is missing, selectedToppings and the title are
        // left unchanged.
        val param = toppingParam ?: return
        val dipOption = findDipOption() ?: return
        selectedToppings = customiseToppingMapper.getSelectedOptions(dipOption, param)
        updatePriceLabel()
    }

    /**
     * Update price label based on current selections.
     */
    fun updatePriceLabel() {
        // When no offer is selected, the title is set to an empty string.
        this.titleLiveData.setValue(
                calculateTotalPrice()?.let { currencyFormatter.formatPriceOrBlank(it) } ?: ""
        )
    }

    /**
     * Track dip change analytics.
     */
    fun trackDipChange(dipItem: CartRow.DipItem) {
        // Sends a change_dip event. The item name, product id and variant name come from the
        // current product and selected offer, and the dip name is the selection.
        analyticInteractor.analytics.track(
                CustomiseToppings(
                        hashMapOf(
                                "event_name" to "change_dip",
                                "item_name" to currentProduct?.product?.name,
                                "item_id" to analyticInteractor.productId(currentProduct),
                                "item_variant" to
                                        analyticInteractor.getVariantName(
                                                findSelectedOffer()
                                        ),
                                "selection" to dipItem.name
                        )
                )
        )
    }
}
