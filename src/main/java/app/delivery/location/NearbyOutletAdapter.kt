/*
 * Lists nearby stores in a RecyclerView, with one inflated nearby-outlet binding per view holder,
 * and fills in the name and address, plus the distance text for stores that are also Titled. Row
 * taps go through the adapter's onItemClick. Holders read that property when the tap happens, so
 * replacing it later also affects rows that are already bound.
 */
package app.delivery.location

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Bindable
import app.adapter.BaseListAdapter
import app.support.inflateBinding
import app.ui.model.NearbyStore
import app.ui.model.Titled
import com.talnenor.universal.databinding.ItemDeliveryNearByOutletBinding

class NearbyOutletAdapter : BaseListAdapter<NearbyStore>() {

    /**
     * Defaults to a handler that ignores clicks, so taps before a listener is assigned do nothing.
     */
    var onItemClick: (NearbyStore) -> Unit = NoOpItemClickHandler

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! makes an inflation that returns null throw here instead of producing a holder
        // without views.
        val binding = parent.inflateBinding(ItemDeliveryNearByOutletBinding::inflate)!!
        return NearbyOutletViewHolder(binding, this, binding.root)
    }

    private object NoOpItemClickHandler : Function1<NearbyStore, Unit> {

        override fun invoke(item: NearbyStore) = Unit
    }

    class NearbyOutletViewHolder(
        private val binding: ItemDeliveryNearByOutletBinding,
        private val adapter: NearbyOutletAdapter,
        root: ConstraintLayout
    ) : RecyclerView.ViewHolder(root), Bindable<NearbyStore> {

        companion object {
            private const val ITEM_TYPE = 0
        }

        override fun bind(item: NearbyStore) {
            binding.tvOutletName.text = item.name
            (item as? Titled)?.let {
                ItemBinder(binding).invoke(it)
            }
            binding.tvOutletLocation.text = item.address
            // The lambda captures item, so a tap reports the store bound at that moment; each
            // rebind replaces the listener.
            itemView.setOnClickListener { adapter.onItemClick(item) }
        }

        override fun unbind() = Unit
    }
}
