/*
 * Sets the address sheet's text from a store info value. An AddressState shows its street, and any
 * other value shows its own string form.
 */
package delivery.searchzipcode.ui

import app.ui.model.AddressState
import app.ui.model.StoreInfo
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class AddressTextUpdater(private val fragment: DeliverySearchZipcodeFragment) : Function1<StoreInfo, Unit> {
    override fun invoke(info: StoreInfo) {
        with(fragment) {
            with(searchPresenter) {
                with(binding.addressSheet) {
                    addressText.text =
                        run {
                            // A null street also falls back to info.toString(), so the text gets a
                            // string in every case.
                            val state = info as? AddressState
                            state?.street ?: info.toString()
                        }
                }
            }
        }
    }
}
