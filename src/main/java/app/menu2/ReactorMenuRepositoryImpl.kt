/*
 * Builds domain menu items for the current store by fetching menu lists from the API and combining
 * them with stored product content records. Categories come from an in-memory cache, or are
 * fetched once and written back to it. Looking up an item by id first scans every category's menus
 * to find the ones containing that id, then refetches those categories' menus for the current
 * disposition. The store and sector come from the stored disposition, which some paths require and
 * others replace with market-config defaults.
 */
package app.menu2

import storage.KeyValueStore
import app.cart.UpSellApi
import app.category.CategoryProvider
import app.menu.ReactorMenuRepository
import app.menu3.CategoryCache
import app.reactor.cart.ReactorCartRepository
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.storage2.RecordStore
import app.support.DateHelper
import app.support.flattenToList
import app.util.toBigDecimalOrZero
import com.talnenor.universal.abtesting.models.MenuItemSort
import com.talnenor.universal.data.reactor.dto.CategoryDto
import com.talnenor.universal.data.reactor.dto.MenuDto
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.reactor.menu.CategoryNotFoundException
import com.talnenor.universal.domain.reactor.menu.MenuDetailNotFoundException
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty

internal class ReactorMenuRepositoryImpl constructor(
    private val service: MenuApi,
    private val menuMemoryCache: CategoryCache,
    private val marketConfigManager: MarketConfigStore,
    private val productContentDao: RecordStore,
    private val menuMapper: MenuItemFactory,
    private val dispositionManager: OrderTimingStore,
    private val categoryRepository: CategoryProvider,
    private val reactorUpSellService: UpSellApi,
    private val timestampHelper: DateHelper,
    private val cartRepository: ReactorCartRepository,
    private val optimizelyHelper: KeyValueStore,
) : ReactorMenuRepository {

    /**
     * The detail is cast to CaltaDexItem, so any other item type throws ClassCastException.
     */
    override fun getMenuItemInMenu(
        dealId: String,
        menuId: String,
        position: Int?
    ): Flow<Result<MenuItem>> = findCategoryByMenu(dealId)
        .flatMapConcat { category -> fetchDealDetail(dealId, category) }
        .map { it.getOrThrow() }
        .map { menuItem ->
            val caltaDexItem = menuItem as CaltaDexItem
            // Without a position, the first product matching the id in any group wins, in group
            // order.
            val product = if (position == null) {
                caltaDexItem.groups.firstNotNullOfOrNull { group ->
                    group.productMenus.firstOrNull { matchesMenuId(it, menuId) }
                } ?: throw MenuDetailNotFoundException()
            } else {
                // each group covers the next `quantity` positions of the deal
                var start = 0
                // The counter runs across groups: with quantities 2 and 3, group 0 covers
                // positions 0–1 and group 1 covers 2–4, so position 3 picks group 1. Position 5 or
                // more, or a negative one, matches no group and throws.
                val group = caltaDexItem.groups.firstOrNull { group ->
                    val end = group.quantity + start
                    val inGroup = position in start until end
                    start = end
                    inGroup
                }
                group?.productMenus?.firstOrNull { matchesMenuId(it, menuId) }
                    ?: throw MenuDetailNotFoundException()
            }
            // The explicit type argument widens the product to a Result of MenuItem.
            Result.success<MenuItem>(product)
        }

    /**
     * Categories are checked one after another, with one menu fetch each. Every category
     * containing the id is emitted, so callers get one result per matching category. The flow
     * fails only when none matches.
     */
    private fun findCategoryByMenu(itemId: String?): Flow<CategoryDto> = getCacheOrFetchCategories()
        .flatMapConcat { it.asFlow() }
        .filter { category ->
            fetchMenusForDisposition(category.id, category.subtype)
                .flattenToList()
                .any { it.id == itemId }
        }
        .onEmpty { throw CategoryNotFoundException() }

    /**
     * The cache is read when this function is called, not when the flow is collected. It is filled
     * only after a successful fetch, and a failed Result makes the flow throw.
     */
    private fun getCacheOrFetchCategories(): Flow<List<CategoryDto>> {
        val cachedCategories = menuMemoryCache.categories
        return if (cachedCategories != null) {
            flowOf(cachedCategories)
        } else {
            categoryRepository.fetchCategories()
                .map { result ->
                    result.getOrThrow().map { category ->
                        CategoryDto(
                            category.id,
                            category.type,
                            category.subtype,
                            category.imageUrl,
                            category.name,
                            0,
                            category.spanCount
                        )
                    }
                }
                .onEach { menuMemoryCache.categories = it }
        }
    }

    private fun fetchMenusForCategory(
        categoryId: String?,
        subtype: String?
    ): Flow<List<MenuDto>> {
        // A missing disposition, store id or sector throws, with no fallback. Delivery sets
        // dealOnly, Collection sets available, and any other disposition sets neither.
        val dispositionUiModel = dispositionManager.get()
            ?: throw Failure.ParamsInvalid("disposition is null")
        // require a non-null storeId and non-null sector
        return fetchMenus(
            menuId = categoryId,
            subtype = subtype,
            storeId = dispositionUiModel.store?.storeId ?: throw Failure.ParamsInvalid("storeId is null"),
            sector = dispositionUiModel.store?.sector ?: throw Failure.ParamsInvalid("sector is null"),
            dealOnly = dispositionUiModel is Disposition.Delivery,
            available = dispositionUiModel is Disposition.Collection
        )
    }

    private fun fetchDealDetail(
        dealId: String?,
        category: CategoryDto
    ): Flow<Result<MenuItem>> {
        // The sort setting is read once per call and used for every emission.
        val menuItemSort: MenuItemSort? = optimizelyHelper.getValue2(
            keyName = "menu",
            token = "menu_item_sort",
            output = MenuItemSort::class.java,
        )

        return fetchMenusForCategory(
            categoryId = category.id,
            subtype = category.subtype
        ).map { menus ->
            val deal = menus.firstOrNull { it.id == dealId } ?: throw MenuDetailNotFoundException()
            // The second categories call below normally returns the list the first one cached.
            val optionMenus = fetchDealOptionMenus(deal, getCacheOrFetchCategories().first())
            // The deal is mapped with its groups, each group's products taken from these menus.
            val dealMenus = listOf(deal) + optionMenus
            val menuItems = listOf(menuMapper.buildSortedMenuItem(
                deal,
                dealMenus,
                loadProductContents(dealMenus),
                getCacheOrFetchCategories().first(),
                menuItemSort,
            ))
            // A null mapping result throws MenuDetailNotFoundException.
            Result.success(menuItems.firstOrNull() ?: throw MenuDetailNotFoundException())
        }
    }

    private fun fetchMenusForDisposition(
        menuId: String?,
        subtype: String?
    ): Flow<List<MenuDto>> {
        val dispositionUiModel = dispositionManager.get()
        // Each value falls back from the disposition's store to market config, then to an empty
        // string, so this path never throws for missing values.
        val storeId = dispositionUiModel?.store?.storeId ?: marketConfigManager.get()?.localizationDefaultStoreId.orEmpty()
        val sector = dispositionUiModel?.store?.sector ?: marketConfigManager.countryCode.orEmpty()
        return fetchMenus(
            menuId = menuId,
            subtype = subtype,
            storeId = storeId,
            sector = sector,
            dealOnly = dispositionUiModel is Disposition.Delivery,
            available = dispositionUiModel is Disposition.Collection,
        )
    }

    private fun fetchMenus(
        menuId: String?,
        subtype: String?,
        storeId: String,
        sector: String,
        dealOnly: Boolean?,
        available: Boolean?
    ): Flow<List<MenuDto>> {
        // A subtype "pizza" becomes the filter {"subtype":"pizza"}. A null or blank subtype sends
        // an empty filter.
        val filter = if (!subtype.isNullOrBlank()) {
            "{\"subtype\":\"${subtype}\"}"
        } else null
        return service.fetchProducts(
            category = menuId.orEmpty(),
            sector = sector,
            hutId = storeId,
            filter = filter.orEmpty(),
            isDelivery = dealOnly,
            isCollection = available,
        )
    }

    /**
     * Emits the detail of the deal or item in every category whose menus contain this id.
     */
    override fun getMenuItemDetails(menuId: String): Flow<Result<MenuItem>> =
        findCategoryByMenu(menuId)
            .flatMapConcat { fetchDealDetail(menuId, it) }

    /**
     * The sector is read when this method is called.
     */
    override fun getMenuItemList(): Flow<Result<List<MenuItem>>> {
        val menuUiModel = dispositionManager.get()
        return reactorUpSellService.getUpSells(
            sector = menuUiModel?.store?.sector.orEmpty(),
            now = timestampHelper.isoTimestamp,
        )
            .flatMapConcat { upSell ->
                val upSellMatches = upSell.modal?.mapNotNull { it.value }.orEmpty()
                val upSellMenuItemIds = upSell.basket.orEmpty().mapNotNull { it.value?.id }
                val upSellItemIds = upSellMatches.mapNotNull { it.id }
                val upSellMenuItemTypes = upSell.basket.orEmpty().mapNotNull { it.value?.type }
                val upSellItemTypes = upSellMatches.mapNotNull { it.type }

                // Modal ids come before basket ids. distinct keeps each first occurrence, so this
                // order decides the result order below.
                val allMenuItemIds = (upSellItemIds + upSellMenuItemIds).distinct()
                val allMenuItemTypes = (upSellItemTypes + upSellMenuItemTypes).distinct()
                // Only categories whose type appears among the up-sell types are fetched.
                val categoryMenus = getCacheOrFetchCategories()
                    .flatMapConcat { it.asFlow() }
                    .filter { it.type in allMenuItemTypes }
                    .flatMapConcat { fetchMenusForCategory(it.id, it.subtype) }
                    .flattenToList()
                // Prices that parse to zero or fail to parse are dropped.
                val pricedMenus = categoryMenus.filter { it.price.toBigDecimalOrZero() > BigDecimal.ZERO }
                // Ids with no priced menu are skipped. If an id appears in several categories, the
                // first menu found is used.
                val upSellMenus = allMenuItemIds.mapNotNull { id -> pricedMenus.firstOrNull { it.id == id } }
                // At most 10 menus are mapped, and product content is loaded for the same 10.
                val menuItems = menuMapper.getProductMenuItems(
                    upSellMenus.take(10),
                    loadProductContents(upSellMenus.take(10)),
                ).map { menuItem ->
                    menuItem.apply {
                        // Items are changed in place with the first modal entry whose value id
                        // matches the product. Items from the basket alone get null matchId and
                        // maxCount.
                        val upSellMatch = upSell.modal?.firstOrNull { it.value?.id == product.id }
                        matchId = upSellMatch?.match?.matchId
                        maxCount = upSellMatch?.value?.maxCount
                    }
                }
                flowOf(Result.success(menuItems))
            }
    }

    override fun getMenuItemsByCategory(
        categoryId: String,
        subtype: String?
    ): Flow<Result<List<MenuItem>>> {
        val menuItemSort: MenuItemSort? = optimizelyHelper.getValue2(
            keyName = "menu",
            token = "menu_item_sort",
            output = MenuItemSort::class.java,
        )

        return fetchMenusForDisposition(
            menuId = categoryId,
            subtype = subtype
        ).map { menus ->
            menus.filter { isOrderable(it) }.sortedBy { it.popularity }
        }.map {
            // Product content is loaded per emission from the filtered list.
            menuMapper.getMenuItems(
                categoryId,
                it,
                loadProductContents(it),
                menuItemSort,
            )
        }.map { Result.success(it) }
    }

    /**
     * Every menu in the category is mapped before the matching one is picked.
     */
    override fun getMenuItemById(menuId: String): Flow<Result<MenuItem>> =
        findCategoryByMenu(menuId)
            .flatMapConcat { category ->
                fetchMenusForCategory(categoryId = category.id, subtype = category.subtype)
                    .map { menus ->
                        val product = menuMapper.getProductMenuItems(menus, loadProductContents(menus))
                            .firstOrNull { matchesMenuId(it, menuId) }
                            ?: throw MenuDetailNotFoundException()
                        Result.success<MenuItem>(product)
                    }
            }

    /**
     * Runs five store lookups, for kinds, ids, sizes, crusts, and option default and entity ids,
     * and joins the results in that order. Only the last three id lists are deduplicated.
     */
    private fun loadProductContents(
        menuDtos: List<MenuDto>
    ) = productContentDao.getByIds(menuDtos.mapNotNull { it.kind }) +
        productContentDao.getByIds(menuDtos.mapNotNull { it.id }) +
        productContentDao.getByIds(menuDtos.mapNotNull { it.size }.distinct()) +
        productContentDao.getByIds(menuDtos.mapNotNull { it.crust }.distinct()) +
        productContentDao.getByIds(menuDtos.map { menu ->
            menu.options?.map { option ->
                listOfNotNull(option.defaults, option.entities).flatten().mapNotNull { it.id }
            }?.flatten() ?: emptyList()
        }.flatten().distinct())

    private suspend fun fetchDealOptionMenus(
        menu: MenuDto,
        categories: List<CategoryDto>
    ): List<MenuDto> {
        // A deal with no options throws rather than returning no option menus.
        val options = menu.options ?: throw MenuDetailNotFoundException()
        // Keys are the types of each option's defaults and entities. An option with no typed
        // entries contributes its own type instead.
        val keys = options
            .flatMap { option ->
                listOfNotNull(option.defaults, option.entities).flatten()
                    .mapNotNull { it.type }
                    .ifEmpty { listOf(option.type.orEmpty()) }
            }.distinct()
        // flatMapMerge fetches the matching categories concurrently, so their arrival order can
        // vary. The popularity sort fixes the final order.
        return categories.asFlow()
            .filter { it.type in keys }
            .flatMapMerge { fetchMenusForCategory(it.id, it.subtype) }
            .flattenToList()
            .sortedBy { it.popularity }
    }

    /**
     * A missing dealOnly counts as orderable. Prices that parse to zero or fail to parse do not.
     */
    private fun isOrderable(menu: MenuDto) = menu.dealOnly != true && menu.price.toBigDecimalOrZero() > BigDecimal.ZERO

    /**
     * The item matches by its product id or by the id of any variant offer.
     */
    private fun matchesMenuId(
        menuItem: ProductMenuItem,
        menuId: String
    ) = menuItem.product.id == menuId || (menuItem.variantOffers?.any { it.id == menuId } ?: false)

}
