/*
 * Wraps a list of PizzaOption values as one sub-menu value.
 */
package com.talnenor.universal.domain.model

data class NonPizzaSubMenu(
  val options: List<PizzaOption>,
)
