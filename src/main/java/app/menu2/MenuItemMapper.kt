package app.menu2

import extensions.booleanOrDefault
import extensions.intOrDefault
import app.product.ProductContentEntity
import app.store.AttributesStore
import app.helpers.emptyIfNull
import app.helpers.isNotBlank
import com.talnenor.universal.abtesting.models.MenuItemSort
import com.talnenor.universal.data.reactor.dto.CategoryDto
import com.talnenor.universal.data.reactor.dto.EntityDto
import com.talnenor.universal.data.reactor.dto.MenuDto
import com.talnenor.universal.data.reactor.dto.OptionDto
import com.talnenor.universal.data.reactor.dto.OptionType
import com.talnenor.universal.domain.model.Attribute
import com.talnenor.universal.domain.model.Category
import com.talnenor.universal.domain.model.Crust
import com.talnenor.universal.domain.model.DealGroup
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.Free
import com.talnenor.universal.domain.model.Image
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.NonPizzaSubMenu
import com.talnenor.universal.domain.model.NonPizzaVariantOffer
import com.talnenor.universal.domain.model.Option
import com.talnenor.universal.domain.model.OptionConfig
import com.talnenor.universal.domain.model.OptionOffer
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.Price
import com.talnenor.universal.domain.model.Product
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.domain.model.SinglePizzaSubMenu
import com.talnenor.universal.domain.model.Size
import com.talnenor.universal.domain.model.VariantOffer
import java.math.BigDecimal

/**
 * Turns menu DTOs and their content entries into menu items, offers and option groups; image URLs
 * for sizes, crusts and option entries come from the attribute map captured at construction.
 */
class MenuItemMapper(imageManager: AttributesStore) : MenuItemFactory {

    /**
     * Read once from the store when the mapper is built; createImage looks it up by content id
     * first, then by "id-type".
     */
    var imageUrls: HashMap<String?, String?>? = imageManager.attributes

    override fun getMenuItems(
        categoryId: String,
        menuDtos: List<MenuDto>,
        contentDtos: List<ProductContentEntity>,
        sort: MenuItemSort?
    ): List<MenuItem> {
        // In the "deals" category each DTO becomes its own CaltaDexItem with no deal groups and
        // isSingleLayer false; every other category is grouped and priced through
        // createProductMenuItems without categories.
        return if (categoryId == "deals") {
            menuDtos.map { dealDto ->
                val content = contentDtos.find { it.id == dealDto.id || it.id == dealDto.kind }
                // The whole menuDtos list is passed as children, so each deal is flagged gluten
                // free if any DTO in the list is.
                val product = createProduct(dealDto, content, categoryDto = null, menuDtos)
                val price = dealDto.price.toPrice()
                // The hidden flag is what marks an item out of stock; a null flag counts as in
                // stock.
                val isOutOfStock = booleanOrDefault(dealDto.hidden, false)
                val isOnlineOnly = booleanOrDefault(dealDto.dealOnly, false)
                CaltaDexItem(emptyList(), product, price, isOutOfStock, isOnlineOnly, false)
            }
        } else {
            createProductMenuItems(menuDtos, contentDtos, null, sort)
        }
    }

    /**
     * With no sort, each group shows its cheapest non-zero variant, and isSingleLayer comes from
     * allPricesZero.
     */
    override fun getProductMenuItems(menuDtos: List<MenuDto>, contentDtos: List<ProductContentEntity>): List<ProductMenuItem> {
        return createProductMenuItems(menuDtos, contentDtos, null, null)
    }

    /**
     * Builds one product item from a parent DTO whose variants are the given children.
     */
    override fun buildMenuItem(dealDto: MenuDto, childMenuDtos: List<MenuDto>, contentDtos: List<ProductContentEntity>, categoryDto: CategoryDto): MenuItem {
        val variantOffers = createVariantOffers(childMenuDtos, contentDtos)
        // Content must match one of the child ids but the parent's type, not the child's.
        val content = contentDtos.find { content -> childMenuDtos.map { it.id }.contains(content.id) && dealDto.type == content.type }
        val product = createProduct(dealDto, content, categoryDto, childMenuDtos)
        val price = dealDto.price.toPrice()
        // Passed as the isSingleLayer argument; it is true for zero or one variant offer.
        val allPricesZero = allPricesZero(variantOffers)
        val isOnlineOnly = booleanOrDefault(dealDto.dealOnly, false)
        val isOutOfStock = booleanOrDefault(dealDto.hidden, false)
        return ProductMenuItem(product, price, isOutOfStock, isOnlineOnly, allPricesZero, variantOffers)
    }

