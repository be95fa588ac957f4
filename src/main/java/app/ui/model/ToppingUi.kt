package app.ui.model

/**
 * Unlike ListItemUi.ToppingItemUi, this carries no quantity, price or plus/minus limits.
 */
data class ToppingUi(
    val id: String,
    val name: String,
    val img: String?,
    val displayPrice: String,
    val servingCalories: String?,
    val caloriesDisplay: Boolean,
)
