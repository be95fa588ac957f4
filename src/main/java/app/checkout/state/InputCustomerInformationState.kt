/*
 * Shows the customer information form and hides the other checkout sections. It configures the
 * name, phone and email fields from market settings and field validators, and prefills whatever
 * customer values the checkout already holds. Each field action is routed to the callbacks held in
 * the state.
 */
package app.checkout.state

import android.text.InputType
import app.binding.CheckoutBinding
import app.binding.TextFieldFormBinding
import app.support.setGone
import app.support.setVisible
import app.support.setVisibleOrGone
import app.ui.model.CheckoutUi
import app.ui.model.getCustomer
import app.marketconfig.api.MarketSettings
import app.marketconfig.api.FieldValidators
import app.store.UserStore

data class InputCustomerInformationState(
    val checkoutUi: CheckoutUi,
    var onClickSave: ((CheckoutUi) -> Unit)? = null,
    var onClickLogin: (() -> Unit)? = null,
    val marketConfigProvider: MarketSettings,
    val validatorProvider: FieldValidators,
    val userManager: UserStore
) : CheckoutSectionState() {

    override fun bind(binding: CheckoutBinding) {
        binding.customerInformation.apply {
            binding.secureCheckOut.clSecureCheckOut.setGone()
            clCustomerInformation.setVisible()
            binding.selectPayment.clSelectPayment.setGone()
            binding.addDeliveryInstructions.clAddDeliveryInstructions.setGone()
            binding.collectionDetail.clCollectionDetail.setGone()

            // Each field is set up in the same order: apply its limit, prefix or input type,
            // attach a validator that delegates to FieldValidators, then call clearFieldState.
            edtName.maxLength = marketConfigProvider.deliveryLimits.nameMaxLength
            edtName.setOnValidator { text ->
                validatorProvider.nameField(text)
            }
            edtName.clearFieldState()

            // Only the first configured prefix is used, and first() throws if there are none.
            edtPhoneNumber.prefix = marketConfigProvider.phoneFormatter.phoneNumberPrefixes.first()
            edtPhoneNumber.setOnValidator {
                validatorProvider.phoneField(it)
            }
            edtPhoneNumber.clearFieldState()

            edtEmail.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            edtEmail.setOnValidator { text ->
                validatorProvider.emailField(text)
            }
            edtEmail.clearFieldState()

            // Logged-in users may only edit phone and email when the market allows it
            val enable = if (this@InputCustomerInformationState.userManager.isLoggedIn()) {
                marketConfigProvider.featureFlags.isPhoneChangeEnable()
            } else {
                true
            }
            // The enable flag applies only to phone and email, and only when the customer already
            // has that value. The name field's enabled state is never touched here. A customer
            // with no phone leaves the phone field's enabled state as it was.
            checkoutUi.getCustomer()?.name?.let {
                edtName.setTextSilent(it)
            }

            checkoutUi.getCustomer()?.phone?.let {
                edtPhoneNumber.setTextSilent(it.phoneNumber)
                edtPhoneNumber.isEnabled = enable
            }

            checkoutUi.getCustomer()?.email?.let {
                edtEmail.setTextSilent(it)
                edtEmail.isEnabled = enable
            }

            // Inside apply, this is the customerInformation binding, so clearErrors receives the
            // form section. onClickSave gets the checkoutUi captured when the state was built, not
            // values read back from the fields.
            imageView.setOnClickListener {
                clearErrors(this)
                onClickSave?.invoke(checkoutUi)
            }
            subtitleText.setOnClickListener {
                clearErrors(this)
                // Dismissing the form hides every section HiddenState covers, this one included.
                CheckoutSectionState.HiddenState.bind(binding)
            }

            btnLogin.setOnClickListener {
                onClickLogin?.invoke()
            }
            // The login button is shown only when no user is logged in.
            btnLogin.setVisibleOrGone(this@InputCustomerInformationState.userManager.isLoggedIn().not())
        }
    }

    /**
     * Passes the email, name and phone fields, in that order, to the same helper.
     */
    fun clearErrors(binding: TextFieldFormBinding) {
        com.google.gson.internal.b_2.n0(binding.edtEmail)
        com.google.gson.internal.b_2.n0(binding.edtName)
        com.google.gson.internal.b_2.n0(binding.edtPhoneNumber)
    }
}