    override fun buildSortedMenuItem(
        menuDto: MenuDto,
        menuDtos: List<MenuDto>,
        contentDtos: List<ProductContentEntity>,
        categoryDtos: List<CategoryDto>,
        sort: MenuItemSort?
    ): MenuItem {

        // Content must match both id and type; the category is matched by type only.
        val content = contentDtos.find { content -> menuDto.id == content.id && menuDto.type == content.type }
        val categoryDto = categoryDtos.find { category -> category.type == menuDto.type }

        // Each option of the DTO becomes a DealGroup; null options give an empty group list.
        val MenuQuestionItems: List<DealGroup> = menuDto.options?.map { optionDto ->
            val items = buildEntityMenuItems(
                optionDto.entities,
                menuDtos,
                contentDtos,
                categoryDtos,
                sort
            )
            // Defaults are built like the items but from the option's default entities, so only
            // DTOs listed there appear.
            val defaults = buildEntityMenuItems(
                optionDto.defaults,
                menuDtos,
                contentDtos,
                categoryDtos,
                sort
            )
            // A missing count becomes 0.
            val count = intOrDefault(optionDto.count, 0)
            val type = optionDto.type
            val category = categoryDtos.firstOrNull { it.type == optionDto.type }
            DealGroup(items, defaults, count, type, toCategory(category))
        }.orEmpty()

        val product = createProduct(menuDto, content, categoryDto, menuDtos)
        val price = menuDto.price.toPrice()
        val isOutOfStock = booleanOrDefault(menuDto.hidden, false)
        val isOnlineOnly = booleanOrDefault(menuDto.dealOnly, false)
        // Single layer only when kind equals "bogof" exactly; a null kind gives false.
        val isSingleLayer = booleanOrDefault(menuDto.kind?.equals("bogof"), false)

        return CaltaDexItem(MenuQuestionItems, product, price, isOutOfStock, isOnlineOnly, isSingleLayer)
    }

    /**
     * Builds items only for the child DTOs named by the given entities, priced by those entities.
     */
    fun buildEntityMenuItems(
        entities: List<EntityDto>?,
        childMenuDtos: List<MenuDto>,
        contentDtos: List<ProductContentEntity>,
        categories: List<CategoryDto>?,
        sort: MenuItemSort?
    ): List<ProductMenuItem> {
        // Keeps the order of childMenuDtos, drops DTOs not named in entities, and replaces each
        // DTO's price with the entity's price; null entities give an empty result.
        val updatedMenuDtos = childMenuDtos.mapNotNull { dto ->
            entities?.find { it.id == dto.id }?.let { dto.copy(price = it.price) }
        }
        // Each item's isSingleLayer is set to false after creation, overriding the value derived
        // from sort or prices.
        return createProductMenuItems(updatedMenuDtos, contentDtos, categories, sort).map { menuItem ->
            menuItem.also { it.isSingleLayer = false }
        }
    }

    /**
     * Groups DTOs into one item per group; the group's variants become its offers and one chosen
     * variant supplies the product and headline price.
     */
    fun createProductMenuItems(
        menuDtos: List<MenuDto>,
        contentDtos: List<ProductContentEntity>,
        categories: List<CategoryDto>? = null,
        sort: MenuItemSort?
    ): List<ProductMenuItem> {
        val menuItems = mutableListOf<ProductMenuItem>()
        // A linked map keeps groups in the order their first DTO appears, so output order follows
        // input order.
        val menusGrouped = linkedMapOf<String, MutableList<MenuDto>>()
        // Pizzas are grouped by kind, every other item by its own id
        menuDtos.forEach { menuDto ->
            val groupKey = if (menuDto.type == "pizza") emptyIfNull(menuDto.kind) else emptyIfNull(menuDto.id)
            // A null kind or id goes through emptyIfNull before use as the key.
            menusGrouped.getOrPut(groupKey) { mutableListOf() }.add(menuDto)
        }
        menusGrouped.values.forEach { items ->
            val sortedItems = items.sortedBy{ it.price.takeUnless { it?.compareTo(BigDecimal.ZERO) == 0 } ?: BigDecimal.valueOf(1000000)}
            // With a sort, the first DTO matching both sizeId and crustId is chosen; if none
            // matches, or there is no sort, the cheapest non-zero one is. Groups are never empty,
            // so first() always has an element.
            val selectedMenu = sort?.let { sortState ->
                items.find { it.size == sortState.sizeId && it.crust == sortState.crustId }
            } ?: sortedItems.first()
            // Content may match any id in the group, but its type must equal the selected DTO's
            // type.
            val content = contentDtos.find { content -> items.map { it.id }.contains(content.id) && selectedMenu?.type == content.type }
            val categoryDto = categories?.find { category -> category.type == selectedMenu?.type }
            // Offers cover every DTO in the group, not only the selected one.
            val variantOffers = createVariantOffers(items, contentDtos)
            val product = createProduct(selectedMenu, content, categoryDto, items)
            val price = selectedMenu?.price.toPrice()
            // Any non-null sort makes the item single layer, even when no variant matched it.
            val isSingleLayer = sort?.let { true } ?: allPricesZero(variantOffers)
            val isOutOfStock = booleanOrDefault(selectedMenu?.hidden, false)
            val isOnlineOnly = booleanOrDefault(selectedMenu?.dealOnly, false)
            menuItems.add(ProductMenuItem(product, price, isOutOfStock, isOnlineOnly, isSingleLayer, variantOffers))
        }
        return menuItems
    }

