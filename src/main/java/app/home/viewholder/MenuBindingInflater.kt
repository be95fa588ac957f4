/*
 * Exposes the menu row binding's three-argument inflate as a reusable function object by
 * delegation.
 */
package app.home.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talnenor.universal.databinding.ItemHomeMenuRowBinding

object MenuBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemHomeMenuRowBinding> by ItemHomeMenuRowBinding::inflate
