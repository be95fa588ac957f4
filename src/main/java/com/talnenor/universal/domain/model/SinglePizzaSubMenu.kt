/*
 * Wraps the list of pizza options for one single-pizza submenu.
 */
package com.talnenor.universal.domain.model

data class SinglePizzaSubMenu(
        val options: List<PizzaOption>
)
