/*
 * Loads categories as a flow of results, then hides any a store has excluded. The configured file
 * is tried first; if that flow throws, a second fixed file is read, and if that also throws, the
 * first default-category result is emitted. When a store id is known, each loaded result is paired
 * with the out-of-stock menu for the country code and filtered before mapping to domain
 * categories.
 */
package category

import app.category.CategoryProvider
import app.config4.ConfigRepository
import app.helpers.emptyIfNull
import logging.Logger as Logger2
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import com.talnenor.universal.data.reactor.dto.CategoryDto
import com.talnenor.universal.domain.model.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ReactorCategoryRepositoryImpl(
    private val categoryConfigService: CategoryService,
    private val categoryMapper: CategoryMapper,
    private val configManager: MarketConfigStore,
    private val configRepository: ConfigRepository,
    private val dispositionManager: OrderTimingStore,
) : CategoryProvider {
    override fun fetchCategories(): Flow<Result<List<Category>>> {
        val categoriesConfigFile = emptyIfNull(configManager.get()?.categoriesConfigFile)
        // A null or empty file name skips both file reads and goes straight to the defaults.
        val loadCategoriesStream = if (categoriesConfigFile.isNotEmpty()) {
            categoryConfigService.getCategoryFromFile(categoriesConfigFile)
                .catch { // parse from new file failed
                    val customCategoryFileStream =
                        categoryConfigService.getCategoryFromFile("https://static.example/resource/6f63b590-e9f0-45d7-ba47-6ed651b401b4-category_new.json")
                            .catch { // parsing from the fallback file failed too
                                // Only the first emission of the default flow is taken, so later
                                // default updates are not forwarded here.
                                emit(loadDefaultCategories().first())
                            }
                    emit(customCategoryFileStream.first())
                }
        } else {
            loadDefaultCategories()
        }

        // Config and store id are read again for each loaded result, and a newer result cancels
        // the menu lookup of the previous one.
        return loadCategoriesStream.flatMapLatest {
            val storeIdDisabledCategories = emptyIfNull(configManager.get()?.countryCode).lowercase()
            val storeId =dispositionManager.get()?.store?.storeId
            if (storeId== null) {
                flowOf(it.map(categoryMapper::map))
            }else{
                // The lowercased country code selects the menu, and the store's entry is the one
                // whose hutId equals storeId.
                configRepository.getOutOfStockMenu(storeIdDisabledCategories).map { localStoreMenuDto ->
                    val localStoreDisabledCategories = localStoreMenuDto.getOrNull()?.firstOrNull { menu -> menu.hutId == storeId }
                    // Categories from file, without those excluded for the current store
                    it.map { categories ->
                        val filteredCategory = categories.filter { category ->
                            localStoreDisabledCategories?.excludedCategories?.all { v -> v.id != category.id } ?: true
                        }
                        categoryMapper.map(filteredCategory)
                    }
                }
            }
        }
    }

    private fun loadDefaultCategories(): Flow<Result<List<CategoryDto>>> {
        // Logs only when at least one logger is registered.
        if (Logger2.loggerCount() > 0) {
            Logger2.log("LOADING must load default")
        }
        return categoryConfigService.getCategories()
    }
}
