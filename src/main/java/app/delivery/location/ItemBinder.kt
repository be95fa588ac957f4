/*
 * Writes a Titled item's title into the distance text view of a nearby-outlet row.
 */
package app.delivery.location

import app.ui.model.Titled
import com.talnenor.universal.databinding.ItemDeliveryNearByOutletBinding

class ItemBinder(private val binding: ItemDeliveryNearByOutletBinding) : Function1<Titled, Unit> {

    override fun invoke(item: Titled) {
        binding.tvDistance.text = item.title
    }
}
