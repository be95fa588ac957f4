/*
 * Builds the menu list rows and their size/crust data from domain menu items. Both list builders
 * start with a vegetable filter row and group items by product group id in first-seen order. They
 * add a header for each non-blank group and one MenuItemUi per item, and buildMenuUi also adds
 * divider, group, rolo and trailing nutrition rows. Per-item name, price label, calories and
 * customizability come from MenuItemFormatter, while tags, attribute images, ratios and size/crust
 * labels are built here. applySizeCrust later swaps a chosen SizeCrustUi and its price into the
 * matching row, choosing from the options that getSizeCrustOptions lists.
 */
package app.menu4

import android.content.Context
import android.graphics.Bitmap
import app.caltadex.MenuUiMapper
import extensions.booleanOrDefault
import extensions.intOrDefault
import extensions.orZero
import app.helpers.emptyIfNull
import app.helpers.isNotBlank
import config.RatioProvider
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.support.StringProvider
import app.ui.model.ChoiceItem
import app.ui.model.ListRow
import app.ui.model.MenuItem3
import app.ui.model.MessageUi
import app.ui.model.Ratio
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Attribute
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CouponMenuItem
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.presentation.model.SizeCrustUi
import pricetext.MenuPriceTextFormatter
import menu.MenuFilterStore
import pricing.PriceFormatter
import ui.span.BitmapImageSpanFactory
import ui.span.SpanSourceWrapper
import ui.span.SpannableBuilder

