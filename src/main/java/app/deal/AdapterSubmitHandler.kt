/*
 * Passes each item list the fragment receives straight to that fragment's adapter through
 * submitList.
 */
package app.deal

import app.ui.model.MenuItem3 as MenuItem
import com.talnenor.universal.feature.menu.deal.DealCustomisingFragment

class AdapterSubmitHandler(val receiver: DealCustomisingFragment) : (List<MenuItem>) -> Unit {
    override operator fun invoke(it: List<MenuItem>) = with(receiver) {
        adapter.submitList(it)
    }
}
