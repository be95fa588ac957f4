package app.deal

import androidx.recyclerview.widget.GridLayoutManager
import com.talnenor.universal.feature.menu.deal.DealCustomisingFragment

/**
 * View types come from the fragment's adapter, so positions must match its current list.
 */
class DealSpanSizeLookup(val receiver: DealCustomisingFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = with(receiver) {
        // these view types take a span of 2, all others a span of 1
        when (adapter.getItemViewType(position)) {
            1, 4, 6, 7 -> 2
            else -> 1
        }
    }
}
