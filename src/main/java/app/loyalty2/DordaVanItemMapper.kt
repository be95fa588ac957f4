/*
 * Contract for turning an optional loyalty and an optional loyalty info into list items.
 */
package app.loyalty2

import app.ui.model.ListItem2 as ListItem
import com.talnenor.universal.domain.model.LoyaltyInfo
import com.talnenor.universal.domain.model.loyalty.Loyalty

interface DordaVanItemMapper {

    fun map(loyalty: Loyalty?, loyaltyInfo: LoyaltyInfo?): List<ListItem>
}