class MenuListMapper(
    private val context: Context,
    private val priceFormatter: MenuPriceTextFormatter,
    private val currencyFormatter: PriceFormatter,
    private val stringRes: StringProvider,
    private val dispositionManager: OrderTimingStore,
    private val menuFilterHandler: MenuFilterStore,
    private val ratioProvider: RatioProvider,
    private val marketConfigManager: MarketConfigStore,
    private val menuGeneralInfoMapper: MenuItemFormatter
) : MenuUiMapper {

    /**
     * Lighter than buildMenuUi: no divider, group, rolo or nutrition rows, prices come from
     * formatAddOnPrice, and only CaltaDexItem counts as a deal, so coupons take the else-branch
     * ratio.
     */
    override fun mapMenuItemList(
        items: List<MenuItem>,
        attributeImages: HashMap<String, Bitmap>
    ): List<MenuItem3> {
        val uiItems = mutableListOf<MenuItem3>()
        // The filter row always comes first and mirrors the current vegetable filter state.
        uiItems.add(MenuItem3.MenuItemVegetableFilter(menuFilterHandler.filter.isVegetable))
        if (!dispositionManager.hasEta()) {
            uiItems.add(MenuItem3.MenuItemSpacer())
        }
        // All non-product items key to null and share one headerless group, and groupBy keeps each
        // key's first-seen order. For example, items in groups A, B, A give header A with two
        // items, then header B with one.
        val categories = items.groupBy { (it as? ProductMenuItem)?.product?.groupId }
        categories.forEach { (categoryId, categoryItems) ->
            if (isNotBlank(categoryId)) {
                uiItems.add(MenuItem3.MenuItemHeader(emptyIfNull(categoryId)))
            }
            categoryItems.forEach { item ->
                val priceText = menuGeneralInfoMapper.getPriceLabel(item)
                val titleText = menuGeneralInfoMapper.getName(item)
                val tags = buildTags(item)
                val price = priceFormatter.formatAddOnPrice(item)
                // The same flag goes to every item here, deals included, and fills the isShowPrice
                // slot of the row.
                val sizeCrust = isSizeCrustEnabled()
                val imagesText = buildImagesText(item, attributeImages)
                val description = getDescription(item)
                val cal = menuGeneralInfoMapper.buildCaloriesLabel(item, attributeImages)
                val menuId = item.product.id
                val isDeal = item is CaltaDexItem
                val hasVariants = hasPizzaVariants(item)
                val isCustomizable = menuGeneralInfoMapper.isCustomizable(item)
                val ratio = when {
                    isDeal -> ratioProvider.dealRatio()
                    item is ProductMenuItem -> ratioProvider.productRatio()
                    else -> Ratio(
                        -1f,
                        -1f
                    )
                }
                // The cheapest variant is attached to the row, but the price text above still
                // comes from formatAddOnPrice, not from this variant.
                val sizeCrustUi = findCheapestSizeCrust(item)
                uiItems.add(
                    MenuItem3.MenuItemUi(
                        priceText,
                        titleText,
                        imagesText,
                        tags,
                        price,
                        description,
                        cal,
                        menuId,
                        isDeal,
                        isCustomizable,
                        ratio,
                        sizeCrust,
                        sizeCrustUi,
                        hasVariants
                    )
                )
            }
        }
        return uiItems
    }

    /**
     * Only a MenuItemUi whose id equals selection.productId is rebuilt; other rows, and every row
     * when selection is null, are returned as the same instances.
     */
    override fun applySizeCrust(
        menuUiItems: List<MenuItem3>,
        selection: SizeCrustUi?
    ): List<MenuItem3> {
        return menuUiItems.map { currentElement: MenuItem3 ->
            if (currentElement is MenuItem3.MenuItemUi && selection != null && currentElement.id == selection.productId) {
                // A null displayPrice is formatted as zero rather than leaving the old price in
                // place.
                val newPrice = currencyFormatter.formatPriceOrBlank(selection.displayPrice.orZero())
                MenuItem3.MenuItemUi(
                    currentElement.image,
                    currentElement.title,
                    currentElement.attributes,
                    currentElement.tags,
                    newPrice,
                    currentElement.description,
                    currentElement.servingCalories,
                    currentElement.id,
                    currentElement.isDeal,
                    currentElement.isSingleLayer,
                    currentElement.ratio,
                    currentElement.isShowPrice,
                    selection,
                    currentElement.isPizza
                )
            } else {
                currentElement
            }
        }
    }

    /**
     * Row order: filter, optional divider, then a spacer without an ETA or the group row with one,
     * optional rolo row, grouped item rows, and the nutrition row last.
     */
    override fun buildMenuUi(
        menuItems: List<MenuItem>,
        rolos: List<ListRow>,
        groups: List<ChoiceItem>,
        nutritionInfo: String?,
        attributeImages: HashMap<String, Bitmap>
    ): List<MenuItem3> {
        val uiItems = mutableListOf<MenuItem3>()
        uiItems.add(MenuItem3.MenuItemVegetableFilter(menuFilterHandler.filter.isVegetable))
        val config = marketConfigManager.get()
        // A null market config or a false allergen flag gives no divider, and there is none
        // without an ETA either.
        if (config?.allergen == true && dispositionManager.hasEta()) {
            uiItems.add(MenuItem3.MenuItemDivider())
        }
        // Groups are only shown when an ETA exists, and an empty group list adds nothing.
        if (!dispositionManager.hasEta()) {
            uiItems.add(MenuItem3.MenuItemSpacer())
        } else if (groups.isNotEmpty()) {
            uiItems.add(MenuItem3.MenuItemGroup(groups))
        }
        // The rolo row is independent of the ETA and is skipped for an empty list.
        if (rolos.isNotEmpty()) {
            uiItems.add(MenuItem3.MenuItemRolo(rolos))
        }
        val categories = menuItems.groupBy { (it as? ProductMenuItem)?.product?.groupId }
        categories.forEach { (categoryId, categoryItems) ->
            if (isNotBlank(categoryId)) {
                uiItems.add(MenuItem3.MenuItemHeader(emptyIfNull(categoryId)))
            }
            categoryItems.forEach { item ->
                val cheapestSizeCrust = findCheapestSizeCrust(item)
                // The cheapest variant's display price, when there is one, overrides the item's
                // from-price; with no variant or a null displayPrice, formatFromPrice is used.
                val price =
                    cheapestSizeCrust?.displayPrice?.let {
                        currencyFormatter.formatPriceOrBlank(
                            it
                        )
                    } ?: priceFormatter.formatFromPrice(item)
                val priceText = menuGeneralInfoMapper.getPriceLabel(item)
                val titleText = menuGeneralInfoMapper.getName(item)
                val tags = buildTags(item)
                // Deals and coupons never show the size/crust price
                val sizeCrust = isSizeCrustEnabled() && !(item is CaltaDexItem || item is CouponMenuItem)
                val imagesText = buildImagesText(item, attributeImages)
                val description = getDescription(item)
                val cal = menuGeneralInfoMapper.buildCaloriesLabel(item, attributeImages)
                val menuId = item.product.id
                // Unlike mapMenuItemList, coupons count as deals here, so they take the deal
                // ratio.
                val isDeal = item is CaltaDexItem || item is CouponMenuItem
                val hasVariants = hasPizzaVariants(item)
                val isCustomizable = menuGeneralInfoMapper.isCustomizable(item)
                val ratio = when {
                    isDeal -> ratioProvider.dealRatio()
                    item is ProductMenuItem -> ratioProvider.productRatio()
                    else -> Ratio(
                        -1f,
                        -1f
                    )
                }
                uiItems.add(
                    MenuItem3.MenuItemUi(
                        priceText,
                        titleText,
                        imagesText,
                        tags,
                        price,
                        description,
                        cal,
                        menuId,
                        isDeal,
                        isCustomizable,
                        ratio,
                        sizeCrust,
                        cheapestSizeCrust,
                        hasVariants
                    )
                )
            }
        }
        // Always added last, using the default nutrition text when nutritionInfo is null.
        uiItems.add(MenuItem3.MenuItemNutrition(nutritionInfo ?: stringRes.getString(R.string.txt_nutrition_info)))
        return uiItems
    }

    /**
     * Null when the cart or its discount is null; otherwise a success message that includes the
     * discount title.
     */
    override fun mapCart(cart: Cart?): MessageUi? {
        return cart?.discount?.let { discount ->
            MessageUi.Success(stringRes.format(R.string.text_deal_applied, discount.title))
        }
    }

    /**
     * One option per variant offer, in offer order; non-product items and a null offer list give
     * an empty list.
     */
    override fun getSizeCrustOptions(menuItem: MenuItem): List<SizeCrustUi> {
        val variants = (menuItem as? ProductMenuItem)?.variantOffers ?: return emptyList()
        return variants.map { offer ->
            SizeCrustUi(
                id = offer.id,
                productId = menuItem.product.id,
                title = formatSizeCrustLabel(offer),
                displayPrice = offer.price.amount
            )
        }
    }

    /**
     * Null for non-product items and for a null or empty offer list. A missing popularity or
     * size popularity counts as 0. For example, size popularity 2 with crust popularity 1 scores 3
     * and wins over size popularity 4 with no crust popularity.
     */
    private fun findCheapestSizeCrust(menuItem: MenuItem): SizeCrustUi? {
        val variants = (menuItem as? ProductMenuItem)?.variantOffers
        // Lowest sum of crust popularity and size popularity wins; ties keep the first offer
        val cheapestSizeCrust = variants?.minByOrNull { offer ->
            val pizza = offer as? PizzaVariantOffer
            val popularity = pizza?.crustPopularity.intOrDefault(0)
            val quantity = offer.sizePopularity.intOrDefault(0)
            quantity + popularity
        }
        // The label and display price come from the winning offer, not from the item's own price.
        return cheapestSizeCrust?.let { crust ->
            SizeCrustUi(
                id = crust.id,
                productId = menuItem.product.id,
                title = formatSizeCrustLabel(crust),
                displayPrice = crust.price.amount
            )
        }
    }

    /**
     * Only deals and coupons carry a description in the list; all other items get an empty string.
     */
    private fun getDescription(menuItem: MenuItem): String {
        return when (menuItem) {
            is CaltaDexItem -> menuItem.product.description
            is CouponMenuItem -> menuItem.product.description
            else -> ""
        }
    }

    /**
     * Deals get empty text. Others start with one space and get an image span per icon, separated
     * by single spaces with none trailing, and the icon's text is not used.
     */
    private fun buildImagesText(
        menuItem: MenuItem,
        attributeImages: HashMap<String, Bitmap>
    ): CharSequence {
        if (menuItem is CaltaDexItem) return ""
        val imagesText = SpannableBuilder(" ")
        val images = menuGeneralInfoMapper.buildAttributeIcons(menuItem, attributeImages)
        images.forEachIndexed { index, iconPair ->
            val imageSpanFactory = BitmapImageSpanFactory(context, iconPair.first)
            imagesText.appendWithSpanWrapper(SpanSourceWrapper(imageSpanFactory))
            if (index < images.size - 1) {
                imagesText.appendText(" ")
            }
        }
        return imagesText
    }

    /**
     * Joins the size name and the crust name with a space. For example, "Large" with "Thin" gives
     * "Large Thin", "Large" with no crust gives "Large", and no size with "Thin" gives " Thin"
     * with a leading space.
     */
    private fun formatSizeCrustLabel(variantOffer: VariantOffer): String {
        var sizeCrustText = emptyIfNull((variantOffer as? PizzaVariantOffer)?.crust?.name)
        val name = emptyIfNull(variantOffer.size?.name)
        val text = SpannableBuilder(name)
        if (sizeCrustText.isNotEmpty()) {
            text.appendText(" $sizeCrustText")
        }
        sizeCrustText = text.toString()
        return sizeCrustText
    }

    /**
     * New comes before Popular when both apply, and each tag appears at most once.
     */
    private fun buildTags(menuItem: MenuItem): List<String> {
        return mutableListOf<String>().apply {
            menuItem.product.attributes.let { attributes ->
                if (attributes.any { it is Attribute.New }) {
                    add(stringRes.getString(R.string.menu_tag_new))
                }
                if (attributes.any { it is Attribute.Popular }) {
                    add(stringRes.getString(R.string.menu_tag_popular))
                }
            }
        }
    }

    /**
     * True when the market config's isShowMenuPrice flag is set or an ETA exists; a null config or
     * a null flag counts as false.
     */
    private fun isSizeCrustEnabled(): Boolean =
        marketConfigManager.get()?.isShowMenuPrice.booleanOrDefault(false) || dispositionManager.hasEta()

    /**
     * True only for product items with at least one pizza variant offer.
     */
    private fun hasPizzaVariants(item: MenuItem): Boolean {
        return (item as? ProductMenuItem)?.variantOffers?.any { it is PizzaVariantOffer } ?: false
    }
}
