/*
 * Configures the save-payment screen toolbar. It sets the title, sends back presses to the
 * navigator, and on submit either signals a missing selection or saves the selected payment.
 * Saving reads vm.selectedPayment, which the selection callback fills, so submit only saves after
 * a row has been picked.
 */
package app.savepayment

import account.usecase.SetPaymentMethodUseCase
import androidx.lifecycle.viewModelScope
import app.payment.UpdatePaymentsLambda
import com.talnenor.universal.R
import com.talnenor.universal.feature.savepayment.SavePaymentFragment
import toolbar.ScreenConfig
import utils.navigator

class SavePaymentScreenConfigurer constructor(
    private val fragment: SavePaymentFragment
) : (ScreenConfig) -> Unit {
    override fun invoke(screen: ScreenConfig) {
        with(screen) {
            title = fragment.getString(
                R.string.text_my_profile_preferred_payment
            )
            onBack = {
                fragment.navigator.navigateBack()
            }
            onSubmit = {
                val vm = fragment.vm
                val selected = vm.selectedPayment
                if (selected == null) {
                    // Nothing picked yet: report it instead of submitting
                    vm.missingPaymentEvent.setValue(null)
                } else {
                    // Loading is shown before the use case runs in the view model's scope, and
                    // UpdatePaymentsLambda receives the result.
                    vm.loading.setValue(true)
                    vm.setPaymentMethodUseCase.execute(
                        vm.viewModelScope,
                        SetPaymentMethodUseCase.Param(selected.id, selected.payment),
                        UpdatePaymentsLambda(vm)
                    )
                }
            }
        }
    }
}
