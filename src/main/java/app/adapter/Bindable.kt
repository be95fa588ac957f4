package app.adapter

/**
 * Interface definition for a callback to be invoked when binding data to this holder.
 */
interface Bindable<in T> {

    /**
     * Implementation should bind data to the model and the view being implemented by a class.
     *
     * @param [item] Data that will be bound to the implementing view.
     */
    fun bind(item: T)

    /**
     * Implementation should unbind data in each attached view and unregister dataSets, objects, observers, etc.
     */
    fun unbind()
}
