/*
 * Topping choices as removed, added and free lists defaulting empty, plus mutable cheese and sauce
 * offers and a dips list, all three nullable.
 */
package com.talnenor.universal.domain.model.menu

import com.talnenor.universal.domain.model.OptionOffer

data class ToppingOptionsSelected(
    val removed: List<ToppingOptionItem> = emptyList(),
    val added: List<ToppingOptionItem> = emptyList(),
    val free: List<ToppingOptionItem> = emptyList(),
    var cheeseSelected: OptionOffer? = null,
    var sauceSelected: OptionOffer? = null,
    var dipsSelected: List<ToppingOptionItem>? = emptyList()
)
