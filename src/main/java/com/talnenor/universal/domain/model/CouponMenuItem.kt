/*
 * A menu item that holds only a product; it passes a price of two zeros to MenuItem and is never
 * hidden when created.
 */
package com.talnenor.universal.domain.model

import java.math.BigDecimal

class CouponMenuItem(
    override val product: Product
) : MenuItem(product, Price(BigDecimal.ZERO, BigDecimal.ZERO), false) {

    override fun toString(): String {
        return "CouponMenuItem(product=$product)"
    }

    /**
     * Equality and the hash depend on the product alone, so two coupon items for the same product
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponMenuItem) return false

        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        return product.hashCode()
    }
}
