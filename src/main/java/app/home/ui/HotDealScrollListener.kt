/*
 * Reports impressions of the given hot deal rows to the fragment on every scroll callback.
 */
package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import com.talnenor.universal.feature.home.HomeFragment
import app.ui.model.HotDealRow

internal class HotDealScrollListener(
    private val fragment: HomeFragment,
    private val items: List<HotDealRow>
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The whole list is reported each time, not only the visible rows.
        fragment.trackDealsImpression(items)
    }
}
