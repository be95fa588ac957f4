/*
 * Passes each item list straight to the fragment's adapter through submitList, without filtering
 * it.
 */
package app.dradeza

import app.ui.model.ListItem2 as ListItem
import com.talnenor.universal.feature.dordavan.DordaVanFragment

class SubmitRewardListAction(
    private val fragment: DordaVanFragment
) : (List<ListItem>) -> Unit {
    override fun invoke(list: List<ListItem>) {
        fragment.adapter.submitList(list)
    }
}
