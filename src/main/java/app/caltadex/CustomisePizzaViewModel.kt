/*
 * Drives a pizza customisation screen. It chooses a size and crust from the product's pizza
 * variant offers, keeps the topping, sauce, cheese and dip choices, and publishes the price,
 * option lists and descriptions through LiveData. showProduct sets the first size and crust,
 * builds the selectable lists, clears or restores toppings, then sends analytics. selectSize and
 * selectCrust either apply a choice at once, which resets toppings, or store it in
 * pendingSelection and emit a confirmation event; a second call with the apply flag true commits
 * it. Prices and sub-menu options all come from the variant offer whose size and crust ids match
 * selectedSize and selectedCrust.
 */
package app.caltadex

import androidx.lifecycle.MutableLiveData
import app.helpers.ValueHelpers as AppHelpers
import app.image.ImageRepository
import app.livedata.SingleLiveEvent
import app.mapper.CartItemCustomizeMapper
import app.mapper.MenuItemSelectMapper
import app.ui.model.CrustUI as CrustUi
import app.ui.model.MenuItemDetailUi
import app.ui.model.SelectableList
import app.ui.model.SizeUi
import app.util.DimenUtils
import cart.usecase.AddMenuItemUseCase
import cart.usecase.CustomizeCartItemUseCase
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.OptionOffer
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.menu.ToppingOptionItem
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingItem
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam
import java.math.BigDecimal
import menu.GetDealItemUseCase
import pricing.PriceFormatter
import storage.KeyValueStore
import topping.ToppingDescriber
import topping.ToppingItemFactory
import topping.ToppingOptionsMapper

/**
 * Passes the shared use cases and mappers to ProductDetailViewModel. It relies on that class for
 * currentProduct, productDetailLiveData, titleLiveData, addingLiveData, hasQuery,
 * productDetailUiMapper and attributesHelper.
 */
