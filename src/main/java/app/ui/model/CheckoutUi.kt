/*
 * Models checkout screen state as a collection or a delivery variant. Both share the container,
 * the disposition and the gift card and contactless flags declared on the sealed base.
 */
package app.ui.model

import com.talnenor.universal.domain.model.localisation.Disposition

sealed class CheckoutUi(
    open val checkoutContainer: CheckoutContainer,
    open val disposition: Disposition,
    open val giftCardEnable: Boolean,
    open val contactLessEnable: Boolean,
) {

    /**
     * The disposition is narrowed to Disposition.Collection, so this variant cannot hold a
     * delivery disposition.
     */
    data class CollectionUi(
        override val checkoutContainer: CheckoutContainer,
        override val disposition: Disposition.Collection,
        override val giftCardEnable: Boolean,
        override val contactLessEnable: Boolean,
    ) : CheckoutUi(
        checkoutContainer,
        disposition,
        giftCardEnable,
        contactLessEnable
    )

    /**
     * deliveryInstruction is a var in a data class, so editing it changes equals and hashCode.
     */
    data class DeliveryUi(
        var deliveryInstruction: String?,
        val contactLessUrl: String?,
        override val checkoutContainer: CheckoutContainer,
        override val disposition: Disposition.Delivery,
        override val giftCardEnable: Boolean,
        override val contactLessEnable: Boolean,
    ) : CheckoutUi(
        checkoutContainer,
        disposition,
        giftCardEnable,
        contactLessEnable
    )
}
