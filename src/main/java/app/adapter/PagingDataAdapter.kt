/*
 * Base adapter holding a SelectableList. submitPagingItems swaps in the whole list and redraws
 * every row; binding and recycling reach only holders that implement Bindable, and other holders
 * are left untouched.
 */
package app.adapter

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import app.ui.model.SelectableList

abstract class PagingDataAdapter<T>: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected var pagingItems: SelectableList<T> = SelectableList()
        private set

    /** The items shown, with the selected one. */
    fun getSelectableList(): SelectableList<T> = pagingItems

    open fun submitPagingItems(items: SelectableList<T>) {
        this.pagingItems = items
        notifyDataSetChanged()
    }


    @Suppress("UNCHECKED_CAST")
    @CallSuper
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? Bindable<T>)?.unbind()
    }

    @CallSuper
    override fun getItemCount(): Int = pagingItems.count()

    /**
     * Every position is its own view type, so onCreateViewHolder gets the position as viewType and
     * a holder is only rebound to that same position.
     */
    @CallSuper
    override fun getItemViewType(position: Int) = position


    @Suppress("UNCHECKED_CAST")
    @CallSuper
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? Bindable<T>)?.bind(pagingItems[position])
    }

}
