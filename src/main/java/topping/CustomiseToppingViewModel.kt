/*
 * Backs the pizza topping customisation screen. It loads a deal item, picks the pizza variant that
 * matches the chosen size and crust, and seeds the topping, sauce and cheese state from that
 * variant's sub-menu. Each later user action rebuilds the full item list. updateToppings then
 * splits that list into left and right lists and summarises it, publishing everything through
 * one-shot live events. buildCustomiseParam turns the current state back into a
 * CustomiseToppingParam for saving. loadProduct must succeed first, because the tracking calls
 * read the lateinit menuItem and variantOffer.
 */
package topping

import androidx.lifecycle.viewModelScope
import app.analytics.events2.CtaBuilder
import app.analytics.events2.CustomerScreenViewBuilder
import app.analytics.events2.customerType
import app.analytics.events2.deliveryType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketCurrency
import app.analytics.events2.marketingOptIn
import app.analytics.events2.productId as productSku
import app.analytics.events2.storeCode
import app.analytics.events2.userGender
import app.analytics.events2.userEmail
import app.analytics.events2.userFirstName
import app.analytics.events2.userId
import app.analytics.events2.userLastName
import app.analytics.events2.userPhoneNumber
import app.analytics.formatScreenName
import app.base.BaseViewModel
import app.caltadex.AnalyticsInteractor
import app.event.CustomisedToppings
import app.event.CustomiseToppings
import app.helpers.ValueHelpers as AppHelpers
import app.livedata.SingleLiveEvent
import logging.Logger
import app.ui.model.ListItemUi
import app.ui.model.ToppingUi
import extensions.orDefault as orElse
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.OptionOffer
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingItem
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam
import menu.GetDealItemUseCase
import org.json.JSONArray
import storage.KeyValueStore

/**
 * The key-value store is only read for "customize_pizza_layout". Its value chooses between the
 * vertical and other layouts, and it is also passed to toppingCalculator when the topping group is
 * seeded.
 */
