package com.talnenor.universal.domain.model

/**
 * A badge of a menu product: popular, new, vegetarian or not, its chili level, gluten free.
 */
sealed class Attribute {
    object Popular : Attribute()
    object New : Attribute()
    object GlutenFree : Attribute()
    data class Vegetable(val isVeg: Boolean) : Attribute()
    data class Chili(val level: Int) : Attribute()
}
