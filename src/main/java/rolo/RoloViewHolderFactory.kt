/*
 * Creates view holders for the order-history card by view type, inflating each layout's binding.
 * Each holder is an inner class so it can reach the factory's context and click callback. Holders
 * set their click listener once at creation and store the bound row in the root view's tag. A
 * click therefore reports whichever row is currently bound, even after the holder is recycled.
 */
package rolo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.adapter.TypedViewHolder
import app.support.inflateBinding
import app.ui.model.ListRow
import com.talnenor.universal.databinding.ItemAddToCartBinding
import com.talnenor.universal.databinding.ItemRoloDetailBinding
import com.talnenor.universal.databinding.ItemRoloTitleBinding
import com.talnenor.universal.databinding.ItemShowStateBinding

class RoloViewHolderFactory(
    private val context: Context,
    private val onItemClick: (ListRow) -> Unit
) {
    abstract class BaseRoloHolder<D : ListRow>(view: View) : TypedViewHolder<D>(view)

    inner class TitleHolder(private val binding: ItemRoloTitleBinding) : BaseRoloHolder<ListRow>(binding.root) {
        init {
            // Before the first bind the tag is null, so the safe cast fails and the click is
            // ignored.
            binding.root.setOnClickListener { view -> (view.tag as? ListRow)?.let { onItemClick(it) } }
        }

        override fun bind(item: ListRow, position: Int) {
            binding.root.tag = item
            binding.tvTitle.text = item.text
        }
    }

    inner class DetailHolder(private val binding: ItemRoloDetailBinding) : BaseRoloHolder<ListRow>(binding.root) {
        init {
            binding.root.setOnClickListener { view -> (view.tag as? ListRow)?.let { onItemClick(it) } }
        }

        override fun bind(item: ListRow, position: Int) {
            binding.root.tag = item
            binding.tvContent.text = item.text
        }
    }

    inner class ShowStateHolder(private val binding: ItemShowStateBinding) : BaseRoloHolder<ListRow>(binding.root) {
        init {
            binding.root.setOnClickListener { view -> (view.tag as? ListRow)?.let { onItemClick(it) } }
        }

        override fun bind(item: ListRow, position: Int) {
            // Only an ActionRow may be bound here; any other row throws on this cast.
            val action = item as ListRow.ActionRow
            binding.root.tag = action
            binding.tvShowState.text = action.text
            // The row's count is used as the drawable resource id for the icon.
            binding.imgShowState.setImageDrawable(ContextCompat.getDrawable(context, action.count))
        }
    }

    /**
     * Only the add to cart button reports clicks; taps elsewhere on the row do nothing.
     */
    inner class AddToCartHolder(private val binding: ItemAddToCartBinding) : BaseRoloHolder<ListRow>(binding.root) {
        init {
            // The row is stored as the root's tag in bind
            binding.btnAddToCart.setOnClickListener { (binding.root.tag as? ListRow)?.let { onItemClick(it) } }
        }

        override fun bind(item: ListRow, position: Int) {
            binding.root.tag = item
        }
    }

    // View types: 1 title, 2 detail, 3 show more/less, 4 add to cart
    fun createViewHolder(parent: ViewGroup, viewType: Int): BaseRoloHolder<ListRow> {
        // An unknown view type fails at once with an error, and the !! makes a null binding throw
        // instead of producing a holder.
        return when (viewType) {
            1 -> TitleHolder(parent.inflateBinding(ItemRoloTitleBinding::inflate)!!)
            2 -> DetailHolder(parent.inflateBinding(ItemRoloDetailBinding::inflate)!!)
            3 -> ShowStateHolder(parent.inflateBinding(ItemShowStateBinding::inflate)!!)
            4 -> AddToCartHolder(parent.inflateBinding(ItemAddToCartBinding::inflate)!!)
            else -> error("Does not support type $viewType")
        }
    }
}
