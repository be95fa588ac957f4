/*
 * Binds the checkout layout for entering delivery details. It hides the secure checkout, payment,
 * customer and collection sections and shows the delivery instructions block. It limits and
 * prefills the address and instruction fields from the market's delivery limits and the UI model,
 * then wires the save and change-location buttons. Equality and hashing count the save callback
 * alongside the three constructor values.
 */
package app.checkout.state

import app.helpers.emptyIfNull
import app.helpers.isNotNullOrEmpty
import app.support.setGone
import app.support.setVisible
import app.ui.model.CheckoutUi
import app.ui.model.getTitle
import app.marketconfig.api.FieldValidators
import app.marketconfig.api.MarketSettings
import app.binding.CheckoutBinding
import com.talnenor.universal.domain.model.localisation.AddressLine

class InputDeliveryInformationState(
    val checkoutUi: CheckoutUi.DeliveryUi,
    val marketConfigProvider: MarketSettings,
    val validatorProvider: FieldValidators
) : CheckoutSectionState() {
    /**
     * Read when the save button is clicked rather than when bind runs, so it may be assigned after
     * binding; while it is null the click does nothing.
     */
    var onClickSave: ((CheckoutUi) -> Unit)? = null

    override fun bind(binding: CheckoutBinding) {
        with(binding) {
            secureCheckout.clSecureCheckOut.setGone()
            with(deliveryInput) {
                clAddDeliveryInstructions.setVisible()
                paymentSection.clSelectPayment.setGone()
                customerSection.clCustomerInformation.setGone()
                collectionSection.clCollectionDetail.setGone()
                with(houseNumberField) {
                    this.setMaxLength(marketConfigProvider.deliveryLimits.houseNumberMaxLength)
                    // The validator gets the house number being checked and pairs it with the
                    // street field's current text, so the house number is validated as part of a
                    // whole address line.
                    this.setOnValidator {
                        validatorProvider.addressLineField(
                            AddressLine(it, streetField.getString()))
                    }
                }
                with(streetField) {
                    this.setMaxLength(marketConfigProvider.deliveryLimits.streetMaxLength)
                }
                with(checkoutUi.disposition.address) {
                    // Prefill only values that are actually present
                    houseNumber.takeIf { it.isNotNullOrEmpty() }?.let { houseNumberField.setTextSilent(it) }
                    subAddress.takeIf { it.isNotNullOrEmpty() }?.let { streetField.setTextSilent(it) }

                    // Removes any error still shown on the house number field from earlier input
                    // before the form is presented again.
                    houseNumberField.clearError()
                    streetField.setText(emptyIfNull(subAddress))
                }

                with(instructionsField) {
                    this.setMaxLength(marketConfigProvider.deliveryLimits.instructionMaxLength)
                    this.setText(emptyIfNull(checkoutUi.deliveryInstruction))
                }

                saveButton.setOnClickListener { onClickSave?.invoke(checkoutUi) }

                addressTitle.text = checkoutUi.getTitle()
                // Each click asks the UI model for its delivery locations and triggers the
                // location change against this same binding.
                changeButton.setOnClickListener {
                    with(checkoutUi) {
                        getDeliveryLocations().run { triggerChangeLocation(binding) }
                    }
                }
            }
        }
    }

    override fun toString(): String =
        "InputDeliveryInFormationState(checkoutUi=$checkoutUi, onClickSave=$onClickSave, " +
            "marketConfigProvider=$marketConfigProvider, validatorProvider=$validatorProvider)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputDeliveryInformationState) return false
        if (checkoutUi != other.checkoutUi) return false
        // Lambdas compare by reference here, so two states with the same data but separately
        // created save callbacks are unequal.
        if (onClickSave != other.onClickSave) return false
        if (marketConfigProvider != other.marketConfigProvider) return false
        if (validatorProvider != other.validatorProvider) return false
        return true
    }

    override fun hashCode(): Int {
        var result = checkoutUi.hashCode()
        // Combines the fields with the usual multiply-by-31 step, a null callback counting as 0,
        // covering the same fields that equals compares.
        result = result * 31 + (onClickSave?.hashCode() ?: 0)
        result = result * 31 + marketConfigProvider.hashCode()
        result = result * 31 + validatorProvider.hashCode()
        return result
    }
}