class CustomiseToppingViewModel(
    val toppingCalculator: ToppingListMapper,
    private val cheeseSauceCalculator: ToppingSelector,
    private val customiseToppingMapper: ToppingOptionsMapper,
    private val toppingFormatter: ToppingDescriber,
    private val getProductDetailUseCase: GetDealItemUseCase,
    private val analyticInteractor: AnalyticsInteractor,
    private val optimizelyHelper: KeyValueStore
) : BaseViewModel() {

    /**
     * Holds the last full list built by updateToppings: cheese and sauce items first, then topping
     * rows. It is null until the first update, and buildCustomiseParam reads null as an empty
     * list.
     */
    private var selectedToppings: ArrayList<ListItemUi>? = null

    /**
     * loadProduct sets this and the two fields below to the first option of each kind in the
     * variant's sub-menu that has at least one offer. They stay null when no such option exists or
     * no variant matched.
     */
    private var selectedToppingOption: PizzaOption.ToppingOption? = null

    private var selectedSauceOption: PizzaOption.SauceOption? = null

    private var selectedCheeseOption: PizzaOption.CheeseOption? = null

    /**
     * Both are assigned only after a successful load with a matching variant. Touching them
     * earlier, as trackToppingEvent does, throws UninitializedPropertyAccessException.
     */
    private lateinit var menuItem: MenuItem
    private lateinit var variantOffer: PizzaVariantOffer

    /**
     * In the vertical layouts this holds only expanded sections; in any other layout it carries
     * the whole visible list.
     */
    val leftToppings: SingleLiveEvent<List<ListItemUi>> = SingleLiveEvent()

    /**
     * In the vertical layouts this holds the collapsed sections; in any other layout it is always
     * published as an empty list.
     */
    val rightToppings: SingleLiveEvent<List<ListItemUi>> = SingleLiveEvent()

    val customiseParam: SingleLiveEvent<CustomiseToppingParam> = SingleLiveEvent()

    val toppingSummary: SingleLiveEvent<CharSequence> = SingleLiveEvent()

    val toppingDescription: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Pairs the sauce option with the id of the sauce currently chosen, as sent by
     * publishSauceOffer.
     */
    val sauceOffer: SingleLiveEvent<Pair<PizzaOption?, String?>> = SingleLiveEvent()

    val cheeseOffer: SingleLiveEvent<Pair<PizzaOption?, String?>> = SingleLiveEvent()

    /**
     * Returns null when nothing is chosen for the topping group and there is no sauce, cheese or
     * dip, which leaves saveToppings with nothing to publish. Each selected offer becomes a
     * CustomiseToppingItem of option id and quantity.
     */
    private fun buildCustomiseParam(): CustomiseToppingParam? {

        val list = selectedToppings.orEmpty()
        val optionsSelected = customiseToppingMapper.getSelectedOptionsForGroup(selectedToppingOption, list)
        // The sauce and cheese labels are always recorded with a quantity of 1.
        val sauceLabel = customiseToppingMapper.getSauceLabel(selectedSauceOption, list)
            ?.let { CustomiseToppingItem(it, 1) }
        val cheeseLabel = customiseToppingMapper.getCheeseLabel(selectedCheeseOption, list)
            ?.let { CustomiseToppingItem(it, 1) }
        // Dips come from the topping-group result, so they are null whenever that result is null.
        val dipSelected = optionsSelected?.dipsSelected?.let { dips ->
            dips.map { dip ->
                CustomiseToppingItem(dip.optionOffer.option.id, dip.quantity)
            }
        }
        // For example, with only a cheese label present, the result has cheeseSelected set while
        // free, removed, added, sauceSelected and selectedDips are all null.
        return if (optionsSelected == null && sauceLabel == null && cheeseLabel == null && dipSelected == null) {
            null
        } else {
            CustomiseToppingParam(
                free = optionsSelected?.free?.map { freeItems ->
                    CustomiseToppingItem(freeItems.optionOffer.option.id, freeItems.quantity)
                },
                removed = optionsSelected?.removed?.map { removes ->
                    CustomiseToppingItem(removes.optionOffer.option.id, removes.quantity)
                },
                added = optionsSelected?.added?.map { addedItem ->
                    CustomiseToppingItem(addedItem.optionOffer.option.id, addedItem.quantity)
                },
                sauceSelected = sauceLabel,
                cheeseSelected = cheeseLabel,
                selectedDips = dipSelected
            )
        }
    }

    /**
     * Both lookup arguments pass straight into the use case. sizeId and crustId are used only
     * afterwards, to pick the variant, and the param restores an earlier customisation.
     */
    fun loadProduct(menuId: String?, dealId: String?, sizeId: String?, crustId: String?, customiseToppingParam: CustomiseToppingParam?, index: Int?) {
        loadingState.value = true
        getProductDetailUseCase(
            viewModelScope,
            GetDealItemUseCase.Params(menuId, dealId, index)
        ) {
            loadingState.value = false
            // On failure only the exception branch below runs, so the view state is left as it
            // was.
            it.getOrNull()?.let { menuItem ->
                this.menuItem = menuItem

                val screenName = formatScreenName(
                    AppHelpers.joinNonEmpty(
                        AppHelpers.joinNonEmpty(
                            "product-details",
                            menuItem.product?.kind,
                            "."
                        ),
                        "toppings",
                        "."
                    )
                )
                // The screen view is tracked on every successful load, before the variant lookup,
                // so it is recorded even when no variant matches.
                CustomerScreenViewBuilder(
                    screenName,
                    "product-details",
                    this.analyticInteractor.marketCode(),
                    null,
                    this.analyticInteractor.deliveryType(),
                    this.analyticInteractor.storeCode(),
                    this.analyticInteractor.marketCurrency(),
                    this.analyticInteractor.loginStatus(),
                    this.analyticInteractor.userId(),
                    this.analyticInteractor.userFirstName(),
                    this.analyticInteractor.userLastName(),
                    this.analyticInteractor.languageCode(),
                    this.analyticInteractor.userEmail(),
                    this.analyticInteractor.userPhoneNumber(),
                    this.analyticInteractor.userGender(),
                    this.analyticInteractor.marketingOptIn(),
                    this.analyticInteractor.customerType()
                ).build()
                    .apply { this@CustomiseToppingViewModel.analyticInteractor.tracker.track(this) }

                // This accepts only a PizzaVariantOffer whose size id equals sizeId and whose
                // crust id equals crustId. A null sizeId matches an offer that has no size,
                // because null == null. A menu item that is not a product yields null, and nothing
                // further happens.
                val offer = (menuItem as? ProductMenuItem)?.variantOffers
                    ?.firstOrNull { offer ->
                        if (offer is PizzaVariantOffer) {
                            offer.size?.id == sizeId &&
                                offer.crust.id == crustId
                        } else {
                            false
                        }
                    } as? PizzaVariantOffer

                if (offer != null) {
                    variantOffer = offer
                    // When the sub-menu has no options, the selection fields keep their previous
                    // values and no lists are published.
                    if (variantOffer.singlePizzaSubMenu?.options?.isNotEmpty() == true) {
                        selectedToppingOption = variantOffer
                            .singlePizzaSubMenu
                            ?.options
                            ?.filterIsInstance<PizzaOption.ToppingOption>()?.firstOrNull { topping ->
                                topping.optionOffers.isNotEmpty()
                            }

                        selectedToppingOption?.let {
                            // The layout value passes through as "" when the key is missing.
                            toppingCalculator.updateTopping(
                                it,
                                optimizelyHelper.getString("customize_pizza_layout").orEmpty()
                            )
                        }
                        selectedSauceOption = variantOffer.singlePizzaSubMenu
                            ?.options
                            ?.filterIsInstance<PizzaOption.SauceOption>()
                            ?.firstOrNull { it.optionOffers.isNotEmpty() }
                        selectedCheeseOption = variantOffer.singlePizzaSubMenu
                            ?.options
                            ?.filterIsInstance<PizzaOption.CheeseOption>()
                            ?.firstOrNull { it.optionOffers.isNotEmpty() }

                        // The sauce and cheese options must be assigned before this call and
                        // before selectedCheeseOffer and selectedSauceOffer read them just below.
                        cheeseSauceCalculator.setSelection(selectedSauceOption, selectedCheeseOption, customiseToppingParam)
                        // A mapped selection exists only when a saved param was passed in.
                        // Otherwise toToppingList receives null.
                        val optionSelected = customiseToppingParam?.let { customiseToppingMapper.getSelectedOptions(selectedToppingOption, it) }
                            ?.also {
                                it.cheeseSelected = selectedCheeseOffer()
                                it.sauceSelected = selectedSauceOffer()
                            }
                        updateToppings(
                            toppingCalculator.toToppingList(optionSelected)
                        )
                    }
                }
            }
            it.exceptionOrNull()?.let {
                if (Logger.treeCount() > 0) {
                    Logger.d("")
                }
            }
        }
    }

    /**
     * Rebuilds the whole param on every call to find the chosen sauce id, then returns the first
     * sauce offer whose option id matches. It returns null when there is no sauce option.
     */
    fun selectedSauceOffer(): OptionOffer? {
        return selectedSauceOption?.optionOffers?.firstOrNull {
            it.option.id == buildCustomiseParam()?.sauceSelected?.id
        }
    }

    fun selectedCheeseOffer(): OptionOffer? {
        return selectedCheeseOption?.optionOffers?.firstOrNull {
            it.option.id == buildCustomiseParam()?.cheeseSelected?.id
        }
    }

    /**
     * Only the two vertical values return true; a missing key or any other value means the
     * non-vertical layout.
     */
    private fun isVerticalScrollLayout() =
        optimizelyHelper.getString("customize_pizza_layout")
            .let {
                it == "v2_vertical_scroll_expanded" || it == "v3_vertical_scroll_collapsed"
            }

    fun updateToppings(toppings: List<ListItemUi>) {
        // The cheese and sauce items always come before the topping rows.
        val allToppings = (cheeseSauceCalculator.getToppingItems() + toppings) as ArrayList<ListItemUi>
        selectedToppings = allToppings

        // In the vertical layout, toppings following a header are hidden when that header says so
        val visibleToppings = if (isVerticalScrollLayout()) {
            // Headers are always kept, and each header decides whether the topping rows after it
            // are shown; null counts as shown. For example, [H(show=false), T1, T2, H(null), T3]
            // filters to [H, H, T3]. Items that are neither headers nor toppings are always kept.
            var showItems = true
            allToppings.filter { item ->
                when (item) {
                    is ListItemUi.HeaderUi -> {
                        showItems = item.showToppings.orElse(true)
                        true
                    }
                    is ListItemUi.ToppingItemUi -> showItems
                    else -> true
                }
            }
        } else {
            allToppings
        }

        // Expanded headers and their toppings go to the left list
        leftToppings(
            if (isVerticalScrollLayout()) {
                var inSection = true
                // Example: [H1 expanded, A, H2 collapsed, B] gives [H1, A] here and [H2, B] on the
                // right. A header whose isExpanded is null counts as expanded. Any non-header,
                // non-topping item appears in both lists.
                visibleToppings.filter { item ->
                    when (item) {
                        is ListItemUi.HeaderUi -> {
                            inSection = item.isExpanded.orElse(true)
                            inSection
                        }
                        is ListItemUi.ToppingItemUi -> inSection
                        else -> true
                    }
                }
            } else {
                visibleToppings
            }
        )

        // The remaining headers and their toppings go to the right list
        rightToppings(
            if (isVerticalScrollLayout()) {
                var inSection = true
                visibleToppings.filter { item ->
                    when (item) {
                        is ListItemUi.HeaderUi -> {
                            // The negation sends collapsed headers and their rows here, so each
                            // header and topping row lands in exactly one list.
                            inSection = !item.isExpanded.orElse(true)
                            inSection
                        }
                        is ListItemUi.ToppingItemUi -> inSection
                        else -> true
                    }
                }
            } else {
                emptyList()
            }
        )

        // The summary is built only from the topping rows passed in, not from the cheese and sauce
        // items. The chosen cheese and sauce offers are attached afterwards.
        val optionSelected = customiseToppingMapper
            .getSelectedOptionsForGroup(selectedToppingOption, toppings)
            ?.also {
                it.cheeseSelected = selectedCheeseOffer()
                it.sauceSelected = selectedSauceOffer()
            }
        // When the mapper returns null, empty text is published so the view clears any stale
        // summary.
        toppingSummary(optionSelected?.let(toppingFormatter::describeSelection) ?: "")
        toppingDescription(optionSelected?.let(toppingFormatter::describeSelectionText) ?: "")
    }

    fun publishCheeseOffer() {
        // Pairs the cheese option with the chosen cheese id from a freshly rebuilt param; either
        // part may be null.
        cheeseOffer(
            selectedCheeseOption to buildCustomiseParam()?.cheeseSelected?.id
        )
    }

    fun publishSauceOffer() {
        sauceOffer(
            selectedSauceOption to buildCustomiseParam()?.sauceSelected?.id
        )
    }

    /**
     * Records the new cheese id first, so the rebuilt list already reflects it.
     */
    fun onCheeseAdded(topping: ToppingUi) {
        cheeseSauceCalculator.setCheeseToppingId(topping.id)
        updateToppings(toppingCalculator.toToppingList(null))
    }

    fun onCheeseRemoved(topping: ToppingUi) {
        cheeseSauceCalculator.setSauceToppingId(topping.id)
        updateToppings(toppingCalculator.toToppingList(null))
    }

    fun saveToppings() {
        // When the param is null, nothing is published and no analytics are sent.
        val param = buildCustomiseParam()
        if (param != null) {
            customiseParam(param)
            CtaBuilder(
                destination = "customise_toppings",
                key = "save toppings",
                marketingOptIn = analyticInteractor.marketingOptIn(),
                customerType = analyticInteractor.customerType()
            ).toEvent().apply(analyticInteractor.tracker::track)
            // Option ids are grouped under three keys: the group's defaults, additions and
            // removals.
            analyticInteractor.tracker.track(
                CustomisedToppings(
                    hashMapOf(
                        "event_name" to "Customised Toppings",
                        "Default" to JSONArray().apply {
                            // The defaults come from the topping option's config, so they are the
                            // same whatever the user changed.
                            selectedToppingOption?.config?.defaultOffers?.forEach { put(it.option.id) }
                        },
                        "Add topping" to JSONArray().apply {
                            // Free and added ids share one array, free first. For example, free
                            // [a] and added [b] give [a, b].
                            param.free?.forEach { put(it.id) }
                            param.added?.forEach { put(it.id) }
                        },
                        "remove topping" to JSONArray().apply {
                            param.removed?.forEach { put(it.id) }
                        }
                    )
                )
            )
        }
    }

    fun trackCheeseChange(topping: ToppingUi) {
        trackToppingEvent("change_cheese", topping.name)
    }

    fun trackSauceChange(topping: ToppingUi) {
        trackToppingEvent("change_sauce", topping.name)
    }

    fun removeTopping(topping: ListItemUi.ToppingItemUi) {
        // The list is updated before the event is tracked, so an uninitialised menuItem only fails
        // the tracking step.
        updateToppings(toppingCalculator.toToppingListForRemove(topping))
        trackToppingEvent("remove_topping", topping.name)
    }

    fun addTopping(topping: ListItemUi.ToppingItemUi) {
        updateToppings(toppingCalculator.toToppingListForAdd(topping))
        trackToppingEvent("add_topping", topping.name)
    }

    /**
     * Reads menuItem and variantOffer, so it is valid only after loadProduct has found a matching
     * variant.
     */
    private fun trackToppingEvent(eventName: String, selection: String?) {
        val product = menuItem.product
        analyticInteractor.tracker.track(
            CustomiseToppings(
                hashMapOf(
                    "event_name" to eventName,
                    "item_name" to product?.name,
                    "item_id" to menuItem.productSku(),
                    "item_variant" to analyticInteractor.variantName(variantOffer),
                    "selection" to selection
                )
            )
        )
    }
}