    /**
     * A null category maps to null.
     */
    fun toCategory(categoryDto: CategoryDto?) =
        categoryDto?.run { Category(id, type, subtype, imageUrl, name, spanCount) }

    /**
     * A null amount becomes a zero price.
     */
    fun BigDecimal?.toPrice() = Price(this ?: BigDecimal.ZERO)

    /**
     * Choose and return most suitable image
     * */
    fun createImage(content: ProductContentEntity?): Image? =
        (imageUrls?.get(content?.id)
            ?: imageUrls?.get("${content?.id}-${content?.type}")
            ?: content?.img)
                ?.let { Image(it) }

    /**
     * The product image is built straight from the content's img field, so the imageUrls lookup in
     * createImage is not used here.
     */
    fun createProduct(
        menuDto: MenuDto?,
        content: ProductContentEntity?,
        categoryDto: CategoryDto?,
        childMenuDtos: List<MenuDto>
    ) =
        Product(
            id = emptyIfNull(menuDto?.id),
            name = emptyIfNull(content?.title),
            description = emptyIfNull(content?.desc),
            image = Image(content?.img),
            type = emptyIfNull(menuDto?.type),
            kind = emptyIfNull(menuDto?.kind),
            groupId = emptyIfNull(menuDto?.category),
            servingCalories = menuDto?.servingCalories,
            attributes = getAttributes(menuDto, childMenuDtos),
            category = toCategory(categoryDto)
        )

    /**
     * A null size id gives no Size; title, description and image may each be null when no content
     * matched.
     */
    fun createSize(sizeId: String?, content: ProductContentEntity?): Size? {
        return sizeId?.let { id ->
            Size(id, content?.title, content?.desc, createImage(content))
        }
    }

    /**
     * A DTO with a non-blank crust becomes a pizza offer; otherwise a non-blank size makes a
     * non-pizza offer; a DTO with neither is skipped.
     */
    fun createVariantOffers(
        menuDtos: List<MenuDto>,
        contentDtos: List<ProductContentEntity>
    ): List<VariantOffer> {
        val list = arrayListOf<VariantOffer?>()
        menuDtos.forEach { menuDto ->
            val sizeContent = contentDtos.find { it.id == menuDto.size && it.type == "size" }

            // The crust check comes first, so a DTO with both crust and size is always a pizza
            // offer.
            val variant = if (isNotBlank(menuDto.crust)) {
                // Crust and size content are looked up by the DTO's ids under the fixed types
                // "crust" and "size".
                val crustContent = contentDtos.find { it.id == menuDto.crust && it.type == "crust" }
                val crust =
                    Crust(emptyIfNull(menuDto.crust), crustContent?.title, crustContent?.desc, createImage(crustContent))
                val size = createSize(menuDto.size, sizeContent)
                PizzaVariantOffer(
                    emptyIfNull(menuDto.id),
                    size,
                    menuDto.sizePopularity,
                    menuDto.price.toPrice(),
                    getAttributes(menuDto, null),
                    crust,
                    menuDto.crustPopularity,
                    singlePizzaSubMenu = SinglePizzaSubMenu(menuDto.options?.map { optionDto ->
                        val optionType = optionDto.type
                        // The config's defaults and the option items are both resolved against
                        // content of the option's own type.
                        val option = createOptionConfig(optionDto, contentDtos)
                        val optionItems = createOptionOffers(optionDto.entities, contentDtos, optionDto.type)
                        // Cheese, dip and sauce types get their own option classes; any other
                        // type, null included, becomes a topping.
                        when (optionType) {
                            OptionType.CHEESE.type -> PizzaOption.CheeseOption(option, optionItems)
                            OptionType.DIP.type -> PizzaOption.DipOption(option, optionItems)
                            OptionType.SAUCE.type -> PizzaOption.SauceOption(option, optionItems)
                            else -> PizzaOption.ToppingOption(option, optionItems)
                        }
                    } ?: emptyList()),
                    servingCalories = menuDto.servingCalories
                )
            } else if (isNotBlank(menuDto.size)) {
                val size = createSize(menuDto.size, sizeContent)
                NonPizzaVariantOffer(
                    emptyIfNull(menuDto.id),
                    size,
                    menuDto.sizePopularity,
                    menuDto.price.toPrice(),
                    nonPizzaSubMenu = NonPizzaSubMenu(menuDto.options?.map { optionDto ->
                        val option = createOptionConfig(optionDto, contentDtos)
                        val optionItems = createOptionOffers(optionDto.entities, contentDtos, optionDto.type)
                        // Non-pizza menus only tell dips apart; cheese or sauce options here
                        // become toppings.
                        if (optionDto.type == OptionType.DIP.type)
                            PizzaOption.DipOption(option, optionItems)
                        else
                            PizzaOption.ToppingOption(option, optionItems)
                    } ?: emptyList()),
                    attributes = getAttributes(menuDto, null),
                    servingCalories = menuDto.servingCalories
                )
            } else null
            variant?.let { list.add(it) }
        }
        return list.filterNotNull()
    }

