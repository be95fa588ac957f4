package app.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * [RecyclerView.ViewHolder] implementation that provides access to [ViewBinding] with model binding [D]
 */
abstract class BindingViewHolder<D, V : ViewBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root), Bindable<D> {
    /* no-op */
    override fun unbind() {}
}
