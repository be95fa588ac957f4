/*
 * Navigation action for adding an item, where each identifier may be null.
 */
package app.navigation.actions

data class AddItemToCart(
    val menuId: String?,
    val categoryId: String?,
    val subtype: String?,
    val variantId: String?,
) : NavigationAction
