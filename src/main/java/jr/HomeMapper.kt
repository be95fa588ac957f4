/*
 * Declares how the promotion and category domain lists become the row models that HomeViewModel
 * publishes in hotDealsState and menuCategoriesState.
 */
package jr

import com.talnenor.universal.domain.model.Category
import com.talnenor.universal.domain.model.Promotion
import app.ui.model.HomeMenuRow
import app.ui.model.HotDealRow

interface HomeMapper {
    fun mapPromotions(promotions: List<Promotion>): List<HotDealRow>
    fun mapCategories(categories: List<Category>): List<HomeMenuRow>
}
