package app.adapter

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

/**
 * Concrete Base implementation of a [RecyclerView.Adapter] that holds classes which implement [Bindable].
 *
 * @param [T] The model class that data will be bound to.
 *
 * @constructor Creates an empty base adapter.
 */
abstract class BaseListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is null until the first submitList; getItems treats that as an empty list, so the count
     * starts at 0.
     */
    private var submitted: List<T>? = null

    @Suppress("UNCHECKED_CAST")
    @CallSuper
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Holders that do not implement Bindable are skipped and are not unbound.
        super.onViewRecycled(holder)
        (holder as? Bindable<T>)?.unbind()
    }

    /**
     * Submits list of items [T] and calls on the [notifyItems] method.
     *
     * @param [items] list of items to that should be submitted.
     */
    @CallSuper
    open fun submitList(items: List<T>) {
        // The list is stored before notifying, so any rebind triggered by the notification reads
        // the new items.
        this.submitted = items
        notifyItems(items)
    }

    /**
     * Calls the [notifyDataSetChanged] method which should submit the list to the [RecyclerView.Adapter].
     *
     * This should be overridden to allow individual implementations of this [RecyclerView.Adapter]
     * to only call the notify method that is absolutely necessary.
     *
     * @param [items] List of items to be passed to the underlying [RecyclerView.Adapter].
     */
    @CallSuper
    open fun notifyItems(items: List<T>) {
        // The default redraws every row. Subclasses may narrow this to fewer notifications.
        notifyDataSetChanged()
    }

    protected val items: List<T> get() = submitted ?: emptyList()

    @CallSuper
    override fun getItemCount(): Int = items.size

    /**
     * Holders that are not Bindable are left unbound.
     */
    @Suppress("UNCHECKED_CAST")
    @CallSuper
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? Bindable<T>)?.bind(items[position])
    }
}
