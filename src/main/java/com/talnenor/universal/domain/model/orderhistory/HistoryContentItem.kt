package com.talnenor.universal.domain.model.orderhistory

/**
 * What a past order lists (a deal, a pizza, an item, an option), with the parts shown for it in a
 * summary line: size, name and crust. A deal has no type, size or crust of its own.
 */
abstract class HistoryContentItem(
    open val id: String?,
    open val name: String?,
    open val type: String? = null,
    open val size: String? = null,
    open val crust: String? = null
)
