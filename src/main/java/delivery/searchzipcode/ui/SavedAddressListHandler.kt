/*
 * Shows or hides the saved address section according to the list, then submits the list to the
 * address adapter.
 */
package delivery.searchzipcode.ui

import app.support.setGone
import app.ui.model.AddressDetails
import app.ui.model.Matchable
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class SavedAddressListHandler(private val fragment: DeliverySearchZipcodeFragment) : Function1<List<Matchable>, Unit> {
    override fun invoke(items: List<Matchable>) {
        with(fragment) {
            with(searchPresenter) {
                // An empty list hides both the title and the list view. Any non-empty list shows
                // them, because both remaining branches call showSavedAddresses.
                if (items.isEmpty()) {
                    searchBinding.tvSavedAddress.setGone()
                    searchBinding.rcSavedAddressResult.setGone()
                } else if (items.first() is AddressDetails) {
                    showSavedAddresses()
                } else {
                    showSavedAddresses()
                }
                // This also runs for an empty list, so earlier rows are replaced by none.
                addressAdapter.submitList(items)
            }
        }
    }
}
