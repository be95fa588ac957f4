package app.adapter

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import app.ui.model.SelectableList

abstract class PagingDataAdapter<T>: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var pagingItems: SelectableList<T>? = null

    open fun submitPagingItems(items: SelectableList<T>) {
        // Replaces the whole list and redraws every row.
        this.pagingItems = items
        notifyDataSetChanged()
    }


    @Suppress("UNCHECKED_CAST")
    @CallSuper
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? Bindable<T>)?.unbind()
    }

    /**
     * Before the first submit this is an empty SelectableList, so the count is 0.
     */
    private fun getPagingItems(): SelectableList<T> = pagingItems ?: SelectableList()

    @CallSuper
    override fun getItemCount(): Int = getPagingItems().count()

    /**
     * Using the position as the view type gives each position its own type, so holders are never
     * reused across positions.
     */
    @CallSuper
    override fun getItemViewType(position: Int) = position


    @Suppress("UNCHECKED_CAST")
    @CallSuper
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? Bindable<T>)?.bind(getPagingItems()[position])
    }

}
