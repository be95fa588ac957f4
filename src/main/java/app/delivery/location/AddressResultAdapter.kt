/*
 * Builds view holders for address search results. An integer view type picks one of three holders,
 * and all three inflate the same item layout and fill its two text lines from different model
 * types. Each holder's bind sets a click listener that passes the bound item to
 * onItemClickListener. Because the holders are inner classes, a click reads the adapter's current
 * listener, so replacing the var after binding still takes effect.
 */
package app.delivery.location

import android.view.View
import android.view.ViewGroup
import app.adapter.TypedViewHolder
import app.binding.SearchAddressItemBinding
import app.support.inflateBinding
import app.ui.model.AddressDetails
import app.ui.model.Matchable
import app.ui.model.StoreInfo
import app.ui.model.StoreSearchItem

class AddressResultAdapter(
    var onItemClickListener: (Matchable) -> Unit = NoOpLocationAction,
) {
    /**
     * The unchecked cast lets callers treat every holder alike. The caller must then pass an item
     * of the model that matches the view type, or bind throws a ClassCastException at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun create(parent: ViewGroup, viewType: Int): BaseAddressViewHolder<Matchable> {
        // Mapping: 0 binds StoreInfo, 1 binds AddressDetails and 2 binds StoreSearchItem. Any
        // other value throws IllegalStateException through error.
        return (when (viewType) {
            0 -> SavedAddressViewHolder(
                parent.inflateBinding(SearchAddressItemBinding::inflate)!!
            )
            1 -> StoreViewHolder(
                parent.inflateBinding(SearchAddressItemBinding::inflate)!!
            )
            2 -> AddressViewHolder(
                parent.inflateBinding(SearchAddressItemBinding::inflate)!!
            )
            else -> error("Does not support type $viewType")
        }) as BaseAddressViewHolder<Matchable>
    }

    inner class SavedAddressViewHolder(
        val binding: SearchAddressItemBinding,
    ) : BaseAddressViewHolder<StoreInfo>(binding.root) {
        override fun bind(item: StoreInfo, position: Int) {
            itemView.setOnClickListener { onItemClickListener(item) }
            // The first line shows the address and the second shows the suburb.
            binding.addressText.text = item.address
            binding.subAddressText.text = item.suburb
        }

        val viewType = 0
    }

    inner class StoreViewHolder(
        val binding: SearchAddressItemBinding,
    ) : BaseAddressViewHolder<AddressDetails>(binding.root) {
        override fun bind(item: AddressDetails, position: Int) {
            binding.addressText.text = item.name
            binding.subAddressText.text = item.addressLine2
            itemView.setOnClickListener { onItemClickListener(item) }
        }

        val viewType = 0
    }

    inner class AddressViewHolder(
        val binding: SearchAddressItemBinding,
    ) : BaseAddressViewHolder<StoreSearchItem>(binding.root) {
        override fun bind(item: StoreSearchItem, position: Int) {
            // The title is the store name. On the next line, listOfNotNull drops a null part, so
            // an address of "12 High St" with a null postcode shows with no trailing comma, and
            // two nulls give an empty text.
            binding.addressText.text = item.searchStoreAddress.store.name
            // Street address and postcode are joined by a comma.
            binding.subAddressText.text = item.searchStoreAddress.store.address.run { listOfNotNull(address, postCode).joinToString(", ") }
            itemView.setOnClickListener { onItemClickListener(item) }
        }

        val viewType = 0
    }

    /**
     * Bounding D by Matchable lets every bound item go straight to the click listener.
     */
    abstract class BaseAddressViewHolder<D : Matchable>(view: View) :
        TypedViewHolder<D>(view)
}
