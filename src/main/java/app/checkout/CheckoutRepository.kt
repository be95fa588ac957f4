package app.checkout

import com.talnenor.universal.domain.model.Checkout
import com.talnenor.universal.domain.model.localisation.SaveAddressDelivery
import iu.g_2
import jt.l_2

/**
 * Each method returns a stream that its matching reactor passes on unchanged.
 */
interface CheckoutRepository {
    fun observeSummary(): g_2<l_2<Unit>>
    fun observeCheckout(): g_2<l_2<Checkout>>
    fun observeSaveAddresses(): g_2<l_2<List<SaveAddressDelivery>>>
}
