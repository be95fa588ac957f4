/*
 * Builds the checkout stepper from the current order disposition and checkout data, and tracks
 * which step is selected. placeOrder checks each step, stores the list in steps and selects the
 * first step still needing input. getCheckoutState maps that selection to a panel state, and
 * getCartStream moves it back one step. Both read steps as placeOrder last left it.
 */
package checkout

import app.store.OrderTimingStore
import app.helpers.isNotBlank
import app.helpers.toLazyIterable
import app.support.StringProvider
import app.ui.model.PanelState
import app.ui.model.SelectableList
import app.ui.model.StepperData
import app.ui.model.StepperState
import app.marketconfig.api.FieldValidators
import checkout3.CheckoutRepository
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Checkout
import com.talnenor.universal.domain.model.localisation.AddressLine
import com.talnenor.universal.domain.model.localisation.Disposition

class CheckoutRepositoryImpl(
    private val dispositionManager : OrderTimingStore,
    private val stringRes : StringProvider,
    private val validatorProvider : FieldValidators
) : CheckoutRepository{

    /**
     * Replaced on every placeOrder call; until the first call, getCheckoutState and getCartStream
     * work on an empty list.
     */
    private var steps : SelectableList<StepperData> = SelectableList()

    override fun placeOrder(checkout: Checkout?): SelectableList<StepperData> {
        val disposition = dispositionManager.get()

        val contactStr = stringRes.getString(R.string.text_step_contact)
        val customerInformation = checkout?.customer
        // Contact counts as done only when name, phone and email all pass; a null checkout or
        // customer sends empty strings to each validator.
        val userDetailValidation =
            validatorProvider.nameField(customerInformation?.name.orEmpty()).isValid &&
                    validatorProvider.phoneField(customerInformation?.phone?.phoneNumber.orEmpty()).isValid &&
                    validatorProvider.emailField(customerInformation?.email.orEmpty()).isValid
        // Selected marks a step that still needs input and Unselected one that is done; the
        // address and payment steps use the same mapping.
        val contactState =
            if (userDetailValidation) StepperState.Unselected else StepperState.Selected
        val stepperContact = StepperData(contactStr, contactState)

        var stepperAddress: StepperData? = null
        // Only a delivery disposition adds an address step, so delivery gives four steps and
        // anything else gives three.
        if (disposition is Disposition.Delivery) {
            val addressStr = stringRes.getString(R.string.text_step_address)
            val validationAddress = validatorProvider.addressLineField(
                AddressLine(
                    disposition.address.houseNumber,
                    addressLine2 = disposition.address.subAddress
                )
            )
            val addressState =
                if (validationAddress.isValid) StepperState.Unselected else StepperState.Selected
            stepperAddress = StepperData(addressStr, addressState)
        }

        val paymentStr = stringRes.getString(R.string.text_step_payment)
        val paymentSelected = checkout?.paymentMethodSelected
        val paymentState =
            if (isNotBlank(paymentSelected?.id)) StepperState.Unselected else StepperState.Selected
        val stepperPayment = StepperData(paymentStr, paymentState)

        val checkoutStr = stringRes.getString(R.string.text_step_checkout)
        // The final step starts Selected, so indexOfFirst below always finds a match.
        val stepperCheckout = StepperData(checkoutStr, StepperState.Selected)


        val items = listOfNotNull(stepperContact, stepperAddress, stepperPayment, stepperCheckout)
        val lazyItems = items.toLazyIterable()
        // For example, pickup with valid contact and a blank payment id gives [Unselected,
        // Selected, Selected]. firstSelected is 1, not the last index 2, so payment is selected.
        // With payment also done it would be 2, and the else branch marks checkout Unselected and
        // selects it.
        val firstSelected =
            lazyItems.indexOfFirst { it.state is StepperState.Selected }
        if (firstSelected != lazyItems.size - 1) {
            lazyItems.select(firstSelected)
        } else {
            stepperCheckout.state = StepperState.Unselected
            lazyItems.select(lazyItems.size - 1)
        }
        steps = lazyItems
        return lazyItems
    }

    override fun getCheckoutState(): PanelState {
        val selectedIndex =
            steps.indexOfSelected()
        // These indices assume steps was built for the same disposition. Delivery uses 0 contact,
        // 1 address and 2 payment; otherwise 0 is contact and 1 is payment. The final step gives
        // Hidden.
        return if (dispositionManager.get() is Disposition.Delivery) {
            when (selectedIndex) {
                0 -> PanelState.Expanded
                1 -> PanelState.Collapsed
                2 -> PanelState.HalfExpanded
                else -> PanelState.Hidden
            }
        } else {
            when (selectedIndex) {
                0 -> PanelState.Expanded
                1 -> PanelState.HalfExpanded
                else -> PanelState.Hidden
            }
        }
    }

    /**
     * Moves the selection one step back, so selected index 2 becomes 1. If every step is
     * Unselected, it goes to the last step instead. At the first step it returns the steps with
     * the selection unchanged.
     */
    override fun getCartStream(): SelectableList<StepperData>{
        var position = steps.indexOfSelected() - 1
        if(steps.all{it.state is StepperState.Unselected}){
            position = steps.size-1
        }
        if(position < 0)
            return steps
        steps.select(position)
        return steps
    }


}
