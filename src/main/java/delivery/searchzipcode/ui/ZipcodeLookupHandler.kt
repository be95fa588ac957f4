/*
 * Looks up an address for a zipcode through the value of the fragment's sharedRepository and
 * returns the resulting RuleSet unchanged.
 */
package delivery.searchzipcode.ui

import app.validation.RuleSet
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class ZipcodeLookupHandler(private val fragment: DeliverySearchZipcodeFragment) : Function1<String, RuleSet<String>> {
    override fun invoke(code: String): RuleSet<String> {
        return fragment.sharedRepository.value.fetchAddress(code)
    }
}
