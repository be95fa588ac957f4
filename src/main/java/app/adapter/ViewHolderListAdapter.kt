package app.adapter

import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.model.DiffableItem

/**
 * Adapter implementation for holding a list of [TypedViewHolder]s using an [AsyncDifferConfig] implementation
 *
 * @param [D] Data model to be bonded to the [RecyclerView.ViewHolder]
 * @param [VH] The class type of the [RecyclerView.ViewHolder] being bound.
 */
open class ViewHolderListAdapter<D : DiffableItem, VH : TypedViewHolder<D>>(
    private val createHolder: (ViewGroup, Int) -> VH
) : ListAdapter<D, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder<D>(object : DiffUtil.ItemCallback<D>() {
        /**
         * DiffUtil asks for content equality only for pairs that areItemsTheSame has already
         * matched; a false result here rebinds the holder.
         */
        override fun areContentsTheSame(oldItem: D, newItem: D): Boolean =
            oldItem.isSameContent(newItem)

        /**
         * Decides identity, which drives move, insert and remove animations.
         */
        override fun areItemsTheSame(oldItem: D, newItem: D): Boolean =
            oldItem.isSameItem(newItem)

    }).build()
) {

    // The cast is unchecked, but every holder comes from createHolder, so it is always a VH.
    @Suppress("UNCHECKED_CAST")
    @CallSuper
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).bind(getItem(position), position)
    }


    // viewType is the value from getType and is passed straight to createHolder, which must build
    // a holder fitting that type.
    @CallSuper
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createHolder(parent, viewType)

    /**
     * Returns the value provided by [DiffableItem.type] to place the model bound
     * to the [TypedViewHolder] as.
     *
     * The [TypedViewHolder] is created in [onCreateViewHolder]
     *
     * @param [position] The position of the item within the adapter's data set whose type is
     * being requested.
     */
    @CallSuper
    override fun getItemViewType(position: Int) = getItem(position).type
}
