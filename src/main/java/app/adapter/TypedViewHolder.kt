package app.adapter

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Type safe implementation of a view holder. Concrete implementations of this class get an easier
 * API for accessing the [itemView]'s [Context] and the correct typing for their model [D].
 */
abstract class TypedViewHolder<D>(view: View): RecyclerView.ViewHolder(view) {
    /**
     * position is the adapter position passed at bind time.
     */
    abstract fun bind(item: D, position: Int)

    fun getContext() = itemView.context

    /**
     * The arguments are spread into Context.getString, so each fills the matching placeholder in
     * the resource.
     */
    fun getString(@StringRes res: Int, vararg obj: Any?): String = itemView.context.getString(res, *obj)
}
