/*
 * Exposes the binding's three-argument inflate (inflater, nullable parent, attach flag) as a
 * reusable function object by delegation.
 */
package app.home.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talnenor.universal.databinding.ItemHomeHotDealRowBinding

object HotDealBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemHomeHotDealRowBinding> by ItemHomeHotDealRowBinding::inflate
