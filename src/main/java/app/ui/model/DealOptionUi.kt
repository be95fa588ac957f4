/*
 * One deal slot: a fixed list of candidate products, plus fields for the current selection,
 * variant, toppings and category.
 */
package app.ui.model

import com.talnenor.universal.domain.model.Category
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected

/**
 * content and the selection fields are var, so an instance is updated in place rather than copied.
 */
data class DealOptionUi(
    val id: String,
    val title: String,
    var content: CharSequence?,
    val isRemoveAble: Boolean,
    val productMenuItems: List<ProductMenuItem>,
    var menuItemSelected: ProductMenuItem?,
    var variantOffer: VariantOffer?,
    var toppingOptionsSelected: ToppingOptionsSelected?,
    var category: Category?
)
