/*
 * Contract for building list rows from loyalty state and an order's loyalty info.
 */
package app.cart2

import app.ui.model.ListItem
import com.talnenor.universal.domain.model.LoyaltyInfo
import com.talnenor.universal.domain.model.loyalty.Loyalty

interface LoyaltyItemsProvider {
    fun getLoyaltyItems(loyalty: Loyalty?, orderLoyalty: LoyaltyInfo?): List<ListItem>
}
