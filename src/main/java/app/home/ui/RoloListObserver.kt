package app.home.ui

import app.support.setVisible
import app.ui.model.ListRow
import com.talnenor.universal.feature.home.HomeFragment

/**
 * Observer for Rolo section list updates.
 *
 * Shows the Rolo section and submits data to adapter.
 */
class RoloListObserver(private val fragment: HomeFragment) : (List<ListRow>) -> Unit {

    override fun invoke(items: List<ListRow>): Unit = with(fragment) {
        // The section is shown even for an empty list, and before the rows are submitted.
        binding.includeRoloView.root.setVisible()
        roloAdapter.submitList(items)
    }
}
