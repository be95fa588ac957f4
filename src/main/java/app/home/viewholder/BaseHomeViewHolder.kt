package app.home.viewholder

import android.view.View
import app.ui.model.RowItem
import app.adapter.TypedViewHolder

/**
 * Typed as RowItem; each subclass casts data to its own row type in bind.
 */
abstract class BaseHomeViewHolder(view: View) : TypedViewHolder<RowItem>(view)
