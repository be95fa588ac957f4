/*
 * Adapter that shows each PickerItem of a list as one row whose text view displays the item's
 * text.
 */
package app.storetime

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.adapter.Bindable
import com.talnenor.universal.databinding.OrderTimeBinding
import app.support.inflaterOf
import timepicker.PickerItem

class OrderTimeAdapter : BaseListAdapter<PickerItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderTimeViewHolder(OrderTimeBinding.inflate(parent.inflaterOf(), parent))
    }

    inner class OrderTimeViewHolder(
        val binding: OrderTimeBinding
    ) : RecyclerView.ViewHolder(binding.root), Bindable<PickerItem> {

        /**
         * The time view is cast to AppCompatTextView, so the layout must declare it as one or the
         * cast throws.
         */
        override fun bind(item: PickerItem) {
            (binding.time as AppCompatTextView).text = item.text
        }

        /**
         * Rows hold no listeners or resources, so there is nothing to release.
         */
        override fun unbind() = Unit
    }
}
