/*
 * Pairs an option offer with the quantity of it chosen.
 */
package com.talnenor.universal.domain.model.menu

import com.talnenor.universal.domain.model.OptionOffer

data class ToppingOptionItem(
    val optionOffer: OptionOffer,
    val quantity: Int
)
