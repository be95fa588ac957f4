package app.home.viewholder

import android.view.View
import app.adapter.TypedViewHolder

/**
 * Typed as Any; each subclass casts data to its own row type in bind.
 */
abstract class BaseHomeViewHolder(view: View) : TypedViewHolder<Any>(view)
