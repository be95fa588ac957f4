/*
 * Contract for building account menu items and applying a loyalty discount.
 */
package app.account2

import app.ui.model.MenuItem2
import java.math.BigDecimal

interface AccountItemProvider {
    fun get(): List<MenuItem2>
    fun applyDiscount(loyaltyDiscount: BigDecimal?)
}
