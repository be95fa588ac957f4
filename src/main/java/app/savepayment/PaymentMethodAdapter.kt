/*
 * Shows payment methods in a vertical list with two row layouts: available methods get a
 * selectable radio row, and unavailable ones get a row showing their description. The selection
 * lives in pagingItems.selected and is shared by all rows. Picking a row stores it there, redraws
 * the whole list so only the matching row is checked, then calls onItemClick. Both row types mask
 * their contents for FullStory capture except the payment icon.
 */
package app.savepayment

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.PagingDataAdapter as SelectableListAdapter
import app.support.inflateBinding
import app.support.loadImageUrl
import app.support.setVisibleOrGone
import app.ui.model.PaymentUi
import com.fullstory.FS
import com.talnenor.universal.databinding.ItemPaymentMethodBinding
import com.talnenor.universal.databinding.ItemPaymentMethodDisabledBinding

class PaymentMethodAdapter(
    private val onItemClick: ((PaymentUi) -> Unit)?
) : SelectableListAdapter<PaymentUi>() {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Attaching installs its own vertical layout manager, replacing any that was already set
        // on the RecyclerView.
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            RecyclerView.VERTICAL,
            false
        )
    }

    /**
     * View type 1 means available, and any other value gives 2; these must match the cases in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (pagingItems[position].isAvailable) {
        true -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> EnabledViewHolder(parent)
        2 -> DisabledViewHolder(parent)
        else -> throw IllegalStateException("$viewType type not support")
    }

    inner class EnabledViewHolder constructor(parent: ViewGroup) :
        BindingViewHolder<PaymentUi, ItemPaymentMethodBinding>(parent.inflateBinding(ItemPaymentMethodBinding::inflate)) {

        override fun bind(data: PaymentUi) {
            val item = data as PaymentUi
            val binding = binding as ItemPaymentMethodBinding
            binding.nameText.text = item.name
            binding.ivIconPayment.loadImageUrl(item.img)
            val selected = pagingItems.selected as? PaymentUi
            // A row counts as selected only when both id and payment match the stored selection; a
            // null selection leaves every row unchecked.
            val isSelected = selected?.id == item.id && selected?.payment == item.payment
            binding.radioButton.isChecked = isSelected
            binding.ivIconDesc.setVisibleOrGone(item.descImg != null)
            item.descImg?.let { binding.ivIconDesc.loadImageUrl(it) }
            // Re-selecting the current item does nothing
            itemView.setOnClickListener {
                if (!isSelected) selectItem(item)
            }
            binding.radioButton.setOnClickListener {
                if (!isSelected) selectItem(item)
            }

            // Masks the whole row for FullStory, then unmasks only the payment icon so it stays
            // visible in recordings.
            FS.mask(binding.root)
            FS.unmask(binding.ivIconPayment)
        }

        private fun selectItem(item: PaymentUi) {
            pagingItems.selected = item
            // A full redraw is needed because the previously checked row must be rebound to clear
            // its radio button.
            notifyDataSetChanged()
            onItemClick?.invoke(item)
        }
    }

    inner class DisabledViewHolder constructor(parent: ViewGroup) :
        BindingViewHolder<PaymentUi, ItemPaymentMethodDisabledBinding>(parent.inflateBinding(ItemPaymentMethodDisabledBinding::inflate)) {

        override fun bind(data: PaymentUi) {
            val item = data as PaymentUi
            val binding = binding as ItemPaymentMethodDisabledBinding

            binding.messageText.text = item.description
            binding.ivIconPayment.loadImageUrl(item.img)
            binding.ivIconDesc.setVisibleOrGone(item.descImg != null)
            binding.ivIconDesc.loadImageUrl(item.descImg)

            FS.mask(binding.root)
            FS.unmask(binding.ivIconPayment)
        }
    }
}
