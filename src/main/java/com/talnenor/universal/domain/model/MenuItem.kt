package com.talnenor.universal.domain.model

/**
 * A menu item: an association of a [Product], its [Price] and its availability.
 */
abstract class MenuItem(product: Product, price: Price, isHidden: Boolean) {
  /**
   * product is set once; price and isHidden can change after construction.
   */
  open val product: Product = product
  open var price: Price = price
  open var isHidden: Boolean = isHidden
}