    /**
     * Missing max, min, repeats, removals and free counts default to 0, while count is passed
     * through as it is.
     */
    fun createOptionConfig(optionDto: OptionDto, contentDtos: List<ProductContentEntity>): OptionConfig {
        val free = optionDto.free
        return OptionConfig(
            max = intOrDefault(optionDto.max, 0),
            min = intOrDefault(optionDto.min, 0),
            repeats = intOrDefault(optionDto.repeats, 0),
            maxRemovals = intOrDefault(optionDto.maxRemovals, 0),
            defaults = createOptionOffers(optionDto.defaults, contentDtos, optionDto.type),
            free = Free(intOrDefault(free?.additions, 0), intOrDefault(free?.swaps, 0)),
            count = optionDto.count,
            type = emptyIfNull(optionDto.type)
        )
    }

    fun createOptionOffers(
        options: List<EntityDto>?,
        contentDtos: List<ProductContentEntity>,
        optionType: String?
    ): List<OptionOffer> {
        // Null entities give an empty list; content must match both the option type and the entity
        // id.
        return options?.map { item ->
            val optionContent = contentDtos.find { it.type == optionType && it.id == item.id }
            // Only the text before the first comma of servingCalories is kept: "250,400" gives
            // "250"; null stays null.
            OptionOffer(
                option = Option(
                    emptyIfNull(item.id),
                    emptyIfNull(optionContent?.title),
                    createImage(optionContent),
                    servingCalories = item.servingCalories?.split(",")?.first()
                ),
                price = item.price.toPrice()
            )
        }.orEmpty()
    }

    /**
     * Zero or one offer always counts as all zero. Otherwise every offer's displayValue must
     * compare equal to zero, and a null displayValue counts as non-zero.
     */
    fun allPricesZero(variantOffers: List<VariantOffer>): Boolean {
        return if (variantOffers.isEmpty() || variantOffers.size == 1) {
            true
        } else variantOffers.all { it.price.displayValue?.compareTo(BigDecimal.ZERO) == 0 }
    }

    /**
     * Attributes are added in a fixed order: Popular, New, Vegetable, Chili, then GlutenFree.
     */
    fun getAttributes(menuDto: MenuDto?, childMenuDtos: List<MenuDto>?): MutableList<Attribute> {
        val attributes = mutableListOf<Attribute>()

        if (booleanOrDefault(menuDto?.popular, false))
            attributes.add(Attribute.Popular)
        if (booleanOrDefault(menuDto?.new, false))
            attributes.add(Attribute.New)
        menuDto?.veg?.let { attributes.add(Attribute.Vegetable(it)) }
        menuDto?.spice?.let { attributes.add(Attribute.Chili(it.toInt())) }
        // When children are given, gluten free means any child is, and the DTO's own flag is
        // ignored; variant offers pass null children, so their own flag is used.
        val isGlutenFree = if (!childMenuDtos.isNullOrEmpty())
            childMenuDtos.any { booleanOrDefault(it.glutenFree, false) }
        else
            booleanOrDefault(menuDto?.glutenFree, false)

        if (isGlutenFree)
            attributes.add(Attribute.GlutenFree)
        return attributes
    }
}
