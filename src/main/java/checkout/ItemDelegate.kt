/*
 * Adapter for the payment-method list; it picks one of three row layouts per item and keeps one
 * selected payment. getItemViewType classifies each item and onCreateViewHolder builds the
 * matching holder. Only available rows can be selected: a tap stores the item as
 * pagingItems.selected, rebinds every row so the radio buttons follow, then reports the item
 * through onItemClickListener. Login-required rows call the signInAction passed to the constructor
 * instead.
 */
package checkout

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.PagingDataAdapter as SelectableListAdapter
import app.support.inflateBinding
import app.support.loadImageOrResource
import app.support.loadImageUrl
import app.support.setGone
import app.support.setVisible
import app.support.setVisibleOrGone
import app.ui.model.PaymentUi
import com.fullstory.FS
import com.talnenor.universal.databinding.ItemPaymentMethodBinding
import com.talnenor.universal.databinding.ItemPaymentMethodDisabledBinding
import app.binding.ItemPaymentMethodLoginRequiredBinding

class ItemDelegate (val signInAction: () -> Unit) : SelectableListAdapter<PaymentUi>() {

    var onItemClickListener: ((PaymentUi) -> Unit)? = null

    inner class LoginRequiredViewHolder(parent: ViewGroup) : BindingViewHolder<PaymentUi, ItemPaymentMethodLoginRequiredBinding>(
        parent.inflateBinding(ItemPaymentMethodLoginRequiredBinding::inflate)
    ) {
        val defaultOffset = 0
        override fun bind(item: PaymentUi) {
            binding.ivIconPayment.loadImageUrl(item.img)
            binding.tvName.text = item.name
            // ORs in the underline flag so the existing paint flags are kept.
            binding.tvSignIn.paintFlags = binding.tvSignIn.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.tvSignIn.setOnClickListener { signInAction() }

            // Masks the whole row from FullStory capture and then unmasks just the payment icon;
            // the other holders do the same.
            FS.mask(binding.root)
            FS.unmask(binding.ivIconPayment)
        }
    }

    inner class DisabledViewHolder(parent: ViewGroup) : BindingViewHolder<PaymentUi, ItemPaymentMethodDisabledBinding>(
        parent.inflateBinding(ItemPaymentMethodDisabledBinding::inflate)
    ) {
        override fun bind(item: PaymentUi) {
            binding.messageText.text = item.description
            binding.ivIconPayment.loadImageUrl(item.img)
            // The description icon is shown only when descImg is non-null.
            binding.ivIconDesc.setVisibleOrGone(item.descImg != null)
            binding.ivIconDesc.loadImageUrl(item.descImg)

            FS.mask(binding.root)
            FS.unmask(binding.ivIconPayment)
        }
    }

    inner class ItemViewHolder(parent: ViewGroup) : BindingViewHolder<PaymentUi, ItemPaymentMethodBinding>(parent.inflateBinding(ItemPaymentMethodBinding::inflate)){
        override fun bind(item: PaymentUi) = with(binding) {
            nameText.text = item.name
            ivIconPayment.loadImageUrl(item.img)
            val selected = pagingItems.selected
            // A row counts as selected only when both id and payment match the stored selection,
            // so items that share an id are still told apart.
            val isSelected = selected?.id == item.id && selected?.payment == item.payment
            radioButton.isChecked = isSelected

            ivIconDesc.setVisibleOrGone(item.descImg != null)
            item.descImg?.let {
                ivIconDesc.loadImageUrl(it)
            }

            // isSelected is captured at bind time, so tapping the row that is already selected
            // does nothing until the next bind.
            itemView.setOnClickListener {
                if (!isSelected) {
                    selectItem(item)
                }
            }

            radioButton.setOnClickListener {
                if (!isSelected) {
                    selectItem(item)
                }
            }

            // The else branch hides the marker, so a reused row does not keep an old default
            // marker.
            if (item.isDefault) {
                imvDefaultSelect.setVisible()
                imvDefaultSelect.loadImageOrResource(item.defaultSelectedIcon, 2131165552)
            } else {
                imvDefaultSelect.setGone()
            }

            FS.mask(root)
            FS.unmask(ivIconPayment)
        }

        fun selectItem(item: PaymentUi) {
            pagingItems.selected = item
            // Rebinding all rows clears the previous radio button and refreshes each row's
            // captured isSelected; the listener is called after the selection is stored.
            notifyDataSetChanged()
            onItemClickListener?.invoke(item)
        }
    }

    /**
     * Any view type other than the three constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            PAYMENT_ITEM -> {
                ItemViewHolder(parent)
            }
            PAYMENT_DISABLED_ITEM -> {
                DisabledViewHolder(parent)
            }

            PAYMENT_REQUIRE_LOGIN -> {
                LoginRequiredViewHolder(parent)
            }

            else -> throw IllegalStateException("$viewType type not support")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Login-required is checked first, so an item that is both login-required and
            // available still gets the sign-in row.
            pagingItems[position].isLoginRequired -> {
                PAYMENT_REQUIRE_LOGIN
            }
            pagingItems[position].isAvailable -> {
                PAYMENT_ITEM
            }
            else -> {
                PAYMENT_DISABLED_ITEM
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Installs a vertical LinearLayoutManager whenever the adapter is attached, replacing any
        // manager already set.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    companion object {
        private const val PAYMENT_ITEM = 1
        private const val PAYMENT_DISABLED_ITEM = 2
        private const val PAYMENT_REQUIRE_LOGIN = 3
    }
}
