/*
 * One group in a deal, with its menus, default menus, quantity, and a type and category that can
 * change.
 */
package com.talnenor.universal.domain.model

data class DealGroup(
    val productMenus: List<ProductMenuItem>,
    val defaultMenus: List<ProductMenuItem>,
    var quantity: Int,
    var type: String?,
    var category: Category?
)
