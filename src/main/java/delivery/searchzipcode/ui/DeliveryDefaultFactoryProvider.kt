/*
 * Singleton factory that builds a new DeliveryNotAvailableBottomSheet with a null argument on
 * every call.
 */
package delivery.searchzipcode.ui

import com.talnenor.universal.feature.localization.delivery.DeliveryNotAvailableBottomSheet

internal object DeliveryDefaultFactoryProvider : Function0<Any> {
    override fun invoke(): Any {
        return DeliveryNotAvailableBottomSheet.newInstance(null)
    }
}