class CustomisePizzaViewModel(
    val updateCartItemUseCase: CustomizeCartItemUseCase,
    private val currencyFormatter: PriceFormatter,
    private val toppingFormatter: ToppingDescriber,
    private val customiseToppingMapper: ToppingOptionsMapper,
    val analyticInteractor: ProductAnalyticsTracker,
    private val toppingItemFactory: ToppingItemFactory,
    private val crustMapper: CrustMapper,
    val optimizelyHelper: KeyValueStore,
    getProductDetailUseCase: GetDealItemUseCase,
    addItemToCartUseCase: AddMenuItemUseCase,
    menuItemDetailUiMapper: ProductDetailUiMapper,
    menuItemSelectMapper: MenuItemSelectMapper,
    cartItemCustomizeMapper: CartItemCustomizeMapper,
    attributesHelper: ImageRepository
) : ProductDetailViewModel(
    getProductDetailUseCase,
    addItemToCartUseCase,
    menuItemDetailUiMapper,
    menuItemSelectMapper,
    cartItemCustomizeMapper,
    attributesHelper
) {
    /**
     * These events post null, so only the fact that they fire carries meaning.
     */
    val crustConflictEvent = SingleLiveEvent<Unit?>()
    val toppingRequiredEvent = SingleLiveEvent<Unit?>()
    val toppingInvalidEvent = SingleLiveEvent<Unit?>()
    val crustSelectedEvent = SingleLiveEvent<CrustUi?>()
    val sizeSelectedEvent = SingleLiveEvent<SizeUi?>()
    /**
     * Each list carries its selected item, set from selectedSize or selectedCrust when the list is
     * published.
     */
    val sizeOptions = MutableLiveData<SelectableList<SizeUi>>()
    val crustOptions = MutableLiveData<SelectableList<CrustUi>>()
    val reloadEvent = SingleLiveEvent<Unit?>()
    val closeEvent = SingleLiveEvent<Unit?>()
    val hasPizzaOptions = MutableLiveData<Boolean>()
    val optionsSummary = MutableLiveData<CharSequence?>()
    val toppingsDescription = MutableLiveData<CharSequence>()
    val layoutChangedEvent = SingleLiveEvent<Unit?>()
    /**
     * Set once by validateToppings, after which every later validation passes.
     */
    var validationFailed = false
    /**
     * Holds the size or crust choice that is waiting for the user to confirm a conflict or a loss
     * of toppings.
     */
    var pendingSelection: PizzaSelection? = null
    var selectedToppings: ToppingOptionsSelected? = null
    var customiseParam: CustomiseToppingParam? = null
    /**
     * Assigned only in showProduct, and only when the detail LiveData holds a MenuItemDetailUi, so
     * reading it before that throws.
     */
    lateinit var menuItemDetailUi: MenuItemDetailUi
    var selectedSizeId: String? = null
    var selectedCrustId: String? = null
    var selectedSauceId: String? = null
    var selectedCheeseId: String? = null
    /**
     * A non-blank offer id here overrides selectedSizeId and selectedCrustId when showProduct
     * runs.
     */
    var selectedOfferId: String? = null
    var selectedSize: SizeUi? = null
    var selectedCrust: CrustUi? = null

    /**
     * Null when the current product is not a ProductMenuItem; offers of other variant types are
     * dropped.
     */
    private fun getVariantOffers(): List<PizzaVariantOffer>? =
        (currentProduct as? ProductMenuItem)?.variantOffers?.filterIsInstance<PizzaVariantOffer>()

    /**
     * Sums the two popularity values, counting null as 0, and keeps the smallest. For example,
     * 3+1=4 beats 2+5=7, and minByOrNull keeps the first offer on a tie.
     */
    private fun getLeastPopularOffer(): PizzaVariantOffer? =
        getVariantOffers()?.minByOrNull { DimenUtils.orDefault(it.crustPopularity, 0) + DimenUtils.orDefault(it.sizePopularity, 0) }

    /**
     * Both ids must match. A null selection matches only offers whose size or crust is also null,
     * and the result is null when no offer has this pair.
     */
    fun getSelectedVariantOffer(): VariantOffer? =
        getVariantOffers()?.firstOrNull { it.size?.id == selectedSize?.id && it.crust?.id == selectedCrust?.id }

    private fun getCheeseOption(): PizzaOption.CheeseOption? {
        val options = (getSelectedVariantOffer() as? PizzaVariantOffer)?.singlePizzaSubMenu?.options
        return options?.filterIsInstance<PizzaOption.CheeseOption>()?.firstOrNull { it.optionOffers.isNotEmpty() }
    }

    /**
     * Publishes the crusts for the given size. last() throws if the mapper returns a non-null
     * empty list.
     */
    fun loadCrustOptions(currentSize: SizeUi?) {
        val crusts = crustMapper.toCrusts(currentProduct, currentSize, hasQuery())
        // Keep the current crust if the new size offers it, otherwise fall back to the last one
        selectedCrust = crusts?.let { it.firstOrNull { crust -> crust.id == selectedCrust?.id } ?: crusts.last() }
        crustOptions.value = crusts?.let { AppHelpers.toLazyIterable(it).also { list -> list.selected = selectedCrust } } ?: SelectableList()
    }

    private fun getCheeseOffer(param: CustomiseToppingParam?): OptionOffer? {
        val option = getCheeseOption()
        // Matches by option id against the param's cheese choice. Without a param or cheese
        // choice, only an offer whose option id is null can match.
        return option?.optionOffers?.firstOrNull { it.option.id == param?.cheeseSelected?.id }
    }

    fun getToppingOption(): PizzaOption.ToppingOption? {
        val options = (getSelectedVariantOffer() as? PizzaVariantOffer)?.singlePizzaSubMenu?.options
        return options?.filterIsInstance<PizzaOption.ToppingOption>()?.firstOrNull { it.optionOffers.isNotEmpty() }
    }

    private fun notifyLayoutChanged() {
        // Fires only when the key store has the layout key.
        if (optimizelyHelper.hasKey("customize_pizza_layout")) {
            layoutChangedEvent.value = null
        }
    }

    private fun trackSelectionChanged() {
        analyticInteractor.trackViewItem(currentProduct, getSelectedVariantOffer())
        // The total price passed here is null when no variant matches the current size and crust.
        analyticInteractor.trackProductView(currentProduct, getSelectedVariantOffer(), selectedToppings, getToppingOption(), calculateTotalPrice())
    }

    override fun showProduct(menuItem: MenuItem) {
        super.showProduct(menuItem)
        // Returns early when the detail is not a MenuItemDetailUi, leaving all selections and
        // menuItemDetailUi as they were.
        val detail = productDetailLiveData.value as? MenuItemDetailUi ?: return
        menuItemDetailUi = detail
        if (AppHelpers.isNotBlank(selectedOfferId)) {
            // If no offer has this id, both ids become null, so the least-popular fallback below
            // decides.
            val offer = getVariantOffers()?.firstOrNull { it.id == selectedOfferId }
            selectedSizeId = offer?.size?.id
            selectedCrustId = offer?.crust?.id
        }
        val size = getVariantOffers()?.firstOrNull { it.size?.id == selectedSizeId }?.size
                ?: getLeastPopularOffer()?.size
        selectedSize = size?.let { crustMapper.toSizeOption(it) }
        // Crust is looked up apart from size, so the pair may not exist as an offer. In that case
        // the price stays null.
        val crust = getVariantOffers()?.firstOrNull { it.crust?.id == selectedCrustId } ?: getLeastPopularOffer()
        selectedCrust = crust?.let { crustMapper.toCrust(it, hasQuery()) }
        selectedSize?.let { loadCrustOptions(it) }
        sizeOptions.value = detail.sizes?.let { AppHelpers.toLazyIterable(it).also { list -> list.selected = selectedSize } } ?: SelectableList()
        // Recomputes and republishes the crust list after loadCrustOptions, using selectedCrust as
        // that call may have replaced it.
        val crusts = crustMapper.toCrusts(currentProduct, selectedSize, hasQuery())
        crustOptions.value = crusts?.let { AppHelpers.toLazyIterable(it).also { list -> list.selected = selectedCrust } } ?: SelectableList()
        // Clears earlier choices first; any customiseParam is then applied on top of the newly
        // chosen variant's options.
        resetToppings()
        val param = customiseParam
        if (param == null) {
            notifyLayoutChanged()
        } else {
            val toppingOption = getToppingOption()
            // Cheese and sauce offers are attached to the mapped selection, but selectedSauceId
            // and selectedCheeseId stay null here.
            val selected = customiseToppingMapper.getSelectedOptions(toppingOption, param)?.let {
                it.cheeseSelected = getCheeseOffer(param)
                it.sauceSelected = getSauceOffer(param)
                it
            }
            selectedToppings = selected
            if (selected != null) {
                toppingsDescription.value = toppingFormatter.describeSelection(selected)
            }
            notifyLayoutChanged()
            updatePriceLabel()
        }
        addingLiveData.value = true
        trackSelectionChanged()
        analyticInteractor.trackEvent("IN_Pizzas")
    }

    /**
     * Returns null when no toppings are selected, even if a sauce or cheese id is set.
     */
    fun buildToppingParam(): CustomiseToppingParam? {
        val toppings = selectedToppings ?: return null
        val free = toppings.free.map { CustomiseToppingItem(it.optionOffer.option.id, it.quantity) }
        val removed = toppings.removed.map { CustomiseToppingItem(it.optionOffer.option.id, it.quantity) }
        val added = toppings.added.map { CustomiseToppingItem(it.optionOffer.option.id, it.quantity) }
        // An explicit selected id takes precedence over the offer held in selectedToppings. Sauce
        // and cheese always carry a quantity of 1.
        val cheese = selectedCheeseId?.let { CustomiseToppingItem(it, 1) }
                ?: toppings.cheeseSelected?.let { CustomiseToppingItem(it.option.id, 1) }
        val sauce = selectedSauceId?.let { CustomiseToppingItem(it, 1) }
                ?: toppings.sauceSelected?.let { CustomiseToppingItem(it.option.id, 1) }
        return CustomiseToppingParam(free, removed, added, sauce, cheese, toppings.dipsSelected?.map { CustomiseToppingItem(it.optionOffer.option.id, it.quantity) })
    }

    fun getSauceOption(): PizzaOption.SauceOption? {
        val options = (getSelectedVariantOffer() as? PizzaVariantOffer)?.singlePizzaSubMenu?.options
        return options?.filterIsInstance<PizzaOption.SauceOption>()?.firstOrNull { it.optionOffers.isNotEmpty() }
    }

    private fun getSauceOffer(param: CustomiseToppingParam?): OptionOffer? {
        val option = getSauceOption()
        return option?.optionOffers?.firstOrNull { it.option.id == param?.sauceSelected?.id }
    }

    /**
     * Returns the price times quantity summed over the items, for example 1.50×2 + 0.75×1 = 3.75,
     * and zero for an empty list.
     */
    private fun getToppingQuantity(items: List<ToppingOptionItem>): BigDecimal {
        var total = BigDecimal.valueOf(0L)
        for (item in items) {
            total = total.add(item.optionOffer.price.displayValue.multiply(BigDecimal.valueOf(item.quantity.toLong())))
        }
        return total
    }

    fun calculateTotalPrice(): BigDecimal? {
        val variantOffer = getSelectedVariantOffer() ?: return null
        // The cast holds because getVariantOffers keeps only PizzaVariantOffer entries.
        val base = (variantOffer as PizzaVariantOffer).price.displayValue
        // Only added toppings are charged; free and removed ones add nothing. For example, a base
        // of 10.00, added toppings of 3.75, cheese of 1.00 and dips of 0.50 give 15.25.
        val toppingTotal = selectedToppings?.let { getToppingQuantity(it.added) } ?: BigDecimal.ZERO
        val cheesePrice = selectedToppings?.cheeseSelected?.price?.displayValue ?: BigDecimal.ZERO
        val saucePrice = selectedToppings?.sauceSelected?.price?.displayValue ?: BigDecimal.ZERO
        val dipsTotal = selectedToppings?.dipsSelected?.let { getToppingQuantity(it) } ?: BigDecimal.ZERO
        return base.add(toppingTotal).add(cheesePrice).add(saucePrice).add(dipsTotal)
    }

    private fun updatePriceLabel() {
        val price = calculateTotalPrice()
        // With no matching variant the title shows an empty string.
        val label = price?.let { currencyFormatter.formatPriceOrBlank(it) } ?: ""
        titleLiveData.value = label
    }

    fun selectCrust(crust: CrustUi, applyCrust: Boolean) {
        // With applyCrust false, any customisation asks for confirmation first. Without
        // customisation, a size and crust pair that has no variant emits a conflict. applyCrust
        // true skips both checks.
        if (!applyCrust && isSauceAndCheeseValid()) {
            pendingSelection = CrustSelected(crust)
            toppingRequiredEvent.value = null
        } else if (applyCrust || hasVariantFor(selectedSize?.id, crust.id)) {
            crustSelectedEvent.value = crust
            // The crust is stored before resetToppings so that the price, calories and options are
            // recomputed for the new variant.
            selectedCrust = crust
            selectedCrustId = crust.id
            resetToppings()
            trackSelectionChanged()
        } else {
            pendingSelection = CrustSelected(crust)
            crustConflictEvent.value = null
        }
    }

    fun resetToppings() {
        selectedToppings = null
        selectedSauceId = null
        selectedCheeseId = null
        toppingsDescription.value = ""
        updatePriceLabel()
        val offer = getSelectedVariantOffer()
        val product = currentProduct
        if (product is ProductMenuItem) {
            // Writes the calories onto the product object before it is mapped again into
            // productDetailLiveData.
            product.product.servingCalories = (offer as PizzaVariantOffer?)?.servingCalories
            productDetailLiveData.value = productDetailUiMapper.mapProductDetail(product, attributesHelper.imageCache)
        }
        val options = (getSelectedVariantOffer() as? PizzaVariantOffer)?.singlePizzaSubMenu?.options
        // True when the matched variant's sub-menu has at least one option.
        hasPizzaOptions.value = DimenUtils.orDefault(options?.size, 0) > 0
        optionsSummary.value = toppingFormatter.describeTopping(getToppingOption(), selectedToppings)
        notifyLayoutChanged()
    }

    // True when the chosen sauce or cheese is not a default of the option, or toppings were customised
    private fun isSauceAndCheeseValid(): Boolean {
        val cheese = getCheeseOption()
        // The == true makes a missing option or defaults list count as not customised.
        val invalidSauce = selectedSauceId != null && getSauceOption()?.optionConfig?.defaults?.none { it.option.id == selectedSauceId } == true
        val invalidCheese = selectedCheeseId != null && cheese?.optionConfig?.defaults?.none { it.option.id == selectedCheeseId } == true
        // Equivalent to invalidSauce || invalidCheese || hasSelectedToppings().
        return !(!invalidSauce && !invalidCheese && !hasSelectedToppings())
    }

    fun isVerticalScrollLayout(): Boolean {
        val variant = optimizelyHelper.getString("customize_pizza_layout")
        return "v2_vertical_scroll_expanded" == variant || "v3_vertical_scroll_collapsed" == variant
    }

    fun validateToppings(): Boolean {
        // Skips the check once validationFailed is set, so only the first failing call returns
        // false.
        if (validationFailed) return true
        val defaults = getToppingOption()?.optionConfig?.defaults
        // A topping option with defaults, a current selection, or no topping offers at all lets
        // validation pass.
        if (defaults != null && defaults.isNotEmpty()) return true
        if (hasSelectedToppings()) return true
        val offers = getToppingOption()?.optionOffers
        if (offers == null || offers.isEmpty()) return true
        validationFailed = true
        toppingInvalidEvent.value = null
        return false
    }

    private fun hasSelectedToppings(): Boolean {
        val toppings = selectedToppings ?: return false
        // Counts only added, removed and free toppings; cheese, sauce and dips are not checked.
        return toppings.added.isNotEmpty() || toppings.removed.isNotEmpty() || toppings.free.isNotEmpty()
    }

    fun hasVariantFor(sizeId: String?, crustId: String?): Boolean =
        getVariantOffers()?.any { it.size?.id == sizeId && it.crust?.id == crustId } ?: false

    fun selectSize(size: SizeUi, applySize: Boolean) {
        if (!applySize && isSauceAndCheeseValid()) {
            pendingSelection = SizeSelected(size)
            toppingRequiredEvent.value = null
        } else if (applySize || hasVariantFor(size.id, selectedCrust?.id)) {
            sizeSelectedEvent.value = size
            selectedSize = size
            selectedSizeId = size.id
            // Tracking runs before loadCrustOptions, so it reports the new size with the old
            // crust. The crust reload may then move to the last crust for that size before
            // resetToppings recomputes.
            trackSelectionChanged()
            loadCrustOptions(size)
            resetToppings()
        } else {
            pendingSelection = SizeSelected(size)
            crustConflictEvent.value = null
        }
    }

    fun applyToppingParam(param: CustomiseToppingParam?) {
        // A null param clears every choice, and the description becomes an empty string.
        selectedSauceId = param?.sauceSelected?.id
        selectedCheeseId = param?.cheeseSelected?.id
        val toppingOption = getToppingOption()
        selectedToppings = if (toppingOption != null && param != null) {
            // Mapping happens only when both the topping option and the param exist; otherwise the
            // selection becomes null.
            customiseToppingMapper.getSelectedOptions(toppingOption, param)?.let {
                it.cheeseSelected = getCheeseOffer(param)
                it.sauceSelected = getSauceOffer(param)
                it
            }
        } else {
            null
        }
        toppingsDescription.value = selectedToppings?.let { toppingFormatter.describeSelection(it) } ?: ""
        updatePriceLabel()
        optionsSummary.value = toppingFormatter.describeTopping(getToppingOption(), selectedToppings)
    }
}
