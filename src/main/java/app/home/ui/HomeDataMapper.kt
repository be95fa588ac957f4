/*
 * Converts domain categories and promotions into home-screen row models, one row per input item in
 * the same order. Each mapping is a plain field copy with no filtering or deduplication, so an
 * empty list yields an empty list.
 */
package app.home.ui

import jr.HomeMapper
import app.ui.model.HomeMenuRow
import app.ui.model.HotDealRow
import com.talnenor.universal.domain.model.Category
import com.talnenor.universal.domain.model.Promotion

/**
 * Maps domain models to UI models for home screen.
 */
class HomeDataMapper : HomeMapper {

    override fun mapCategories(categories: List<Category>): List<HomeMenuRow> {
        return categories.map { category ->
            HomeMenuRow(
                id = category.id,
                subtype = category.subtype,
                img = category.imageUrl,
                name = category.name
            )
        }
    }

    /**
     * The promotion's title becomes the row's name, while categoryId is copied unchanged and may
     * be null.
     */
    override fun mapPromotions(promotions: List<Promotion>): List<HotDealRow> {
        return promotions.map { promotion ->
            HotDealRow(
                id = promotion.id,
                name = promotion.title,
                categoryId = promotion.categoryId,
                img = promotion.img
            )
        }
    }
}
