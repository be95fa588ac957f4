/*
 * Handles the save tap for a delivery address. It checks the house-number field and shows or hides
 * the address error. Only when the check passes does it copy the delivery instruction, address
 * line and extra text into the shared checkoutUi and hand checkoutUi to the state's onClickSave
 * callback. The values come from includeBinding, while the validation and the error label come
 * from the checkout binding.
 */
package app.checkout.state;

import android.view.View;

import com.talnenor.universal.widget.CustomTextView;
import com.talnenor.universal.widget.textfield.CustomTextField;

import app.binding.CheckoutBinding;
import app.binding.DeliveryInputBinding;

import app.support.ViewExtensionsKt;

public final class AddressSaveClickListener implements View.OnClickListener {
    public final InputDeliveryInformationState fragment;
    public final CheckoutBinding binding;
    public final DeliveryInputBinding includeBinding;

    @Override
    public final void onClick(View view) {
        InputDeliveryInformationState inputDeliveryInformationState = this.fragment;
        CheckoutBinding checkoutBinding = this.binding;
        DeliveryInputBinding deliveryInputBinding = this.includeBinding;
        boolean isAddressValid = checkoutBinding.includeDeliveryAddress.edtHouseNumber.isValid();
        CustomTextView customTextView = checkoutBinding.includeErrors.tvAddressError;
        // The label is shown exactly when the quiet isValid check fails. This runs before
        // validate, so a later pass by validate does not hide the label again.
        ViewExtensionsKt.setVisibleOrGone(customTextView, isAddressValid ^ true);
        // When the quiet check fails, validate$default gets a second chance to accept the field,
        // and its result decides whether saving goes ahead.
        isAddressValid = isAddressValid || CustomTextField.validate$default(checkoutBinding.includeDeliveryAddress.edtHouseNumber, null, 1, null);
        if (isAddressValid) {
            inputDeliveryInformationState.checkoutUi.deliveryInstruction = deliveryInputBinding.edtDeliveryInstruction.getString();
            inputDeliveryInformationState.checkoutUi.deliveryInfo.address.addressLine = deliveryInputBinding.edtAddressLine.getString();
            inputDeliveryInformationState.checkoutUi.deliveryInfo.address.addressExtra = deliveryInputBinding.edtAddressExtra.getString();
            CustomTextField customTextField = deliveryInputBinding.edtDeliveryInstruction;
            com.google.gson.internal.b_2.n0(customTextField);
            kotlin.jvm.functions.Function1 onClickSave = inputDeliveryInformationState.onClickSave;
            if (onClickSave != null) {
                onClickSave.invoke(inputDeliveryInformationState.checkoutUi);
            }
        }
    }

    public AddressSaveClickListener(InputDeliveryInformationState inputDeliveryInformationState, CheckoutBinding checkoutBinding, DeliveryInputBinding deliveryInputBinding) {
        this.fragment = inputDeliveryInformationState;
        this.binding = checkoutBinding;
        this.includeBinding = deliveryInputBinding;
    }
}
