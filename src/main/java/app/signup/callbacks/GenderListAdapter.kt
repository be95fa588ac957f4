/*
 * Shows gender options in a vertical list and keeps one selected entry in the adapter's
 * pagingItems holder. Each row is inflated through GenderItemFactory, shows the name, and shows
 * its check image only when that name equals the selected gender's name. Tapping an unselected row
 * or its image stores the item as selected, rebinds every row so the old check disappears, then
 * reports the item to the optional onGenderSelected callback.
 */
package app.signup.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.PagingDataAdapter
import app.support.inflateBinding
import app.support.setVisibleOrGone
import com.talnenor.universal.databinding.ItemGenderBinding
import com.talnenor.universal.presentation.model.GenderUi

class GenderListAdapter(private val onGenderSelected: ((GenderUi) -> Unit)?) :
    PagingDataAdapter<GenderUi>() {
    companion object {
        private object GenderItemFactory :
            (LayoutInflater, @JvmSuppressWildcards ViewGroup?, Boolean) -> ItemGenderBinding {
            override fun invoke(
                inflater: LayoutInflater,
                parent: @JvmSuppressWildcards ViewGroup?,
                attachToParent: Boolean
            ) = ItemGenderBinding.inflate(inflater, parent, attachToParent)
        }
    }

    /**
     * Sets a vertical linear layout on whichever RecyclerView this adapter is attached to,
     * replacing any layout manager set on it before.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view type gets the same holder, because viewType is not consulted.
        return GenderViewHolder(parent)
    }

    inner class GenderViewHolder(parent: ViewGroup) :
        BindingViewHolder<Any, ItemGenderBinding>(parent.inflateBinding(GenderItemFactory)) {

        override fun bind(item: Any) {
            item as GenderUi
            binding.tvGenderName.text = item.name
            // Rows are matched by name, so two items with the same name both show as selected;
            // Kotlin's nullable equals makes a null selection match only a null name.
            val selectedGender = pagingItems.selected as GenderUi?
            val selected = selectedGender?.name.equals(item.name)
            binding.imgSelected.setVisibleOrGone(selected)
            // selected is captured at bind time, so taps on the row already marked do nothing
            // until the next rebind.
            itemView.setOnClickListener {
                if (!selected) selectGender(item)
            }
            binding.imgSelected.setOnClickListener {
                if (!selected) selectGender(item)
            }
        }

        private fun selectGender(item: GenderUi) {
            pagingItems.selected = item
            // A full refresh is used because both the previously selected row and the new one must
            // change their check image.
            notifyDataSetChanged()
            // The callback runs after the selection is stored, so a listener that reads
            // pagingItems.selected sees the new item.
            onGenderSelected?.invoke(item)
        }
    }
}
