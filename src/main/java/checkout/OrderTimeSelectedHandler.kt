/*
 * Handles a chosen order time. It shows loading and asks the update use case to store the time in
 * the view model's scope. It then records a "Select Timeslot" analytics event and passes the time
 * to the listener, if any.
 */
package checkout

import app.analytics.events2.CheckoutCtaBuilder
import app.analytics.events2.customerType
import app.analytics.events2.loginStatus
import app.analytics.events2.marketingOptIn
import androidx.lifecycle.viewModelScope
import app.localisation.query.OrderTimeUpdateQuery
import checkout3.OnOrderTimeConfirmed
import com.talnenor.universal.domain.model.localisation.OrderTime

class OrderTimeSelectedHandler(private val fragment: CheckoutFragment) : (OrderTime?) -> Unit {
    override fun invoke(orderTime: OrderTime?) {
        fragment.viewModel.run {
            loadingState.setValue(true)
            // The result arrives through OnOrderTimeConfirmed, built with this view model and the
            // same time, which may be null.
            updateOrderTimeUseCase.invoke(
                scope = viewModelScope,
                params = OrderTimeUpdateQuery.Params(orderTime = orderTime),
                onResult = OnOrderTimeConfirmed(this, orderTime),
            )
        }
        val v = fragment.viewModel.analyticInteractor
        v.analytics.track(
            CheckoutCtaBuilder(
                ctaValue = "Select Timeslot",
                userStatus = v.loginStatus(),
                customerStatus = v.customerType(),
                isReceiveMarketing = v.marketingOptIn()
            ).toEvent()
        )
        fragment.listener?.onTimeSelected(orderTime)
    }
}
