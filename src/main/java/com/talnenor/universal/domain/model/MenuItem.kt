package com.talnenor.universal.domain.model

/**
 * A menu item: an association of a [Product], its [Price] and its availability.
 */
abstract class MenuItem(product: Product, price: Price, available: Boolean) {
  /**
   * product is set once; price and isAvailable can change after construction.
   */
  open val product: Product
  open var price: Price
  open var isAvailable: Boolean

  init {
    this.product = product
    this.price = price
    this.isAvailable = available
  }
}
