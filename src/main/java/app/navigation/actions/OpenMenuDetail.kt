/*
 * Navigation action for opening a menu detail, where each identifier may be null.
 */
package app.navigation.actions

data class OpenMenuDetail(
    val menuId: String?,
    val categoryId: String?,
    val subtype: String?,
    val variantId: String?,
) : NavigationAction
