/*
 * Disables the confirm button while loading and enables it when loading ends. A false value also
 * re-enables it after DeliveryNotAvailableHandler disabled it.
 */
package delivery.searchzipcode.ui

import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class SearchButtonToggle(private val fragment: DeliverySearchZipcodeFragment) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        with(fragment) {
            with(searchPresenter) {
                with(binding.addressSheet) {
                    confirmButton.isEnabled = !loading
                }
            }
        }
    }
}
