/*
 * Validates the customer-information form when save is tapped and, if it passes, builds a Customer
 * from the name, email and phone fields. The Customer is stored in the shared checkoutUi's
 * container, and checkoutUi is then passed to onClickSave. Validity is read from the checkout
 * binding's includeCustomerInformation, while the values to save and the errors to clear come from
 * the separately supplied includeBinding form.
 */
package app.checkout.state;

import android.view.View;

import app.ui.model.CheckoutUi;

import com.talnenor.universal.domain.model.Customer;
import com.talnenor.universal.widget.CustomTextView;
import com.talnenor.universal.widget.textfield.CustomPhoneNumberTextField;
import com.talnenor.universal.widget.textfield.CustomTextField;

import app.binding.CheckoutBinding;
import app.binding.TextFieldFormBinding;

import app.support.ViewExtensionsKt;

public final class ProfileSaveClickListener implements View.OnClickListener {
    public final InputCustomerInformationState fragment;
    public final CheckoutBinding binding;
    public final TextFieldFormBinding includeBinding;

    @Override
    public final void onClick(View view) {
        boolean isProfileValid;
        InputCustomerInformationState inputCustomerInformationState = this.fragment;
        CheckoutBinding checkoutBinding = this.binding;
        TextFieldFormBinding textFieldFormBinding = this.includeBinding;
        TextFieldFormBinding textFieldFormBinding2 = checkoutBinding.includeCustomerInformation;
        // The quiet isValid checks short-circuit, so when all three pass no validate call runs.
        if (((CustomTextField) textFieldFormBinding2.edtEmail).isValid() && ((CustomTextField) textFieldFormBinding2.edtName).isValid() && ((CustomPhoneNumberTextField) textFieldFormBinding2.edtPhoneNumber).isValid()) {
            isProfileValid = true;
        } else {
            // Validate every field so each one shows its own error
            CustomTextField customTextField = (CustomTextField) textFieldFormBinding2.edtEmail;
            // Storing each result in its own variable keeps the later fields validated even after
            // the email fails. Folding the calls into one && chain would stop at the first false.
            boolean isEmailValid = CustomTextField.validate$default(customTextField, null, 1, null);
            CustomTextField customTextField2 = (CustomTextField) textFieldFormBinding2.edtName;
            boolean isNameValid = CustomTextField.validate$default(customTextField2, null, 1, null);
            CustomPhoneNumberTextField customPhoneNumberTextField = (CustomPhoneNumberTextField) textFieldFormBinding2.edtPhoneNumber;
            boolean isPhoneValid = CustomTextField.validate$default(customPhoneNumberTextField, null, 1, null);
            isProfileValid = isEmailValid && isNameValid && isPhoneValid;
        }
        if (isProfileValid) {
            CustomTextView customTextView = checkoutBinding.includeErrors.tvProfileError;
            // The profile error label is only hidden here on success; this listener never shows
            // it.
            ViewExtensionsKt.setGone(customTextView);
            CheckoutUi checkoutUi = inputCustomerInformationState.checkoutUi;
            // emptyIfNull turns null name and email text into empty strings, while the phone value
            // from getPhone is passed as returned.
            checkoutUi.getCheckoutContainer().customer = new Customer(app.helpers.AppHelpers.emptyIfNull(((CustomTextField) textFieldFormBinding.edtName).getString()), app.helpers.AppHelpers.emptyIfNull(((CustomTextField) textFieldFormBinding.edtEmail).getString()), ((CustomPhoneNumberTextField) textFieldFormBinding.edtPhoneNumber).getPhone());
            // Errors are cleared on includeBinding, the same form the saved values were read from.
            inputCustomerInformationState.clearErrors(textFieldFormBinding);
            kotlin.jvm.functions.Function1 onClickSave = inputCustomerInformationState.onClickSave;
            if (onClickSave != null) {
                onClickSave.invoke(checkoutUi);
            }
        }
    }

    public ProfileSaveClickListener(InputCustomerInformationState inputCustomerInformationState, CheckoutBinding checkoutBinding, TextFieldFormBinding textFieldFormBinding) {
        this.fragment = inputCustomerInformationState;
        this.binding = checkoutBinding;
        this.includeBinding = textFieldFormBinding;
    }
}
